/*
 * Gives typed access to the hp_card_appointment_doctor_layout views and holds its
 * CardAppointmentSuccess model. The public detailView field and the inflate and bind factories
 * live here. The concrete binding created for the layout id implements setModel and turns the
 * model into view state.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardAppointmentSuccess;

public abstract class HpCardAppointmentDoctorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailView;

  @Bindable
  protected CardAppointmentSuccess mModel;

  protected HpCardAppointmentDoctorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailView = detailView;
  }

  /**
   * HpCardAppointmentDoctorLayoutBindingImpl stores the model, flags it dirty and requests a
   * rebind, so the views change on the next executeBindings pass rather than at once.
   */
  public abstract void setModel(CardAppointmentSuccess model);

  public CardAppointmentSuccess getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardAppointmentDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardAppointmentDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardAppointmentDoctorLayoutBinding>inflateInternal(inflater, R.layout.hp_card_appointment_doctor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardAppointmentDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardAppointmentDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<HpCardAppointmentDoctorLayoutBinding>inflateInternal(inflater, R.layout.hp_card_appointment_doctor_layout, null, false, component);
  }

  public static HpCardAppointmentDoctorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardAppointmentDoctorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from hp_card_appointment_doctor_layout; the cast relies on the
    // binding created for that layout id.
    return (HpCardAppointmentDoctorLayoutBinding)bind(component, view, R.layout.hp_card_appointment_doctor_layout);
  }
}
