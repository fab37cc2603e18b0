/*
 * Declares the binding type for the hp_card_feedback layout, holding the CardFeedbackVM model and
 * final references to the title text and the item layout, with static inflate and bind factories.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or bind with this layout id and cast the
 * result, and setModel is left to the subclass.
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

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardFeedbackVM;

public abstract class HpCardFeedbackBinding extends ViewDataBinding {

    @Bindable
     protected CardFeedbackVM mModel;

    public final TextView feedbackTitle;
    public final LinearLayout itemLayout;

     /**
      * Both views are resolved by the subclass before this runs, and _localFieldCount sets how
      * many observable registrations the base keeps.
      */
     protected HpCardFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView feedbackTitle, LinearLayout itemLayout) {
            super(_bindingComponent, _root, _localFieldCount);
        this.feedbackTitle = feedbackTitle;
        this.itemLayout = itemLayout;
    }

    /**
     * Implementations store the model and request a rebind, and the views change only when that
     * bind runs.
     */
    public abstract void setModel(@Nullable CardFeedbackVM model);

    public CardFeedbackVM getModel() {
        return mModel;
    }

    @NonNull
    public static HpCardFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and attachToParent false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HpCardFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HpCardFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HpCardFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hp_card_feedback, null, false, component);
    }

    @Deprecated
    @NonNull
    public static HpCardFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (HpCardFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hp_card_feedback, root, attachToParent, component);
    }
    @NonNull
    public static HpCardFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HpCardFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (HpCardFeedbackBinding)bind(component, view, R.layout.hp_card_feedback);
    }

}
