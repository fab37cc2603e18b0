/*
 * Exposes typed references to the views of the hp_vip_price_item_layout layout, plus the
 * PriceViewModel bound to them. The included card-tips layout appears as its own
 * HpVipCardTipsBinding. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or the base bind with that layout resource. Those without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass fills the fields through the
 * protected constructor and implements setViewModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.vip.widget.PriceViewModel;

public abstract class HpVipPriceItemLayoutBinding extends ViewDataBinding {

  /**
   * A nested binding rather than a View; its views are reached through it, and its root view
   * through getRoot().
   */
  @NonNull
  public final HpVipCardTipsBinding hpDiscountLayout;

  @NonNull
  public final TextView hpDiscountPriceFlag;

  @NonNull
  public final TextView hpMoneyStart;

  @NonNull
  public final TextView hpPrice;

  @Bindable
  protected PriceViewModel mViewModel;

  protected HpVipPriceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HpVipCardTipsBinding hpDiscountLayout, TextView hpDiscountPriceFlag, TextView hpMoneyStart,
      TextView hpPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpDiscountLayout = hpDiscountLayout;
    this.hpDiscountPriceFlag = hpDiscountPriceFlag;
    this.hpMoneyStart = hpMoneyStart;
    this.hpPrice = hpPrice;
  }

  public abstract void setViewModel(@Nullable PriceViewModel viewModel);

  @Nullable
  public PriceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpVipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpVipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpVipPriceItemLayoutBinding>inflateInternal(inflater, R.layout.hp_vip_price_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpVipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpVipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<HpVipPriceItemLayoutBinding>inflateInternal(inflater, R.layout.hp_vip_price_item_layout, null, false, component);
  }

  @NonNull
  public static HpVipPriceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpVipPriceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding by the layout id, so this cast holds only for a view
    // inflated from hp_vip_price_item_layout.
    return (HpVipPriceItemLayoutBinding)bind(component, view, R.layout.hp_vip_price_item_layout);
  }
}
