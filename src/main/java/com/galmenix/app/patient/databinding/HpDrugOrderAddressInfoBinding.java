/*
 * Holds typed, final references to the seven views of the order's address block so callers can
 * reach them directly instead of searching the tree. Its subclass supplies them from slots 1 to 7
 * of its mapped bindings array. No layout variable is declared, so nothing is bound from data.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for hp_drug_order_address_info: the order's receiver and address, or the row that adds
 * one. OrderAddressView fills the views itself.
 */
public abstract class HpDrugOrderAddressInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hpAddAddressLayout;

  @NonNull
  public final TextView hpAddress;

  @NonNull
  public final View hpAddressBottom;

  @NonNull
  public final LinearLayout hpAddressInfoLayout;

  @NonNull
  public final TextView hpArrow;

  @NonNull
  public final TextView hpName;

  @NonNull
  public final TextView hpPhone;

  /**
   * The seven views arrive in the same order that the subclass casts them from bindings slots 1 to
   * 7. The fields are final and are assigned only here.
   */
  protected HpDrugOrderAddressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hpAddAddressLayout, TextView hpAddress, View hpAddressBottom, LinearLayout hpAddressInfoLayout,
      TextView hpArrow, TextView hpName, TextView hpPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpAddAddressLayout = hpAddAddressLayout;
    this.hpAddress = hpAddress;
    this.hpAddressBottom = hpAddressBottom;
    this.hpAddressInfoLayout = hpAddressInfoLayout;
    this.hpArrow = hpArrow;
    this.hpName = hpName;
    this.hpPhone = hpPhone;
  }
}
