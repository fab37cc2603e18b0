/*
 * Typed access to the hp_card_summary layout together with the CardSummaryVM it displays, with no
 * view exposed as a field. The static inflate and bind methods get the binding for that layout id
 * through ViewDataBinding. setModel, implemented by the subclass, stores the model for getModel to
 * return.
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
import com.galmenix.app.patient.module.card.viewModel.CardSummaryVM;

/**
 * Binding for hp_card_summary: a summary card with its name and time; a tap opens it.
 */
public abstract class HpCardSummaryBinding extends ViewDataBinding {
  /**
   * Null until setModel runs.
   */
  @Bindable
  protected CardSummaryVM mModel;

  /**
   * No extra views are passed, unlike bindings that expose views with ids.
   */
  protected HpCardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CardSummaryVM model);

  @Nullable
  public CardSummaryVM getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardSummaryBinding>inflateInternal(inflater, R.layout.hp_card_summary, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned detached and the caller attaches it.
    return ViewDataBinding.<HpCardSummaryBinding>inflateInternal(inflater, R.layout.hp_card_summary, null, false, component);
  }

  public static HpCardSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from hp_card_summary for the cast to hold.
    return (HpCardSummaryBinding)bind(component, view, R.layout.hp_card_summary);
  }
}
