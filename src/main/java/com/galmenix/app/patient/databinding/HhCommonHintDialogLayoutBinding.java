/*
 * Abstract binding for the hint dialog layout that gives callers the message, cancel and submit
 * text views, each found by id. No binding variable is declared, so any text or click handling is
 * set on these fields directly. The inflate overloads build the tree from
 * R.layout.hh_common_hint_dialog_layout, bind wraps an existing root, and overloads without a
 * component use the default DataBindingComponent.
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
 * Binding for hh_common_hint_dialog_layout.
 */
public abstract class HhCommonHintDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogHintMsg;

  @NonNull
  public final android.widget.TextView dialogHintCancel;

  @NonNull
  public final android.widget.TextView dialogHintSubmit;

  /**
   * The parameter order is message, cancel, submit. All three are TextView, so swapped arguments
   * would compile and wire the wrong view to each field.
   */
  protected HhCommonHintDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dialogHintMsg, android.widget.TextView dialogHintCancel, android.widget.TextView dialogHintSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogHintMsg = dialogHintMsg;
    this.dialogHintCancel = dialogHintCancel;
    this.dialogHintSubmit = dialogHintSubmit;
  }

  @NonNull
  public static HhCommonHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the dialog content is not added
   * to it.
   */
  @NonNull
  @Deprecated
  public static HhCommonHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCommonHintDialogLayoutBinding>inflateInternal(inflater, R.layout.hh_common_hint_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhCommonHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not applied until the
   * view is placed in a container.
   */
  @NonNull
  @Deprecated
  public static HhCommonHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhCommonHintDialogLayoutBinding>inflateInternal(inflater, R.layout.hh_common_hint_dialog_layout, null, false, component);
  }

  public static HhCommonHintDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an hh_common_hint_dialog_layout tree, since the binding is
   * looked up for that layout id.
   */
  @Deprecated
  public static HhCommonHintDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HhCommonHintDialogLayoutBinding)bind(component, view, R.layout.hh_common_hint_dialog_layout);
  }
}
