/*
 * Declares the binding for the hospital detail layout. It exposes the two views that carry ids
 * (the tel icon and title) and holds a nullable ServiceResultVM. Every static inflate and bind
 * entry point resolves to R.layout.activity_hospital_detail_layout. The overloads without a
 * component argument pass DataBindingUtil's default component. The subclass supplies setViewModel
 * and the work of pushing view-model values into the views.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.map.viewModel.ServiceResultVM;

public abstract class ActivityHospitalDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView telIcon;
    @NonNull
    public final TextView telTitle;
    /**
     * Written only by the subclass's setViewModel, so getViewModel returns null until a model has
     * been set, or after null is set explicitly.
     */
    @Bindable
    protected ServiceResultVM mViewModel;

    /**
     * The two views are resolved by the subclass from its mapped view array and handed in here,
     * which is why they can be final and non-null.
     */
    protected ActivityHospitalDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView telIcon, TextView telTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.telIcon = telIcon;
        this.telTitle = telTitle;
    }

    public abstract void setViewModel(@Nullable ServiceResultVM viewModel);

    @Nullable
    public ServiceResultVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHospitalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHospitalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHospitalDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_hospital_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHospitalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHospitalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false flag mean the new view is neither attached nor given parent
        // layout parameters.
        return ViewDataBinding.<ActivityHospitalDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_hospital_detail_layout, null, false, component);
    }

    public static ActivityHospitalDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHospitalDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (ActivityHospitalDetailLayoutBinding)bind(component, view, R.layout.activity_hospital_detail_layout);
    }
}
