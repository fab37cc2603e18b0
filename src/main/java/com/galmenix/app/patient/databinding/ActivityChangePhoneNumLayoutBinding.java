/*
 * Typed binding for the change-phone-number screen. It holds final references to two HHEditText
 * inputs, the submit button, a toolbar divider view and the toolbar, plus the bindable
 * ChangePhoneViewModel kept in mViewModel. The static inflate and bind overloads all resolve to
 * activity_change_phone_num_layout; the shorter ones pass the default binding component, and a
 * subclass supplies setViewModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.uikit.widget.HHEditText;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel;

public abstract class ActivityChangePhoneNumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HHEditText changePhonePhone;

  @NonNull
  public final HHEditText changePhoneSms;

  @NonNull
  public final Button hhPhoneChangeSubmit;

  @NonNull
  public final View hpToolbarLine;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Marked bindable so the view model is exposed as a binding property; the subclass setter writes
   * this field and then notifies with the variable's id.
   */
  @Bindable
  protected ChangePhoneViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations; the view references
   * arrive already cast by the subclass after the layout is mapped.
   */
  protected ActivityChangePhoneNumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HHEditText changePhonePhone, HHEditText changePhoneSms,
      Button hhPhoneChangeSubmit, View hpToolbarLine, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhonePhone = changePhonePhone;
    this.changePhoneSms = changePhoneSms;
    this.hhPhoneChangeSubmit = hhPhoneChangeSubmit;
    this.hpToolbarLine = hpToolbarLine;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ChangePhoneViewModel viewModel);

  @Nullable
  public ChangePhoneViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePhoneNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneNumLayoutBinding>inflateInternal(inflater, R.layout.activity_change_phone_num_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the tree is returned detached and no
    // parent layout params are applied.
    return ViewDataBinding.<ActivityChangePhoneNumLayoutBinding>inflateInternal(inflater, R.layout.activity_change_phone_num_layout, null, false, component);
  }

  public static ActivityChangePhoneNumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneNumLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that was already inflated from this layout, instead of inflating a new
    // one.
    return (ActivityChangePhoneNumLayoutBinding)bind(component, view, R.layout.activity_change_phone_num_layout);
  }
}
