/*
 * Declares the view fields and the model slot for the health report card, with static factories
 * that inflate or bind its layout. Each overload ends in a ViewDataBinding helper called with
 * R.layout.hp_card_health_report_layout. The concrete subclass supplies the views from the mapped
 * tree and implements setModel.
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
public abstract class HpCardHealthReportLayoutBinding extends ViewDataBinding {

     @Bindable
     protected com.galmenix.app.patient.module.card.viewModel.CardHealthReportVM mModel;
     @NonNull
     public final com.galmenix.app.patient.module.widget.TitleView cardTitle;
     @NonNull
     public final android.widget.Button hpCardBottomBtn;
     @NonNull
     public final android.widget.LinearLayout layoutCardList;
     @NonNull
     public final android.widget.LinearLayout mainContent;


    /**
     * Receives the views already located and cast by the subclass; localFieldCount is the number
     * of observable fields to track.
     */
    protected HpCardHealthReportLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.galmenix.app.patient.module.widget.TitleView cardTitle
        , android.widget.Button hpCardBottomBtn
        , android.widget.LinearLayout layoutCardList
        , android.widget.LinearLayout mainContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardTitle = cardTitle;
        this.hpCardBottomBtn = hpCardBottomBtn;
        this.layoutCardList = layoutCardList;
        this.mainContent = mainContent;
    }
    /**
     * The implementation stores the model and requests a rebind; views update on the next bind
     * pass.
     */
    public abstract void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardHealthReportVM Model);
    @Nullable
    public com.galmenix.app.patient.module.card.viewModel.CardHealthReportVM getModel() {
        return mModel;
    }
    @NonNull
    public static HpCardHealthReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HpCardHealthReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; otherwise root just supplies layout
        // params.
        return ViewDataBinding.<HpCardHealthReportLayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_report_layout, root, attachToRoot, component);
    }
    @NonNull
    public static HpCardHealthReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HpCardHealthReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is left detached.
        return ViewDataBinding.<HpCardHealthReportLayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_report_layout, null, false, component);
    }
    public static HpCardHealthReportLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HpCardHealthReportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from this layout.
        return (HpCardHealthReportLayoutBinding)bind(component, view, R.layout.hp_card_health_report_layout);
    }
}
