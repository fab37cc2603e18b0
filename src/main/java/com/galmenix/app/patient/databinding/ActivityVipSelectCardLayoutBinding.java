/*
 * Holds typed references to the views of activity_vip_select_card_layout, which are three product
 * cards, the pay-ways view, the scroll container, the protocol checkbox and text, the buy button,
 * the status layout, the tips text and an included toolbar binding. It also holds a bindable
 * VipViewModel and offers inflate and bind factories. A subclass supplies the views through the
 * protected constructor and implements setViewModel. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it, and those call the base class
 * with this layout's id.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.widget.ways.PayWaysView;
import com.galmenix.app.patient.module.vip.viewModel.VipViewModel;
import com.galmenix.app.patient.module.vip.widget.ProductCardView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class ActivityVipSelectCardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkProtocol;
    @NonNull
    public final QMUISpanTouchFixTextView hhLoginProtocol;
    @NonNull
    public final Button hpBuyBtn;
    @NonNull
    public final ProductCardView hpCard1;
    @NonNull
    public final ProductCardView hpCard2;
    @NonNull
    public final ProductCardView hpCardOnce;
    @NonNull
    public final RelativeLayout hpMainContent;
    @NonNull
    public final PayWaysView hpPay;
    @NonNull
    public final NestedScrollView hpScroll;
    @NonNull
    public final View line;
    @NonNull
    public final ProgressRelativeLayout status;
    @NonNull
    public final TextView tips;
    /**
     * A nested binding rather than a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final HpBindSystemToolbarBinding toolbarLayout;
    /**
     * Same model type as the VIP list layout; set by the subclass's setViewModel and null until
     * then.
     */
    @Bindable
    protected VipViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed slots the subclass uses; the body
     * just stores each reference.
     */
    protected ActivityVipSelectCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkProtocol, QMUISpanTouchFixTextView hhLoginProtocol, Button hpBuyBtn, ProductCardView hpCard1, ProductCardView hpCard2, ProductCardView hpCardOnce, RelativeLayout hpMainContent, PayWaysView hpPay, NestedScrollView hpScroll, View line, ProgressRelativeLayout status, TextView tips, HpBindSystemToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkProtocol = checkProtocol;
        this.hhLoginProtocol = hhLoginProtocol;
        this.hpBuyBtn = hpBuyBtn;
        this.hpCard1 = hpCard1;
        this.hpCard2 = hpCard2;
        this.hpCardOnce = hpCardOnce;
        this.hpMainContent = hpMainContent;
        this.hpPay = hpPay;
        this.hpScroll = hpScroll;
        this.line = line;
        this.status = status;
        this.tips = tips;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Each implementation decides which model properties it observes and which views it refreshes.
     */
    public abstract void setViewModel(@Nullable VipViewModel viewModel);

    @Nullable
    public VipViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVipSelectCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipSelectCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_vip_select_card_layout and wraps it in the matching binding.
        return ViewDataBinding.<ActivityVipSelectCardLayoutBinding>inflateInternal(inflater, R.layout.activity_vip_select_card_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipSelectCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipSelectCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching; the caller places the root view.
        return ViewDataBinding.<ActivityVipSelectCardLayoutBinding>inflateInternal(inflater, R.layout.activity_vip_select_card_layout, null, false, component);
    }

    @NonNull
    public static ActivityVipSelectCardLayoutBinding bind(@NonNull View view) {
        // Binds an existing view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipSelectCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on this layout id mapping to this binding type.
        return (ActivityVipSelectCardLayoutBinding)bind(component, view, R.layout.activity_vip_select_card_layout);
    }
}
