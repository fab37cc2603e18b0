/*
 * Declares the typed binding for the unregister layout. It exposes three view references and the
 * bound UnregisterViewModel to callers, while a concrete subclass supplies setViewModel and the
 * binding logic. Every inflate overload funnels into inflateInternal with the
 * activity_unregist_layout resource, and both bind overloads pass that resource to the superclass
 * bind. When no component is given, DataBindingUtil's default component is used, and the data
 * binding runtime chooses the implementation class for that layout id.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.module.user.viewModel.UnregisterViewModel;

public abstract class ActivityUnregistLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressRelativeLayout hhLoading;
    @NonNull
    public final View hpToolbarLine;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Kept here so getViewModel works for any subclass; the subclass's setViewModel writes it.
     */
    @Bindable
    protected UnregisterViewModel mViewModel;
    protected ActivityUnregistLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressRelativeLayout hhLoading, View hpToolbarLine,
            Toolbar toolbar) {
        // _localFieldCount tells the base class how many observable slots to reserve for change
        // listeners; the subclass decides the number.
        super(_bindingComponent, _root, _localFieldCount);
        this.hhLoading = hhLoading;
        this.hpToolbarLine = hpToolbarLine;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable UnregisterViewModel viewModel);

    @Nullable
    public UnregisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUnregistLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUnregistLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the returned view is not added to root, and root only supplies
        // layout parameters. The cast in the generic call relies on the layout id mapping to this
        // binding type.
        return ViewDataBinding.<ActivityUnregistLayoutBinding>inflateInternal(inflater, com.galmenix.app.patient.R.layout.activity_unregist_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnregistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUnregistLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated view has no parent and no layout parameters
        // from one.
        return ViewDataBinding.<ActivityUnregistLayoutBinding>inflateInternal(inflater, com.galmenix.app.patient.R.layout.activity_unregist_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityUnregistLayoutBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUnregistLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds because the layout id passed in selects this binding type.
        return (ActivityUnregistLayoutBinding)bind(bindingComponent, view, com.galmenix.app.patient.R.layout.activity_unregist_layout);
    }
}
