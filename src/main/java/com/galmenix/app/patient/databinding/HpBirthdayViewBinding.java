/*
 * Declares the typed binding for a birthday entry made of three EditText fields, one each for
 * year, month and day. The constructor stores each field once. The inflate and bind overloads load
 * or wrap hp_birthday_view, and the shorter forms add DataBindingUtil's default component before
 * delegating. Nothing here reads or checks the entered date, so callers work with the text of each
 * field themselves.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for hp_birthday_view.
 */
public abstract class HpBirthdayViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText year;

  @NonNull
  public final android.widget.EditText month;

  @NonNull
  public final android.widget.EditText day;

  /**
   * Takes the fields in year, month, day order, matching slots 1, 2 and 3 in the implementation's
   * layout map.
   */
  protected HpBirthdayViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText year, android.widget.EditText month, android.widget.EditText day) {
    super(_bindingComponent, _root, _localFieldCount);
    this.year = year;
    this.month = month;
    this.day = day;
  }

  @NonNull
  public static HpBirthdayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpBirthdayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<HpBirthdayViewBinding>inflateInternal(inflater, R.layout.hp_birthday_view, root, attachToRoot, component);
  }

  @NonNull
  public static HpBirthdayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpBirthdayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<HpBirthdayViewBinding>inflateInternal(inflater, R.layout.hp_birthday_view, null, false, component);
  }

  public static HpBirthdayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpBirthdayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an hp_birthday_view layout.
    return (HpBirthdayViewBinding)bind(component, view, R.layout.hp_birthday_view);
  }
}
