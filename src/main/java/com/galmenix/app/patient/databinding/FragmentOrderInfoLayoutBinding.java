/*
 * Exposes the views of fragment_order_info_layout as typed fields: a submit button, a sex radio
 * group with its two buttons, and the binding of an included toolbar layout. It also holds the
 * OrderDoctorVM the layout reads. Callers get instances from the static inflate and bind
 * factories, each ending in ViewDataBinding's inflateInternal or bind with that layout resource.
 * setViewModel is left abstract for a concrete subclass, and the constructor only stores what it
 * is given.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.health.viewModel.OrderDoctorVM;

public abstract class FragmentOrderInfoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button hhSubmitBtn;

    @NonNull
    public final AppCompatRadioButton sexFemale;

    @NonNull
    public final AppCompatRadioButton sexMale;

    @NonNull
    public final RadioGroup sexRadioGroup;

    /**
     * A nested binding rather than a view, so the included toolbar's own views are reached through
     * it.
     */
    @NonNull
    public final HpBindSystemToolbarBinding toolbarLayout;

    /**
     * Null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
     */
    @Bindable
    protected OrderDoctorVM mViewModel;

    /**
     * _localFieldCount passes to ViewDataBinding unchanged and must cover the observable slots a
     * subclass registers.
     */
    protected FragmentOrderInfoLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button hhSubmitBtn, AppCompatRadioButton sexFemale,
        AppCompatRadioButton sexMale, RadioGroup sexRadioGroup,
        HpBindSystemToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hhSubmitBtn = hhSubmitBtn;
        this.sexFemale = sexFemale;
        this.sexMale = sexMale;
        this.sexRadioGroup = sexRadioGroup;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable OrderDoctorVM viewModel);

    @Nullable
    public OrderDoctorVM getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The non-deprecated overloads route here with DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static FragmentOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderInfoLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_info_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent container, so no layout parameters are taken from one.
     */
    @NonNull
    public static FragmentOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderInfoLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_info_layout, null, false, component);
    }
    /**
     * Expects the root view inflated from fragment_order_info_layout, since the lookup is keyed by
     * that layout resource.
     */
    @NonNull
    public static FragmentOrderInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderInfoLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentOrderInfoLayoutBinding)bind(component, view, R.layout.fragment_order_info_layout);
    }
}
