/*
 * Declares the pay-result screen binding, which holds its OK button and the included toolbar
 * binding. Static factories either inflate activity_pay_result_layout or bind a view that is
 * already inflated. Every factory ends in the library's inflateInternal or bind with that layout
 * id, and passes DataBindingUtil's default component when none is given.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for activity_pay_result_layout: the toolbar and the button back to the main screen.
 */
public abstract class ActivityPayResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button hpOk;

  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  /**
   * Subclass constructors pass in the views and the include they have already located.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityPayResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button hpOk, HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpOk = hpOk;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityPayResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated tree is
    // returned without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayResultLayoutBinding>inflateInternal(inflater, R.layout.activity_pay_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityPayResultLayoutBinding>inflateInternal(inflater, R.layout.activity_pay_result_layout, null, false, component);
  }

  public static ActivityPayResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast assumes the library returns this
    // binding type for the layout id.
    return (ActivityPayResultLayoutBinding)bind(component, view, R.layout.activity_pay_result_layout);
  }
}
