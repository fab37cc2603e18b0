/*
 * Exposes typed references to the views of the hp_vip_pay_layout layout, plus the VipPayViewModel
 * bound to them. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * the base bind with that layout resource. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the view references through the
 * protected constructor and implements setViewModel, whose value getViewModel reads back from
 * mViewModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.widget.ways.PayWaysView;
import com.galmenix.app.patient.module.vip.widget.PriceView;
import com.galmenix.app.patient.module.vip.widget.VipPayViewModel;

public abstract class HpVipPayLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView hpAutoBuyTips;

  @NonNull
  public final CheckBox hpCheckbox;

  @NonNull
  public final View hpPriceCenter;

  @NonNull
  public final PriceView hpPriceMonth;

  @NonNull
  public final PriceView hpPriceYear;

  @NonNull
  public final PayWaysView payWays;

  @Bindable
  protected VipPayViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass can register change listeners
   * on.
   */
  protected HpVipPayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hpAutoBuyTips, CheckBox hpCheckbox, View hpPriceCenter, PriceView hpPriceMonth,
      PriceView hpPriceYear, PayWaysView payWays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpAutoBuyTips = hpAutoBuyTips;
    this.hpCheckbox = hpCheckbox;
    this.hpPriceCenter = hpPriceCenter;
    this.hpPriceMonth = hpPriceMonth;
    this.hpPriceYear = hpPriceYear;
    this.payWays = payWays;
  }

  public abstract void setViewModel(@Nullable VipPayViewModel viewModel);

  @Nullable
  public VipPayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpVipPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpVipPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpVipPayLayoutBinding>inflateInternal(inflater, R.layout.hp_vip_pay_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpVipPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpVipPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<HpVipPayLayoutBinding>inflateInternal(inflater, R.layout.hp_vip_pay_layout, null, false, component);
  }

  @NonNull
  public static HpVipPayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpVipPayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding by the layout id, so this cast holds only for a view
    // inflated from hp_vip_pay_layout.
    return (HpVipPayLayoutBinding)bind(component, view, R.layout.hp_vip_pay_layout);
  }
}
