/*
 * Abstract binding for the hp_card_health_ap_success_v2_layout layout. It exposes typed references
 * to the doctor name text, the time-slot widget, the bottom button, the main container and the
 * photo image view, along with the bindable HealthAppointmentSuccessV2VM model. Callers get an
 * instance from the static inflate or bind methods, which pass the layout id to ViewDataBinding
 * and use DataBindingUtil's default component when none is given. setModel is abstract;
 * HpCardHealthApSuccessV2LayoutBindingImpl stores the model and later copies its data and
 * listeners onto these views.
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
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessV2VM;
import com.galmenix.app.patient.module.card.widget.TimeSlotView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class HpCardHealthApSuccessV2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TimeSlotView hhCardTimeSlot;

  @NonNull
  public final Button hpCardBottomBtn;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final QMUIRadiusImageView photo;

  /**
   * Holds the last model passed to setModel, which getModel reads back. It is null until a model
   * is set, and a null model makes the bound views show empty values.
   */
  @Bindable
  protected HealthAppointmentSuccessV2VM mModel;

  /**
   * The subclass resolves these views from its mapped bindings array before calling this
   * constructor. HpCardHealthApSuccessV2LayoutBindingImpl passes 0 for _localFieldCount because it
   * observes no fields.
   */
  protected HpCardHealthApSuccessV2LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView doctorName, TimeSlotView hhCardTimeSlot, Button hpCardBottomBtn,
      LinearLayout mainContent, QMUIRadiusImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorName = doctorName;
    this.hhCardTimeSlot = hhCardTimeSlot;
    this.hpCardBottomBtn = hpCardBottomBtn;
    this.mainContent = mainContent;
    this.photo = photo;
  }

  public abstract void setModel(@Nullable HealthAppointmentSuccessV2VM model);

  @Nullable
  public HealthAppointmentSuccessV2VM getModel() {
    return mModel;
  }

  /**
   * Inflates a new view tree with the default binding component. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static HpCardHealthApSuccessV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardHealthApSuccessV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardHealthApSuccessV2LayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_ap_success_v2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardHealthApSuccessV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardHealthApSuccessV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HpCardHealthApSuccessV2LayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_ap_success_v2_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HpCardHealthApSuccessV2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardHealthApSuccessV2LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HpCardHealthApSuccessV2LayoutBinding)bind(component, view, R.layout.hp_card_health_ap_success_v2_layout);
  }
}
