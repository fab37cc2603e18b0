/*
 * Gives typed access to the card activation screen: the card number field, the error hint, the
 * activate button and the binding of the included toolbar layout. Nothing is bound from a model
 * here, so whoever holds the binding reads the number from content and drives the hint and the
 * button directly. An instance comes from an inflate overload or, for a view already inflated from
 * this layout, from bind. The short overloads pass the default binding component on to the
 * deprecated forms that take one.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for activity_id_card_active_layout: the card number input, its error hint and the
 * activate button.
 */
public abstract class ActivityIdCardActiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button activeBtn;

  @NonNull
  public final EditText content;

  /**
   * This is a binding, not a view: it belongs to the included toolbar layout. The subclass
   * forwards invalidation, pending checks, the lifecycle owner and its passes to it.
   */
  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * Parameters follow the alphabetical order of the field names; the subclass fills them from
   * slots 4, 2, 1 and 3.
   */
  protected ActivityIdCardActiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button activeBtn, EditText content, HpBindSystemToolbarBinding toolbarLayout, TextView tvErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBtn = activeBtn;
    this.content = content;
    this.toolbarLayout = toolbarLayout;
    this.tvErrorHint = tvErrorHint;
  }

  @NonNull
  public static ActivityIdCardActiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdCardActiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdCardActiveLayoutBinding>inflateInternal(inflater, R.layout.activity_id_card_active_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdCardActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdCardActiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the layout with no parent view and returns its binding; the caller adds the root view
    // where it is needed.
    return ViewDataBinding.<ActivityIdCardActiveLayoutBinding>inflateInternal(inflater, R.layout.activity_id_card_active_layout, null, false, component);
  }

  public static ActivityIdCardActiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdCardActiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIdCardActiveLayoutBinding)bind(component, view, R.layout.activity_id_card_active_layout);
  }
}
