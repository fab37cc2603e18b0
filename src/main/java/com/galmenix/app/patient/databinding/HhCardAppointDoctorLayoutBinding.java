/*
 * Declares the binding for the card appoint-doctor layout. It exposes the doctor name text, the
 * step view, the wait button, the main content container and the photo as final fields, plus one
 * bindable variable, model, of type CardAppointDoctorVM. Callers get an instance through the
 * inflate overloads, which use DataBindingUtil's default component unless one is passed, or
 * through bind on an already inflated root of this layout.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardAppointDoctorVM;
import com.galmenix.app.patient.module.card.widget.ExpertStepView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class HhCardAppointDoctorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView doctorName;
    @NonNull
    public final ExpertStepView hhCardStep;
    @NonNull
    public final Button hpWaitDoctor;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final QMUIRadiusImageView photo;
    /**
     * Read by getModel; the field is protected so that the subclass implementing setModel can
     * store the value.
     */
    @Bindable
    protected CardAppointDoctorVM mModel;
    protected HhCardAppointDoctorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView doctorName
        , ExpertStepView hhCardStep
        , Button hpWaitDoctor
        , LinearLayout mainContent
        , QMUIRadiusImageView photo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doctorName = doctorName;
        this.hhCardStep = hhCardStep;
        this.hpWaitDoctor = hpWaitDoctor;
        this.mainContent = mainContent;
        this.photo = photo;
    }
    /**
     * getModel only returns what was last stored in mModel, so it gives null until a model has
     * been stored.
     */
    public abstract void setModel(@Nullable CardAppointDoctorVM model);
    @Nullable
    public CardAppointDoctorVM getModel() {
        return mModel;
    }
    @NonNull
    public static HhCardAppointDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HhCardAppointDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates hh_card_appoint_doctor_layout and returns its binding; when attachToRoot is
        // false, root only supplies layout parameters.
        return ViewDataBinding.<HhCardAppointDoctorLayoutBinding>inflateInternal(inflater, R.layout.hh_card_appoint_doctor_layout, root, attachToRoot, component);
    }
    @NonNull
    public static HhCardAppointDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HhCardAppointDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HhCardAppointDoctorLayoutBinding>inflateInternal(inflater, R.layout.hh_card_appoint_doctor_layout, null, false, component);
    }
    public static HhCardAppointDoctorLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HhCardAppointDoctorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view using this layout's id; the cast expects view
        // to be the root of that layout.
        return (HhCardAppointDoctorLayoutBinding)bind(component, view, R.layout.hh_card_appoint_doctor_layout);
    }
}
