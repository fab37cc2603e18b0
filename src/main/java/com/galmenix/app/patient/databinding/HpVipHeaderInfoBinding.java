/*
 * Exposes the two child views of the VIP header layout, a ProductCardView and a PayView, along
 * with static methods that inflate hp_vip_header_info or bind to an already inflated view. The
 * short overloads supply DataBindingUtil's default component and delegate to the longer ones,
 * which hand the layout id to the data binding runtime. The class declares no variable, so callers
 * work with the two fields directly.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.vip.widget.PayView;
import com.galmenix.app.patient.module.vip.widget.ProductCardView;

public abstract class HpVipHeaderInfoBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views, which is located by its hp_card id.
   */
  public final ProductCardView hpCard;

  /**
   * Filled from slot 2, which is located by its hp_vip_pay id.
   */
  public final PayView hpVipPay;

  /**
   * The subclass passes 0 local fields, because nothing in this layout is observed.
   */
  protected HpVipHeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductCardView hpCard, PayView hpVipPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpCard = hpCard;
    this.hpVipPay = hpVipPay;
  }

  @NonNull
  public static HpVipHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use DataBindingUtil.inflate(inflater, R.layout.hp_vip_header_info, root, attachToRoot, component) instead.
   */
  @NonNull
  @Deprecated
  public static HpVipHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates hp_vip_header_info under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<HpVipHeaderInfoBinding>inflateInternal(inflater, R.layout.hp_vip_header_info, root, attachToRoot, component);
  }

  @NonNull
  public static HpVipHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached, with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use DataBindingUtil.inflate(inflater, R.layout.hp_vip_header_info, null, false, component) instead.
   */
  @NonNull
  @Deprecated
  public static HpVipHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HpVipHeaderInfoBinding>inflateInternal(inflater, R.layout.hp_vip_header_info, null, false, component);
  }

  public static HpVipHeaderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static HpVipHeaderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the view and casts it to this type.
    return (HpVipHeaderInfoBinding)bind(component, view, R.layout.hp_vip_header_info);
  }
}
