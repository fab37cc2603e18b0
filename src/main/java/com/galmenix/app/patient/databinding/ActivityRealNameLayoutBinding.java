/*
 * Gives typed access to the views of the real-name layout, including the included toolbar binding,
 * and holds the RealNameVM that drives them. The constructor fills the four public view fields
 * once. The concrete class's setViewModel writes the protected model field, and getViewModel reads
 * it back. Every inflate and bind overload ends in ViewDataBinding with the real-name layout
 * resource, and the shorter ones supply DataBindingUtil's default component.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.sdk.module.realname.widget.RealNameContainerView;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.drug.RealNameVM;

public abstract class ActivityRealNameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RealNameContainerView hhRealName;

  /**
   * This is the layout's root LinearLayout, which the concrete class takes from slot 0.
   */
  @NonNull
  public final LinearLayout hhTopLayout;

  @NonNull
  public final ScrollView realNameParent;

  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  @Bindable
  protected RealNameVM mViewModel;

  /**
   * The concrete class passes a _localFieldCount of 2: one slot for the toolbar binding and one
   * for the model.
   */
  protected ActivityRealNameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealNameContainerView hhRealName, LinearLayout hhTopLayout,
      ScrollView realNameParent, HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhRealName = hhRealName;
    this.hhTopLayout = hhTopLayout;
    this.realNameParent = realNameParent;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations register the model for change tracking, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable RealNameVM viewModel);

  @Nullable
  public RealNameVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRealNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameLayoutBinding>inflateInternal(inflater, R.layout.activity_real_name_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no layout params from
    // a parent.
    return ViewDataBinding.<ActivityRealNameLayoutBinding>inflateInternal(inflater, R.layout.activity_real_name_layout, null, false, component);
  }

  public static ActivityRealNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only binds an existing view, which must be the root of this layout; nothing is inflated.
    return (ActivityRealNameLayoutBinding)bind(component, view, R.layout.activity_real_name_layout);
  }
}
