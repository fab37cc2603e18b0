/*
 * Exposes the views of the activity_buy_vip_layout screen (an amount text, a PayWaysView and a
 * toolbar) and holds the BuyVipViewModel bound to it. inflate creates the view tree and its
 * binding, and bind wraps an existing view; the overloads without a component use the default
 * DataBindingUtil component. The constructor only stores the views, and a subclass implements
 * setViewModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.viewModel.BuyVipViewModel;
import com.galmenix.app.patient.module.pay.widget.ways.PayWaysView;

public abstract class ActivityBuyVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyInfo;

  @NonNull
  public final PayWaysView payWays;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until a view model is set.
   */
  @Bindable
  protected BuyVipViewModel mViewModel;

  /**
   * Each view argument is kept in a final public field for direct access by callers.
   */
  protected ActivityBuyVipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView moneyInfo, PayWaysView payWays, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyInfo = moneyInfo;
    this.payWays = payWays;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BuyVipViewModel viewModel);

  @Nullable
  public BuyVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBuyVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: the inflated layout is added to root only when
    // attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityBuyVipLayoutBinding>inflateInternal(inflater, R.layout.activity_buy_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned layout has no parent and no parent layout
    // params.
    return ViewDataBinding.<ActivityBuyVipLayoutBinding>inflateInternal(inflater, R.layout.activity_buy_vip_layout, null, false, component);
  }

  public static ActivityBuyVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from activity_buy_vip_layout, because the result is cast to this
    // binding type.
    return (ActivityBuyVipLayoutBinding)bind(component, view, R.layout.activity_buy_vip_layout);
  }
}
