/*
 * Declares typed, final references to the nine named views of the drug order header so that other
 * code can fill them directly. The views include a custom OrderStateView and OrderAddressView. No
 * layout variable is declared, so nothing is bound from data; the subclass only supplies the views
 * from its bindings array.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.module.drug.widget.OrderAddressView;
import com.galmenix.app.patient.module.drug.widget.OrderStateView;

/**
 * Binding for hp_drug_order_header: delivery state, delivery time, address, carrier and the
 * medication-form row of a drug order. ConfirmVM fills the views itself.
 */
public abstract class HpDrugOrderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hhCpTimeLayout;

  @NonNull
  public final View hhCpTimeLayoutLine;

  @NonNull
  public final TextView hhDrugCpName;

  @NonNull
  public final TextView hhDrugCpTime;

  /**
   * A custom view class; its content is set by calling it, not through this binding.
   */
  @NonNull
  public final OrderAddressView hpAddress;

  /**
   * A custom view class, which the subclass reaches by casting slot 6.
   */
  @NonNull
  public final OrderStateView hpState;

  @NonNull
  public final View hpStateBottom;

  @NonNull
  public final LinearLayout writeLayout;

  @NonNull
  public final TextView writeTips;

  /**
   * The nine views arrive in the order of bindings slots 1 to 9 of the subclass: the two
   * carrier-time parts, the carrier name and time, address, state, state divider and the two
   * write-row views. Each final field is assigned once, here.
   */
  protected HpDrugOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hhCpTimeLayout, View hhCpTimeLayoutLine, TextView hhDrugCpName, TextView hhDrugCpTime,
      OrderAddressView hpAddress, OrderStateView hpState, View hpStateBottom, LinearLayout writeLayout,
      TextView writeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhCpTimeLayout = hhCpTimeLayout;
    this.hhCpTimeLayoutLine = hhCpTimeLayoutLine;
    this.hhDrugCpName = hhDrugCpName;
    this.hhDrugCpTime = hhDrugCpTime;
    this.hpAddress = hpAddress;
    this.hpState = hpState;
    this.hpStateBottom = hpStateBottom;
    this.writeLayout = writeLayout;
    this.writeTips = writeTips;
  }
}
