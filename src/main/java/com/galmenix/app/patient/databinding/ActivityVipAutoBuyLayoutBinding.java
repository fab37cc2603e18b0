/*
 * Declares the typed binding for the VIP auto-buy layout. It exposes a rounded image view, a
 * Switch, and the binding of an included toolbar layout, and it holds the bound AutoBuyViewModel.
 * A concrete subclass implements setViewModel and the view updates. The static inflate overloads
 * call inflateInternal with activity_vip_auto_buy_layout, the bind overloads call the superclass
 * bind with the same id, and DataBindingUtil's default component is used when none is passed.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.module.vip.AutoBuyViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ActivityVipAutoBuyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRadiusImageView hpIcon;
    @NonNull
    public final Switch hpSwitch;
    /**
     * This is the binding object of an included layout, not a view, so the toolbar's own views are
     * reached through its fields.
     */
    @NonNull
    public final HpBindSystemToolbarBinding toolbarLayout;
    /**
     * Returned by getViewModel and written by the subclass's setViewModel.
     */
    @Bindable
    protected AutoBuyViewModel mViewModel;
    protected ActivityVipAutoBuyLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, QMUIRadiusImageView hpIcon, Switch hpSwitch,
            HpBindSystemToolbarBinding toolbarLayout) {
        // The subclass picks _localFieldCount, the number of observable slots the base class
        // reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.hpIcon = hpIcon;
        this.hpSwitch = hpSwitch;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(@Nullable AutoBuyViewModel viewModel);

    @Nullable
    public AutoBuyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVipAutoBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVipAutoBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.<ActivityVipAutoBuyLayoutBinding>inflateInternal(inflater, com.galmenix.app.patient.R.layout.activity_vip_auto_buy_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVipAutoBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component form with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVipAutoBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the view is free-standing.
        return ViewDataBinding.<ActivityVipAutoBuyLayoutBinding>inflateInternal(inflater, com.galmenix.app.patient.R.layout.activity_vip_auto_buy_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityVipAutoBuyLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVipAutoBuyLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id fixes which binding class is returned, so the cast to this type holds.
        return (ActivityVipAutoBuyLayoutBinding)bind(bindingComponent, view, com.galmenix.app.patient.R.layout.activity_vip_auto_buy_layout);
    }
}
