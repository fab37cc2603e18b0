/*
 * Declares the typed binding for the hp_card_time_solt_view layout with a single TimeSlotVM
 * variable, mModel, which a concrete subclass writes through setModel and getModel reads back. The
 * static inflate and bind methods build a binding for that layout or attach one to an existing
 * view. They fill in the default component when none is given and return the binding as this type.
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
import com.galmenix.app.patient.module.card.viewModel.TimeSlotVM;

/**
 * Binding for hp_card_time_solt_view: the start and end of an appointment and its status tag.
 */
public abstract class HpCardTimeSoltViewBinding extends ViewDataBinding {
  @Bindable
  protected TimeSlotVM mModel;

  protected HpCardTimeSoltViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind, so the views
   * change on the next pass rather than at once.
   */
  public abstract void setModel(@Nullable TimeSlotVM model);

  @Nullable
  public TimeSlotVM getModel() {
    // Returns the last model passed to setModel, or null before any call.
    return mModel;
  }

  @NonNull
  public static HpCardTimeSoltViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardTimeSoltViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardTimeSoltViewBinding>inflateInternal(inflater, R.layout.hp_card_time_solt_view, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardTimeSoltViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardTimeSoltViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpCardTimeSoltViewBinding>inflateInternal(inflater, R.layout.hp_card_time_solt_view, null, false, component);
  }

  public static HpCardTimeSoltViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardTimeSoltViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpCardTimeSoltViewBinding)bind(component, view, R.layout.hp_card_time_solt_view);
  }
}
