/*
 * Declares the typed binding for the VIP upgrade layout. It exposes the moneyInfo text view, the
 * PayWaysView and the toolbar, and it holds the bound UpgradeVipVM for callers to read back. A
 * concrete subclass supplies setViewModel and the view updates. The static inflate and bind
 * overloads all resolve to the activity_upgrade_vip_layout resource, and the runtime picks the
 * implementation class from that id. When callers pass no component, DataBindingUtil's default is
 * filled in.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.module.pay.UpgradeVipVM;
import com.galmenix.app.patient.module.pay.widget.ways.PayWaysView;

public abstract class ActivityUpgradeVipLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView moneyInfo;
    @NonNull
    public final PayWaysView payWays;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Read by getViewModel and written by the subclass's setViewModel.
     */
    @Bindable
    protected UpgradeVipVM mViewModel;
    protected ActivityUpgradeVipLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView moneyInfo, PayWaysView payWays, Toolbar toolbar) {
        // The base class reserves _localFieldCount observer slots; the subclass passes 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyInfo = moneyInfo;
        this.payWays = payWays;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable UpgradeVipVM viewModel);

    @Nullable
    public UpgradeVipVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUpgradeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpgradeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root only provides layout parameters unless attachToRoot is true, in which case the view
        // is also added to root.
        return ViewDataBinding.<ActivityUpgradeVipLayoutBinding>inflateInternal(inflater, com.galmenix.app.patient.R.layout.activity_upgrade_vip_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpgradeVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component form with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpgradeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ActivityUpgradeVipLayoutBinding>inflateInternal(inflater, com.galmenix.app.patient.R.layout.activity_upgrade_vip_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityUpgradeVipLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpgradeVipLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id decides which binding class is created, which makes the downcast valid.
        return (ActivityUpgradeVipLayoutBinding)bind(bindingComponent, view, com.galmenix.app.patient.R.layout.activity_upgrade_vip_layout);
    }
}
