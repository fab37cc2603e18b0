/*
 * Declares the typed view fields and the model slot for the doctor info card, plus static
 * factories that inflate or bind its layout. Each factory overload ends in a ViewDataBinding
 * helper called with R.layout.hp_card_health_doctor_info_layout. The concrete subclass fills the
 * view fields from the mapped view tree and implements setModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

@SuppressWarnings("unchecked")
public abstract class HpCardHealthDoctorInfoLayoutBinding extends ViewDataBinding {

     @Bindable
     protected com.galmenix.app.patient.module.card.viewModel.CardHealthDoctorInfoVM mModel;
     @NonNull
     public final com.galmenix.app.patient.module.widget.TitleView cardTitle;
    
     @NonNull
     public final android.widget.ImageView icon;
     @NonNull
     public final android.widget.LinearLayout mainContent;
     @NonNull
     public final android.widget.TextView name;


    /**
     * The four views arrive already found and cast; localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected HpCardHealthDoctorInfoLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.galmenix.app.patient.module.widget.TitleView cardTitle
        , android.widget.ImageView icon
        , android.widget.LinearLayout mainContent
        , android.widget.TextView name
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardTitle = cardTitle;
        this.icon = icon;
        this.mainContent = mainContent;
        this.name = name;
    }
    /**
     * The implementation stores the model and schedules a rebind; it does not update the views
     * immediately.
     */
    public abstract void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardHealthDoctorInfoVM Model);
    @Nullable
    public com.galmenix.app.patient.module.card.viewModel.CardHealthDoctorInfoVM getModel() {
        return mModel;
    }
    @NonNull
    public static HpCardHealthDoctorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HpCardHealthDoctorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is attached to root; otherwise root only supplies
        // layout params. Either way the binding for the new view tree is returned.
        return ViewDataBinding.<HpCardHealthDoctorInfoLayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_doctor_info_layout, root, attachToRoot, component);
    }
    @NonNull
    public static HpCardHealthDoctorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HpCardHealthDoctorInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view is not attached anywhere.
        return ViewDataBinding.<HpCardHealthDoctorInfoLayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_doctor_info_layout, null, false, component);
    }
    public static HpCardHealthDoctorInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HpCardHealthDoctorInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that the view came from this layout.
        return (HpCardHealthDoctorInfoLayoutBinding)bind(component, view, R.layout.hp_card_health_doctor_info_layout);
    }
}
