/*
 * Abstract data-binding type for the address list layout: it exposes the address search view, the
 * loading container, the main content layout, the recycler, a search text view and the included
 * toolbar binding, and it holds the bound AddressListVM. A subclass does the binding work through
 * setViewModel. The static inflate methods build an instance by inflating
 * R.layout.activity_address_list_layout through ViewDataBinding.inflateInternal, either into a
 * given parent or detached, and bind wraps a view that has already been inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Callers get an instance from one
 * of these factories and then set the view model.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.address.viewModel.AddressListVM;
import com.galmenix.app.patient.module.address.widget.AddressSearchView;

public abstract class ActivityAddressListLayoutBinding extends ViewDataBinding {

    /**
     * These references are final and set once in the constructor from the views the subclass
     * mapped, so they stay valid for the life of the binding.
     */
    public final AddressSearchView hpAddressSearch;
    public final ProgressRelativeLayout hpLoading;
    public final LinearLayout hpMainContent;
    public final RecyclerView hpRecycler;
    public final TextView searchText;
    public final HpBindSystemToolbarBinding toolbarLayout;
    @Bindable
    protected AddressListVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the view arguments
     * come from the subclass after it maps the inflated layout tree.
     */
    protected ActivityAddressListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AddressSearchView hpAddressSearch, ProgressRelativeLayout hpLoading, LinearLayout hpMainContent,
                                               RecyclerView hpRecycler, TextView searchText, HpBindSystemToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hpAddressSearch = hpAddressSearch;
        this.hpLoading = hpLoading;
        this.hpMainContent = hpMainContent;
        this.hpRecycler = hpRecycler;
        this.searchText = searchText;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable AddressListVM viewModel);

    @Nullable
    public AddressListVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; with a null root,
        // attachToRoot must be false.
        return ViewDataBinding.<ActivityAddressListLayoutBinding>inflateInternal(inflater, R.layout.activity_address_list_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a container.
        return ViewDataBinding.<ActivityAddressListLayoutBinding>inflateInternal(inflater, R.layout.activity_address_list_layout, null, false, component);
    }

    /**
     * The view must be the root of a layout inflated from activity_address_list_layout, because
     * bind casts the result to this type.
     */
    public static ActivityAddressListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityAddressListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so that the binding created matches this layout, and the result
        // is then cast to this type.
        return (ActivityAddressListLayoutBinding) bind(component, view, R.layout.activity_address_list_layout);
    }
}
