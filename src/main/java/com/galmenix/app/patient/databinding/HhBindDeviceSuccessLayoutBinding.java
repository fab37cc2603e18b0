/*
 * Exposes the views of the hh_bind_device_success_layout layout as typed final fields and keeps a
 * BindDeviceVM as its bindable variable. Every static inflate and bind factory ends in
 * ViewDataBinding with this layout id, which returns an instance of a concrete subclass. That
 * subclass supplies setVm and decides what, if anything, the view model drives.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.iot.vm.BindDeviceVM;

public abstract class HhBindDeviceSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button bindComplete;

  @NonNull
  public final ImageView bindSuccessIcon;

  @NonNull
  public final TextView bindSuccessTitle;

  /**
   * Written by the subclass's setVm and returned by getVm; it is null until a view model is set.
   */
  @Bindable
  protected BindDeviceVM mVm;

  protected HhBindDeviceSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bindComplete, ImageView bindSuccessIcon,
      TextView bindSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindComplete = bindComplete;
    this.bindSuccessIcon = bindSuccessIcon;
    this.bindSuccessTitle = bindSuccessTitle;
  }

  public abstract void setVm(@Nullable BindDeviceVM vm);

  @Nullable
  public BindDeviceVM getVm() {
    return mVm;
  }

  @NonNull
  public static HhBindDeviceSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one; when attachToRoot is
    // true the inflated view is added to root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBindDeviceSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhBindDeviceSuccessLayoutBinding>inflateInternal(inflater, R.layout.hh_bind_device_success_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhBindDeviceSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBindDeviceSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view into a
    // hierarchy itself.
    return ViewDataBinding.<HhBindDeviceSuccessLayoutBinding>inflateInternal(inflater, R.layout.hh_bind_device_success_layout, null, false, component);
  }

  public static HhBindDeviceSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhBindDeviceSuccessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (HhBindDeviceSuccessLayoutBinding)bind(component, view, R.layout.hh_bind_device_success_layout);
  }
}
