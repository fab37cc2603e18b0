/*
 * Declares the binding type for the hp_card_expert_video_layout layout, holding the
 * CardExpertVideoCardVM model and final references to six views, with static inflate and bind
 * factories. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads that take one. Those call ViewDataBinding.inflateInternal or
 * bind with this layout id and cast the result. Storing the model and refreshing the views is left
 * to the subclass through setModel.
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
import com.galmenix.app.patient.module.card.viewModel.CardExpertVideoCardVM;
import com.galmenix.app.patient.module.card.widget.ExpertStepView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class HpCardExpertVideoLayoutBinding extends ViewDataBinding {

    @Bindable
     protected CardExpertVideoCardVM mModel;

    public final TextView doctorName;
    public final ExpertStepView hhCardStep;
    public final Button hhExpertTextDetail;
    public final Button hpWaitDoctor;
    public final LinearLayout mainContent;
    public final QMUIRadiusImageView photo;

     /**
      * The views arrive already resolved by the subclass, and _localFieldCount tells the base how
      * many observables the subclass may register.
      */
     protected HpCardExpertVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView doctorName, ExpertStepView hhCardStep,
        Button hhExpertTextDetail, Button hpWaitDoctor,
        LinearLayout mainContent, QMUIRadiusImageView photo) {
            super(_bindingComponent, _root, _localFieldCount);
        this.doctorName = doctorName;
        this.hhCardStep = hhCardStep;
        this.hhExpertTextDetail = hhExpertTextDetail;
        this.hpWaitDoctor = hpWaitDoctor;
        this.mainContent = mainContent;
        this.photo = photo;
    }

    public abstract void setModel(@Nullable CardExpertVideoCardVM model);

    public CardExpertVideoCardVM getModel() {
        return mModel;
    }

    @NonNull
    public static HpCardExpertVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, so it inflates with no parent and attachToParent
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HpCardExpertVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HpCardExpertVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root is not attached, and its layout params are not
        // resolved against any container.
        return (HpCardExpertVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hp_card_expert_video_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static HpCardExpertVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (HpCardExpertVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hp_card_expert_video_layout, root, attachToParent, component);
    }
    @NonNull
    public static HpCardExpertVideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HpCardExpertVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HpCardExpertVideoLayoutBinding)bind(component, view, R.layout.hp_card_expert_video_layout);
    }

}
