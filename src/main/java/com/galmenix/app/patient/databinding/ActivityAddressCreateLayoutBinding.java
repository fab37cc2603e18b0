/*
 * Abstract data-binding type for the address-creation layout: it exposes the content container,
 * the name editor and the included toolbar binding, and it holds the bound CreateAddressVM, while
 * a subclass does the binding work. The static inflate methods build an instance by inflating
 * R.layout.activity_address_create_layout through ViewDataBinding.inflateInternal, and bind wraps
 * a view that has already been inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers get an instance from these factories and then
 * call setViewModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.address.viewModel.CreateAddressVM;
import com.xw.repo.XEditText;

public abstract class ActivityAddressCreateLayoutBinding extends ViewDataBinding {

    public final LinearLayout hpContentLayout;
    public final XEditText hpName;
    public final HpBindSystemToolbarBinding toolbarLayout;
    @Bindable
    protected CreateAddressVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the subclass
     * passes in the views it has already taken from the mapped layout tree.
     */
    protected ActivityAddressCreateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 LinearLayout hpContentLayout, XEditText hpName, HpBindSystemToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hpContentLayout = hpContentLayout;
        this.hpName = hpName;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Implementations store the model, watch it for changes and schedule a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable CreateAddressVM viewModel);

    @Nullable
    public CreateAddressVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddressCreateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAddressCreateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; root may be null only if
        // attachToRoot is false.
        return ViewDataBinding.<ActivityAddressCreateLayoutBinding>inflateInternal(inflater, R.layout.activity_address_create_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAddressCreateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to the view hierarchy.
        return ViewDataBinding.<ActivityAddressCreateLayoutBinding>inflateInternal(inflater, R.layout.activity_address_create_layout, null, false, component);
    }

    /**
     * The view must be the root of a layout inflated from activity_address_create_layout, because
     * the result is cast to this type.
     */
    public static ActivityAddressCreateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityAddressCreateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddressCreateLayoutBinding) bind(component, view, R.layout.activity_address_create_layout);
    }
}
