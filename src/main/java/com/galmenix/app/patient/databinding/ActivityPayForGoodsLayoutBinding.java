/*
 * Declares the binding for the pay-for-goods layout. It exposes the pay-info RelativeLayout, a
 * PayWaysView and the included toolbar's HpBindSystemToolbarBinding, and holds a PayGoodsVM
 * variable. setViewModel is left to the concrete binding. getViewModel returns mViewModel, which
 * is null until a view model is stored. The inflate and bind overloads mirror the other bindings,
 * using R.layout.activity_pay_for_goods_layout and the default component when none is given.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.viewModel.PayGoodsVM;
import com.galmenix.app.patient.module.pay.widget.ways.PayWaysView;

public abstract class ActivityPayForGoodsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout payInfoLayout;

  @NonNull
  public final PayWaysView payWays;

  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  @Bindable
  protected PayGoodsVM mViewModel;

  protected ActivityPayForGoodsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout payInfoLayout, PayWaysView payWays,
      HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payInfoLayout = payInfoLayout;
    this.payWays = payWays;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Layout expressions that use the view model see changes only through this setter.
   */
  public abstract void setViewModel(@Nullable PayGoodsVM viewModel);

  @Nullable
  public PayGoodsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPayForGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayForGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayForGoodsLayoutBinding>inflateInternal(inflater, R.layout.activity_pay_for_goods_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayForGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayForGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters.
    return ViewDataBinding.<ActivityPayForGoodsLayoutBinding>inflateInternal(inflater, R.layout.activity_pay_for_goods_layout, null, false, component);
  }

  public static ActivityPayForGoodsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayForGoodsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_pay_for_goods_layout inflation.
    return (ActivityPayForGoodsLayoutBinding)bind(component, view, R.layout.activity_pay_for_goods_layout);
  }
}
