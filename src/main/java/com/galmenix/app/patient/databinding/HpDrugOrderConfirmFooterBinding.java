/*
 * Declares the binding for the price rows of a drug order, with one bindable OrderPriceInfo that
 * the subclass pushes into the rows on each rebind. getViewModel returns the last model stored, or
 * null if none has been set.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.module.drug.viewModel.OrderPriceInfo;

/**
 * Binding for hp_drug_order_confirm_footer: the price rows of a drug order.
 */
public abstract class HpDrugOrderConfirmFooterBinding extends ViewDataBinding {
  @Bindable
  protected OrderPriceInfo mViewModel;

  protected HpDrugOrderConfirmFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass decides how a new model marks the binding dirty and schedules the
   * rows.
   */
  public abstract void setViewModel(@Nullable OrderPriceInfo viewModel);

  @Nullable
  public OrderPriceInfo getViewModel() {
    return mViewModel;
  }
}
