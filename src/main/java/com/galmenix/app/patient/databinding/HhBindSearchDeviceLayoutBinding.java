/*
 * Holds typed references to the views of hh_bind_search_device_layout, including a SpinKitView and
 * the RelativeLayout around it, plus a BindDeviceVM variable. The inflate and bind factories pass
 * the layout id and a binding component to ViewDataBinding, which returns an instance of a
 * concrete subclass that implements setVm.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.iot.vm.BindDeviceVM;
import com.galmenix.app.patient.uikit.spinkit.SpinKitView;

public abstract class HhBindSearchDeviceLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View hpToolbarLine;

  @NonNull
  public final TextView searchTip;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final RelativeLayout spinKitContainer;

  /**
   * Set through the subclass's setVm and read by getVm; null until a view model is supplied.
   */
  @Bindable
  protected BindDeviceVM mVm;

  protected HhBindSearchDeviceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View hpToolbarLine, TextView searchTip, TextView searchTitle,
      SpinKitView spinKit, RelativeLayout spinKitContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpToolbarLine = hpToolbarLine;
    this.searchTip = searchTip;
    this.searchTitle = searchTitle;
    this.spinKit = spinKit;
    this.spinKitContainer = spinKitContainer;
  }

  public abstract void setVm(@Nullable BindDeviceVM vm);

  @Nullable
  public BindDeviceVM getVm() {
    return mVm;
  }

  @NonNull
  public static HhBindSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBindSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhBindSearchDeviceLayoutBinding>inflateInternal(inflater, R.layout.hh_bind_search_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhBindSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBindSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must add the returned root view itself.
    return ViewDataBinding.<HhBindSearchDeviceLayoutBinding>inflateInternal(inflater, R.layout.hh_bind_search_device_layout, null, false, component);
  }

  public static HhBindSearchDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhBindSearchDeviceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return (HhBindSearchDeviceLayoutBinding)bind(component, view, R.layout.hh_bind_search_device_layout);
  }
}
