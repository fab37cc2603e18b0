/*
 * Abstract binding for a device list item that exposes five views found by id: the parent
 * QMUILinearLayout, icon, title, unbind text and bind button. It declares no binding variable, so
 * state and clicks are set on those fields directly. The inflate overloads build the tree from
 * R.layout.hh_device_list_item_layout, and bind wraps an existing root.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for hh_device_list_item_layout.
 */
public abstract class HhDeviceListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.layout.QMUILinearLayout hhDeviceParent;

  @NonNull
  public final android.widget.ImageView hhIcon;

  @NonNull
  public final android.widget.TextView hhTitle;

  @NonNull
  public final android.widget.TextView hhUnBind;

  @NonNull
  public final android.widget.Button hhBindBtn;

  /**
   * A subclass must keep this parameter order. hhTitle and hhUnBind are both TextView, so swapping
   * them would compile but bind each field to the other view.
   */
  protected HhDeviceListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.qmuiteam.qmui.layout.QMUILinearLayout hhDeviceParent, android.widget.ImageView hhIcon, android.widget.TextView hhTitle, android.widget.TextView hhUnBind, android.widget.Button hhBindBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhDeviceParent = hhDeviceParent;
    this.hhIcon = hhIcon;
    this.hhTitle = hhTitle;
    this.hhUnBind = hhUnBind;
    this.hhBindBtn = hhBindBtn;
  }

  @NonNull
  public static HhDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the item view is returned
   * unattached.
   */
  @NonNull
  @Deprecated
  public static HhDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhDeviceListItemLayoutBinding>inflateInternal(inflater, R.layout.hh_device_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout parameters from the item's root element are not applied
   * until the view is placed in a container.
   */
  @NonNull
  @Deprecated
  public static HhDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhDeviceListItemLayoutBinding>inflateInternal(inflater, R.layout.hh_device_list_item_layout, null, false, component);
  }

  public static HhDeviceListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an hh_device_list_item_layout tree, since the binding is looked
   * up for that layout id.
   */
  @Deprecated
  public static HhDeviceListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HhDeviceListItemLayoutBinding)bind(component, view, R.layout.hh_device_list_item_layout);
  }
}
