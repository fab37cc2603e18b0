/*
 * Gives typed access to the views of hh_bind_input_random_code_layout, among them a NumberCodeView
 * and the ConstraintLayout that is the layout's root, plus a BindDeviceVM variable. The inflate
 * and bind factories pass the layout id and a binding component to ViewDataBinding, which returns
 * an instance of a concrete subclass. That subclass implements setVm and turns the view model's
 * error state into view updates.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.iot.vm.BindDeviceVM;
import com.galmenix.app.patient.uikit.widget.numberCode.NumberCodeView;

public abstract class HhBindInputRandomCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NumberCodeView code;

  /**
   * Filled from slot 0 of the bindings array, so it is the layout's root view as well as a named
   * field.
   */
  @NonNull
  public final ConstraintLayout codeParent;

  @NonNull
  public final ImageView inputCodeIcon;

  @NonNull
  public final TextView inputCodeTitle;

  /**
   * Set by the subclass's setVm, which also watches it for changes; null until a view model is
   * supplied.
   */
  @Bindable
  protected BindDeviceVM mVm;

  protected HhBindInputRandomCodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberCodeView code, ConstraintLayout codeParent,
      ImageView inputCodeIcon, TextView inputCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.codeParent = codeParent;
    this.inputCodeIcon = inputCodeIcon;
    this.inputCodeTitle = inputCodeTitle;
  }

  public abstract void setVm(@Nullable BindDeviceVM vm);

  @Nullable
  public BindDeviceVM getVm() {
    return mVm;
  }

  @NonNull
  public static HhBindInputRandomCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBindInputRandomCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhBindInputRandomCodeLayoutBinding>inflateInternal(inflater, R.layout.hh_bind_input_random_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhBindInputRandomCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBindInputRandomCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must add the returned root view itself.
    return ViewDataBinding.<HhBindInputRandomCodeLayoutBinding>inflateInternal(inflater, R.layout.hh_bind_input_random_code_layout, null, false, component);
  }

  public static HhBindInputRandomCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhBindInputRandomCodeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return (HhBindInputRandomCodeLayoutBinding)bind(component, view, R.layout.hh_bind_input_random_code_layout);
  }
}
