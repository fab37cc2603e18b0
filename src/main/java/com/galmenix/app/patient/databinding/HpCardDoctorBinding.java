/*
 * Typed access to the hp_card_doctor layout together with the AppointDoctor it shows. The static
 * inflate and bind methods get the binding for that layout id through ViewDataBinding. The
 * subclass's setModel stores the model and schedules the text update, and getModel returns it.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.AppointDoctor;

/**
 * Binding for hp_card_doctor: a recommended doctor with name, tips and times; the owner loads
 * the photo.
 */
public abstract class HpCardDoctorBinding extends ViewDataBinding {
  /**
   * Not touched when the model changes, so setting a new AppointDoctor leaves the previous picture
   * in place. The holder must update it as well.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Null until setModel is called; getModel returns this exact reference.
   */
  @Bindable
  protected AppointDoctor mModel;

  protected HpCardDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setModel(@Nullable AppointDoctor model);

  @Nullable
  public AppointDoctor getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardDoctorBinding>inflateInternal(inflater, R.layout.hp_card_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached and the caller attaches it.
    return ViewDataBinding.<HpCardDoctorBinding>inflateInternal(inflater, R.layout.hp_card_doctor, null, false, component);
  }

  public static HpCardDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from hp_card_doctor for the cast to hold.
    return (HpCardDoctorBinding)bind(component, view, R.layout.hp_card_doctor);
  }
}
