/*
 * Declares the binding for the layout showing a paid order's delivery state. It exposes the
 * content LinearLayout and holds one bindable OrderStateVM. getViewModel returns the last model
 * stored, or null if none has been stored.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.module.drug.widget.OrderStateVM;

/**
 * Binding for hp_drug_order_state_layout: a paid order's delivery state and its logistics button.
 */
public abstract class HpDrugOrderStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hhContentLayout;

  @Bindable
  protected OrderStateVM mViewModel;

  protected HpDrugOrderStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hhContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhContentLayout = hhContentLayout;
  }

  /**
   * Abstract; the subclass decides how a stored model reaches the views and when a rebind runs.
   */
  public abstract void setViewModel(@Nullable OrderStateVM viewModel);

  @Nullable
  public OrderStateVM getViewModel() {
    return mViewModel;
  }
}
