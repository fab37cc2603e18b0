/*
 * Gives typed access to the two TextViews of the hp_radio_button layout. Every static inflate and
 * bind overload ends in the ViewDataBinding helpers with R.layout.hp_radio_button. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills check1 and check2 once, through the protected constructor.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for hp_radio_button: the two options of a two-way choice.
 */
public abstract class HpRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView check1;

  @NonNull
  public final TextView check2;

  /**
   * Subclasses pass the views they have already located; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected HpRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView check1, TextView check2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check1 = check1;
    this.check2 = check2;
  }

  @NonNull
  public static HpRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a non-null root also supplies its
    // layout parameters.
    return ViewDataBinding.<HpRadioButtonBinding>inflateInternal(inflater, R.layout.hp_radio_button, root, attachToRoot, component);
  }

  @NonNull
  public static HpRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<HpRadioButtonBinding>inflateInternal(inflater, R.layout.hp_radio_button, null, false, component);
  }

  public static HpRadioButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpRadioButtonBinding)bind(component, view, R.layout.hp_radio_button);
  }
}
