/*
 * Abstract binding for the alert layout that hands callers two text views found by id, the tip and
 * the close button. It declares no binding variable, so nothing here fills those views from a
 * model. The inflate overloads build the tree from R.layout.activity_super_alert_layout, and bind
 * wraps an existing root; overloads without a component use the default DataBindingComponent.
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
 * Binding for activity_super_alert_layout: a notice with its text and a close button.
 */
public abstract class ActivitySuperAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hhCloseBtn;

  @NonNull
  public final TextView hhTips;

  /**
   * The subclass passes 0 for _localFieldCount, because it tracks no observables.
   */
  protected ActivitySuperAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hhCloseBtn, TextView hhTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhCloseBtn = hhCloseBtn;
    this.hhTips = hhTips;
  }

  @NonNull
  public static ActivitySuperAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only lends its
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySuperAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuperAlertLayoutBinding>inflateInternal(inflater, R.layout.activity_super_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuperAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout parameters from the layout's root element are not applied
   * until the view is added somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivitySuperAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuperAlertLayoutBinding>inflateInternal(inflater, R.layout.activity_super_alert_layout, null, false, component);
  }

  public static ActivitySuperAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuperAlertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuperAlertLayoutBinding)bind(component, view, R.layout.activity_super_alert_layout);
  }
}
