/*
 * Declares the binding for the hp_vip_product_card_layout layout. It holds final references to
 * fifteen views of one product card and to the bound ProductCardVM. Every static factory ends in
 * the androidx data binding helpers inflateInternal or bind, passing this layout id, so the
 * library builds the concrete binding that fills the fields through the protected constructor. The
 * concrete subclass stores the model in mViewModel through setViewModel, and getViewModel only
 * reads it back.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.uikit.widget.HHSlantView;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.vip.widget.ProductCardVM;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class HpVipProductCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hpDiscountPriceFlag;

  @NonNull
  public final QMUIRelativeLayout hpMainContent;

  @NonNull
  public final TextView hpOrgPrice;

  @NonNull
  public final TextView hpOrgPriceUnit;

  @NonNull
  public final TextView hpPrice;

  @NonNull
  public final TextView hpPriceEnd;

  @NonNull
  public final TextView hpPriceStart;

  @NonNull
  public final TextView hpRightsBtn;

  @NonNull
  public final ImageView hpSelectIcon;

  @NonNull
  public final HHSlantView hpSlant;

  @NonNull
  public final TextView hpVipCardTitle;

  @NonNull
  public final TextView hpVipDes;

  @NonNull
  public final TextView hpVipExpertDes;

  @NonNull
  public final TextView hpVipMembersCountDes;

  @NonNull
  public final TextView hpVipOnceDes;

  @Bindable
  protected ProductCardVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding;
   * each view argument is stored in the field of the same name.
   */
  protected HpVipProductCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hpDiscountPriceFlag, QMUIRelativeLayout hpMainContent, TextView hpOrgPrice,
      TextView hpOrgPriceUnit, TextView hpPrice, TextView hpPriceEnd, TextView hpPriceStart,
      TextView hpRightsBtn, ImageView hpSelectIcon, HHSlantView hpSlant, TextView hpVipCardTitle,
      TextView hpVipDes, TextView hpVipExpertDes, TextView hpVipMembersCountDes,
      TextView hpVipOnceDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpDiscountPriceFlag = hpDiscountPriceFlag;
    this.hpMainContent = hpMainContent;
    this.hpOrgPrice = hpOrgPrice;
    this.hpOrgPriceUnit = hpOrgPriceUnit;
    this.hpPrice = hpPrice;
    this.hpPriceEnd = hpPriceEnd;
    this.hpPriceStart = hpPriceStart;
    this.hpRightsBtn = hpRightsBtn;
    this.hpSelectIcon = hpSelectIcon;
    this.hpSlant = hpSlant;
    this.hpVipCardTitle = hpVipCardTitle;
    this.hpVipDes = hpVipDes;
    this.hpVipExpertDes = hpVipExpertDes;
    this.hpVipMembersCountDes = hpVipMembersCountDes;
    this.hpVipOnceDes = hpVipOnceDes;
  }

  /**
   * The concrete binding stores the model, re-registers its observables and schedules a rebind;
   * passing null clears the card's bound values on the next pass.
   */
  public abstract void setViewModel(@Nullable ProductCardVM viewModel);

  @Nullable
  public ProductCardVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpVipProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpVipProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<HpVipProductCardLayoutBinding>inflateInternal(inflater, R.layout.hp_vip_product_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpVipProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpVipProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the card detached, with no parent to supply layout params.
    return ViewDataBinding.<HpVipProductCardLayoutBinding>inflateInternal(inflater, R.layout.hp_vip_product_card_layout, null, false, component);
  }

  public static HpVipProductCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpVipProductCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a card view that is already inflated; the layout id tells the library which binding
    // to build for it.
    return (HpVipProductCardLayoutBinding)bind(component, view, R.layout.hp_vip_product_card_layout);
  }
}
