package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;

/**
 * Abstract view holder for fragment_device_list_layout. It has no bindable variables, and the
 * three view references are fixed at construction.
 */
public abstract class FragmentDeviceListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView hhRecycler;
    @NonNull
    public final View hpToolbarLine;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount sizes the slots for observed values. The implementing class passes 0
     * because nothing is observed.
     */
    protected FragmentDeviceListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView hhRecycler, View hpToolbarLine, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hhRecycler = hhRecycler;
        this.hpToolbarLine = hpToolbarLine;
        this.toolbar = toolbar;
    }

    /**
     * Uses the process-wide default component. root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type
     * DataBindingComponent to avoid causing linking error to Data Binding library
     * users when
     * DataBinding is disabled for them. Data Binding library users must pass in
     * DataBindingComponent
     * instance having dependency on Data Binding library.
     * <p>
     * This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup,
     * boolean)}
     * instead.
     * </p>
     * 
     * @deprecated use DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static FragmentDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the resulting binding always matches
        // fragment_device_list_layout.
        return ViewDataBinding.<FragmentDeviceListLayoutBinding>inflateInternal(inflater,
                R.layout.fragment_device_list_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout params are not applied until the
        // caller adds the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type
     * DataBindingComponent to avoid causing linking error to Data Binding library
     * users when
     * DataBinding is disabled for them. Data Binding library users must pass in
     * DataBindingComponent
     * instance having dependency on Data Binding library.
     * <p>
     * This method is deprecated. Use {@link #inflate(LayoutInflater)} instead.
     * </p>
     * 
     * @deprecated use DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static FragmentDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is unattached.
        return ViewDataBinding.<FragmentDeviceListLayoutBinding>inflateInternal(inflater,
                R.layout.fragment_device_list_layout, null, false, component);
    }

    /**
     * view must be the root of a fragment_device_list_layout inflation for the cast to hold.
     */
    public static FragmentDeviceListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type
     * DataBindingComponent to avoid causing linking error to Data Binding library
     * users when
     * DataBinding is disabled for them. Data Binding library users must pass in
     * DataBindingComponent
     * instance having dependency on Data Binding library.
     * <p>
     * This method is deprecated. Use {@link #bind(View)} instead.
     * </p>
     * 
     * @deprecated use DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static FragmentDeviceListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeviceListLayoutBinding) bind(component, view, R.layout.fragment_device_list_layout);
    }
}
