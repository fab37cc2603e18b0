/*
 * Gives typed handles to the two buttons of the pay-buttons layout and the factories that inflate
 * or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind
 * overload in ViewDataBinding.bind, both with hp_pay_buttons_layout, which selects the
 * implementation class for this layout.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for hp_pay_buttons_layout: the WeChat and Alipay buttons; the layout declares no
 * variables.
 */
public abstract class HpPayButtonsLayoutBinding extends ViewDataBinding {
  /**
   * The implementation's id table puts weixin in slot 1 and ali in slot 2, and it passes slot 2 as
   * ali and slot 1 as weixin. Changing one side without the other would silently swap these
   * handles.
   */
  @NonNull
  public final Button ali;

  @NonNull
  public final Button weixin;

  /**
   * Fields are assigned once here from the views found in the inflated layout.
   */
  protected HpPayButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ali, Button weixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ali = ali;
    this.weixin = weixin;
  }

  @NonNull
  public static HpPayButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HpPayButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout parameters apply to the new view. When attachToRoot is
    // also true, the view is added to root as a child.
    return ViewDataBinding.<HpPayButtonsLayoutBinding>inflateInternal(inflater, R.layout.hp_pay_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpPayButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HpPayButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<HpPayButtonsLayoutBinding>inflateInternal(inflater, R.layout.hp_pay_buttons_layout, null, false, component);
  }

  public static HpPayButtonsLayoutBinding bind(@NonNull View view) {
    // The default component may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpPayButtonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of hp_pay_buttons_layout.
    return (HpPayButtonsLayoutBinding)bind(component, view, R.layout.hp_pay_buttons_layout);
  }
}
