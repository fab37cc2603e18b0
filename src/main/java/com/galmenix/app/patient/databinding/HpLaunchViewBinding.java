/*
 * Holds typed handles to the two text views of the launch layout and offers the standard inflate
 * and bind factories for it. The layout declares no variables, so the handles are all a caller
 * gets. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated ones, which call inflateInternal or bind with the layout resource.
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
 * Binding for hp_launch_view, the start screen: the company name and the test-build mark.
 */
public abstract class HpLaunchViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView isInTest;

  /**
   * Receives both views already found and cast by the implementation; the final fields never
   * change afterward.
   */
  protected HpLaunchViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView companyName, TextView isInTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.isInTest = isInTest;
  }

  @NonNull
  public static HpLaunchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpLaunchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates, maps the views and returns the typed binding. attachToRoot decides whether root
    // also receives the new view as a child.
    return ViewDataBinding.<HpLaunchViewBinding>inflateInternal(inflater, R.layout.hp_launch_view, root, attachToRoot, component);
  }

  @NonNull
  public static HpLaunchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpLaunchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpLaunchViewBinding>inflateInternal(inflater, R.layout.hp_launch_view, null, false, component);
  }

  public static HpLaunchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpLaunchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of hp_launch_view, so that the binding returned for it
    // was made for this layout.
    return (HpLaunchViewBinding)bind(component, view, R.layout.hp_launch_view);
  }
}
