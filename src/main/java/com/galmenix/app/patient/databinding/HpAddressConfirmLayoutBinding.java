/*
 * Declares the typed view holder for the address confirm layout: a button, a LinearLayout
 * container and a TextView, exposed as final fields. The static inflate and bind helpers all end
 * in ViewDataBinding.inflateInternal or bind with R.layout.hp_address_confirm_layout, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Abstract, so instances come from inflate or bind, which produce the concrete
 * HpAddressConfirmLayoutBindingImpl that supplies the actual view references.
 */
public abstract class HpAddressConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button hpConfirmBtn;

  @NonNull
  public final LinearLayout hpConfirmContent;

  @NonNull
  public final TextView hpSelectInfo;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the view arguments come
   * already cast from the subclass's bindings array.
   */
  protected HpAddressConfirmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button hpConfirmBtn, LinearLayout hpConfirmContent, TextView hpSelectInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpConfirmBtn = hpConfirmBtn;
    this.hpConfirmContent = hpConfirmContent;
    this.hpSelectInfo = hpSelectInfo;
  }

  @NonNull
  public static HpAddressConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpAddressConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, so callers never handle the
    // layout id themselves.
    return ViewDataBinding.<HpAddressConfirmLayoutBinding>inflateInternal(inflater, R.layout.hp_address_confirm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpAddressConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpAddressConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<HpAddressConfirmLayoutBinding>inflateInternal(inflater, R.layout.hp_address_confirm_layout, null, false, component);
  }

  public static HpAddressConfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HpAddressConfirmLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from hp_address_confirm_layout, instead of inflating
    // a new one.
    return (HpAddressConfirmLayoutBinding)bind(component, view, R.layout.hp_address_confirm_layout);
  }
}
