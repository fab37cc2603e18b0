/*
 * Declares the footer of a paid drug order. It exposes the pay-time row, the time text and the
 * binding of the included price rows, and it holds one bindable OrderPriceInfo. The subclass
 * passes that same model to the included rows whenever it rebinds.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.module.drug.viewModel.OrderPriceInfo;

/**
 * Binding for hp_drug_order_detail_footer: a paid order's count, price rows (the confirm footer),
 * carrier and creation time.
 */
public abstract class HpDrugOrderDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hpPayTimeLayout;

  /**
   * The nested binding for the included confirm-footer layout; the outer binding drives its model,
   * lifecycle owner and rebinds.
   */
  @NonNull
  public final HpDrugOrderConfirmFooterBinding hpPriceRows;

  @NonNull
  public final TextView hpTime;

  /**
   * Read by the subclass during executeBindings; stays null until a model is set.
   */
  @Bindable
  protected OrderPriceInfo mViewModel;

  /**
   * The views come from bindings slots 4, 3 and 5 of the subclass, in the order pay-time layout,
   * included rows, time text.
   */
  protected HpDrugOrderDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hpPayTimeLayout, HpDrugOrderConfirmFooterBinding hpPriceRows, TextView hpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpPayTimeLayout = hpPayTimeLayout;
    this.hpPriceRows = hpPriceRows;
    this.hpTime = hpTime;
  }

  public abstract void setViewModel(@Nullable OrderPriceInfo viewModel);

  @Nullable
  public OrderPriceInfo getViewModel() {
    return mViewModel;
  }
}
