/*
 * Declares typed references to the views of activity_vip_layout and a bindable VipViewModel, plus
 * static factories that inflate that layout or bind to an existing view of it. A concrete subclass
 * passes the views in through the protected constructor and implements setViewModel. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.android.uikit.widget.HHSpringLayout;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.vip.viewModel.VipViewModel;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class ActivityVipLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkProtocol;
    @NonNull
    public final RelativeLayout contentVip;
    @NonNull
    public final QMUISpanTouchFixTextView hhLoginProtocol;
    @NonNull
    public final Button hpBuyBtn;
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final HHSpringLayout springLayout;
    @NonNull
    public final ProgressRelativeLayout status;
    @NonNull
    public final TextView tips;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
     * set.
     */
    @Bindable
    protected VipViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks; the constructor only
     * stores the given views.
     */
    protected ActivityVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkProtocol, RelativeLayout contentVip, QMUISpanTouchFixTextView hhLoginProtocol, Button hpBuyBtn, View line, RecyclerView recycler, HHSpringLayout springLayout, ProgressRelativeLayout status, TextView tips, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkProtocol = checkProtocol;
        this.contentVip = contentVip;
        this.hhLoginProtocol = hhLoginProtocol;
        this.hpBuyBtn = hpBuyBtn;
        this.line = line;
        this.recycler = recycler;
        this.springLayout = springLayout;
        this.status = status;
        this.tips = tips;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the model, observes it and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable VipViewModel viewModel);

    @Nullable
    public VipViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root; root may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_vip_layout and returns the binding that wraps it.
        return ViewDataBinding.<ActivityVipLayoutBinding>inflateInternal(inflater, R.layout.activity_vip_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityVipLayoutBinding>inflateInternal(inflater, R.layout.activity_vip_layout, null, false, component);
    }

    @NonNull
    public static ActivityVipLayoutBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on this layout id resolving to this binding type.
        return (ActivityVipLayoutBinding)bind(component, view, R.layout.activity_vip_layout);
    }
}
