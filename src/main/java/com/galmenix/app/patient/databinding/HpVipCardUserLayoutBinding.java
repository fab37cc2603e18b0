/*
 * Declares the typed view handles for the VIP user card layout, plus the static entry points that
 * create them. The inflate overloads load hp_vip_card_user_layout, and the bind overloads attach
 * to a view that is already inflated. Each short overload fills in DataBindingUtil's default
 * component and delegates to its longer form. The concrete subclass fills the final fields from
 * its mapped view array and implements setViewModel, which stores the model in mViewModel for
 * getViewModel to return.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.vip.widget.UserCardViewModel;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class HpVipCardUserLayoutBinding extends ViewDataBinding {
  /**
   * Holds the card's model. It stays null until setViewModel runs, and the subclass reads it on
   * each binding pass to fill texts, visibilities and click listeners.
   */
  @Bindable
  protected UserCardViewModel mViewModel;

  public final ImageView hhIcon;

  public final LinearLayout hpBottomLayout;

  public final QMUIRoundButton hpBuyBtn;

  /**
   * This is not a view but the binding of the included tips layout. The subclass treats it as a
   * child binding and forwards invalidation, the lifecycle owner, pending-binding checks and
   * binding execution to it.
   */
  public final HpVipCardTipsBinding hpDiscountLayout;

  public final QMUIRadiusImageView hpIcon;

  /**
   * The layout's root, which the subclass takes from slot 0 of the mapped views.
   */
  public final QMUIRelativeLayout hpMainContent;

  public final TextView hpManageBtn;

  public final TextView hpProductName;

  public final TextView hpUserName;

  public final TextView hpVipDate;

  public final ImageView hpVipIcon;

  public final TextView hpVipUserIntegralCount;

  public final TextView hpVipUserIntegralDetail;

  public final TextView hpVipUserIntegralName;

  public final TextView hpVipUserIntegralUnit;

  public final LinearLayout topLayout;

  /**
   * _localFieldCount sizes the table of observed objects. The subclass passes 10, one slot for
   * each observable it registers (ids 0 to 9).
   */
  protected HpVipCardUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hhIcon, LinearLayout hpBottomLayout, QMUIRoundButton hpBuyBtn,
      HpVipCardTipsBinding hpDiscountLayout, QMUIRadiusImageView hpIcon,
      QMUIRelativeLayout hpMainContent, TextView hpManageBtn, TextView hpProductName,
      TextView hpUserName, TextView hpVipDate, ImageView hpVipIcon,
      TextView hpVipUserIntegralCount, TextView hpVipUserIntegralDetail,
      TextView hpVipUserIntegralName, TextView hpVipUserIntegralUnit, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhIcon = hhIcon;
    this.hpBottomLayout = hpBottomLayout;
    this.hpBuyBtn = hpBuyBtn;
    this.hpDiscountLayout = hpDiscountLayout;
    this.hpIcon = hpIcon;
    this.hpMainContent = hpMainContent;
    this.hpManageBtn = hpManageBtn;
    this.hpProductName = hpProductName;
    this.hpUserName = hpUserName;
    this.hpVipDate = hpVipDate;
    this.hpVipIcon = hpVipIcon;
    this.hpVipUserIntegralCount = hpVipUserIntegralCount;
    this.hpVipUserIntegralDetail = hpVipUserIntegralDetail;
    this.hpVipUserIntegralName = hpVipUserIntegralName;
    this.hpVipUserIntegralUnit = hpVipUserIntegralUnit;
    this.topLayout = topLayout;
  }

  /**
   * The subclass moves the change listener to the new model, marks every value group dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UserCardViewModel viewModel);

  @Nullable
  public UserCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpVipCardUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component was set as DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use DataBindingUtil.inflate(inflater, R.layout.hp_vip_card_user_layout, root, attachToRoot, component) instead.
   */
  @NonNull
  @Deprecated
  public static HpVipCardUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates hp_vip_card_user_layout under root, attaching it only when attachToRoot is true,
    // and returns the binding that the data binding runtime creates for that layout.
    return ViewDataBinding.<HpVipCardUserLayoutBinding>inflateInternal(inflater, R.layout.hp_vip_card_user_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpVipCardUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached, meaning a null root and attachToRoot
    // set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use DataBindingUtil.inflate(inflater, R.layout.hp_vip_card_user_layout, null, false, component) instead.
   */
  @NonNull
  @Deprecated
  public static HpVipCardUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HpVipCardUserLayoutBinding>inflateInternal(inflater, R.layout.hp_vip_card_user_layout, null, false, component);
  }

  /**
   * Use this for a view already inflated from hp_vip_card_user_layout; the default component is
   * supplied.
   */
  public static HpVipCardUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static HpVipCardUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up or creates the binding for this layout id on the view, and the
    // result is cast to this type.
    return (HpVipCardUserLayoutBinding)bind(component, view, R.layout.hp_vip_card_user_layout);
  }
}
