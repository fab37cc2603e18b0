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

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.iot.vm.BindDeviceVM;

/**
 * Abstract holder for fragment_search_device_layout. It has four included step layouts, a toolbar
 * and one BindDeviceVM variable.
 */
public abstract class FragmentSearchDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final HhBindDeviceSuccessLayoutBinding bindCompleteLayout;
    @NonNull
    public final HhBindInputRandomCodeLayoutBinding inputCodeLayout;
    @NonNull
    public final HhBindSearchDeviceLayoutBinding searchLayout;
    @NonNull
    public final HhBindSearchResultLayoutBinding searchResultLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Change this only through setVm, which registers observation and notifies listeners. Writing
     * the field directly triggers no rebind.
     */
    @Bindable
    protected BindDeviceVM mVm;

    protected FragmentSearchDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HhBindDeviceSuccessLayoutBinding bindCompleteLayout,
            HhBindInputRandomCodeLayoutBinding inputCodeLayout,
            HhBindSearchDeviceLayoutBinding searchLayout,
            HhBindSearchResultLayoutBinding searchResultLayout,
            Toolbar toolbar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindCompleteLayout = bindCompleteLayout;
        this.inputCodeLayout = inputCodeLayout;
        this.searchLayout = searchLayout;
        this.searchResultLayout = searchResultLayout;
        this.toolbar = toolbar;
    }

    /**
     * Implementations register the VM, mark it dirty and request a rebind. The included layouts
     * receive it during the next binding pass.
     */
    public abstract void setVm(@Nullable BindDeviceVM vm);

    @Nullable
    public BindDeviceVM getVm() {
        return mVm;
    }

    /**
     * Uses the process-wide default component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent to avoid causing linking error to Data Binding library users when
     * DataBinding is disabled for them. Data Binding library users must pass in
     * DataBindingComponent instance having dependency on Data Binding library.
     * <p>
     * This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * instead.
     * </p>
     * @deprecated use DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static FragmentSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the binding type always matches
        // fragment_search_device_layout.
        return ViewDataBinding.<FragmentSearchDeviceLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_device_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout params are not applied until the view
        // is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent to avoid causing linking error to Data Binding library users when
     * DataBinding is disabled for them. Data Binding library users must pass in
     * DataBindingComponent instance having dependency on Data Binding library.
     * <p>
     * This method is deprecated. Use {@link #inflate(LayoutInflater)}
     * instead.
     * </p>
     * @deprecated use DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static FragmentSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root view unattached.
        return ViewDataBinding.<FragmentSearchDeviceLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_device_layout, null, false, component);
    }
    /**
     * view must be the root of a fragment_search_device_layout inflation for the cast to hold.
     */
    public static FragmentSearchDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent to avoid causing linking error to Data Binding library users when
     * DataBinding is disabled for them. Data Binding library users must pass in
     * DataBindingComponent instance having dependency on Data Binding library.
     * <p>
     * This method is deprecated. Use {@link #bind(View)}
     * instead.
     * </p>
     * @deprecated use DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static FragmentSearchDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id matching this binding type.
        return (FragmentSearchDeviceLayoutBinding)bind(component, view, R.layout.fragment_search_device_layout);
    }
}
