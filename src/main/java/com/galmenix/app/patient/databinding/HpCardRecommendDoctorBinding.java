/*
 * Declares the icon view and the CardDoctorVideo model slot for the recommended doctor card, plus
 * static factories that inflate or bind its layout. Each factory ends in a ViewDataBinding helper
 * called with R.layout.hp_card_recommend_doctor. A subclass must fill the icon from the mapped
 * view tree and implement setModel.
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
public abstract class HpCardRecommendDoctorBinding extends ViewDataBinding {

     @Bindable
     protected com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo mModel;
     /**
      * The only view this binding exposes.
      */
     @NonNull
     public final android.widget.ImageView icon;


    /**
     * Receives the icon already located; localFieldCount tells the base class how many observable
     * fields to track.
     */
    protected HpCardRecommendDoctorBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
    /**
     * Implemented by a subclass, which stores the model and arranges a rebind.
     */
    public abstract void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo Model);
    @Nullable
    public com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo getModel() {
        return mModel;
    }
    @NonNull
    public static HpCardRecommendDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HpCardRecommendDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; otherwise root supplies layout params
        // only.
        return ViewDataBinding.<HpCardRecommendDoctorBinding>inflateInternal(inflater, R.layout.hp_card_recommend_doctor, root, attachToRoot, component);
    }
    @NonNull
    public static HpCardRecommendDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HpCardRecommendDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached.
        return ViewDataBinding.<HpCardRecommendDoctorBinding>inflateInternal(inflater, R.layout.hp_card_recommend_doctor, null, false, component);
    }
    public static HpCardRecommendDoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HpCardRecommendDoctorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that it came from this layout.
        return (HpCardRecommendDoctorBinding)bind(component, view, R.layout.hp_card_recommend_doctor);
    }
}
