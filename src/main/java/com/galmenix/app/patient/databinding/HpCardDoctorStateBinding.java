/*
 * Exposes the views of hp_card_doctor_state as public fields so their holder can set their state
 * directly. No model variable is declared, and the shown subclass binds no data. The static
 * inflate and bind methods get the binding for that layout id through ViewDataBinding. The
 * constructor only stores the views the subclass passes in.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.widget.TitleView;

/**
 * Binding for hp_card_doctor_state: whether the doctor is free or busy, with an error tip
 * and a loading mark.
 */
public abstract class HpCardDoctorStateBinding extends ViewDataBinding {
  /**
   * Each field is a view looked up by id in the layout. The binding sets none of their state, so
   * visibility, text and images stay as the layout declares until the holder changes them.
   */
  @NonNull
  public final ImageView busy;

  @NonNull
  public final LinearLayout busyLayout;

  @NonNull
  public final TextView busyText;

  /**
   * TitleView comes from the app's widget package; the binding only casts the view found at its
   * id.
   */
  @NonNull
  public final TitleView cardTitle;

  @NonNull
  public final TextView errorTips;

  @NonNull
  public final ImageView free;

  @NonNull
  public final LinearLayout freeLayout;

  @NonNull
  public final TextView freeText;

  /**
   * A plain ProgressBar; showing or hiding it is left to the holder.
   */
  @NonNull
  public final ProgressBar stateLoading;

  /**
   * Takes the nine views in field order; the subclass supplies them from its bindings array.
   */
  protected HpCardDoctorStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView busy, LinearLayout busyLayout, TextView busyText, TitleView cardTitle, TextView errorTips, ImageView free, LinearLayout freeLayout, TextView freeText, ProgressBar stateLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busy = busy;
    this.busyLayout = busyLayout;
    this.busyText = busyText;
    this.cardTitle = cardTitle;
    this.errorTips = errorTips;
    this.free = free;
    this.freeLayout = freeLayout;
    this.freeText = freeText;
    this.stateLoading = stateLoading;
  }

  @NonNull
  public static HpCardDoctorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardDoctorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardDoctorStateBinding>inflateInternal(inflater, R.layout.hp_card_doctor_state, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardDoctorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardDoctorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<HpCardDoctorStateBinding>inflateInternal(inflater, R.layout.hp_card_doctor_state, null, false, component);
  }

  public static HpCardDoctorStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardDoctorStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from hp_card_doctor_state for the cast to hold.
    return (HpCardDoctorStateBinding)bind(component, view, R.layout.hp_card_doctor_state);
  }
}
