/*
 * Abstract binding for the register screen: it exposes three views located by id and holds the
 * RegisterViewModel that a subclass pushes into the layout. Callers get an instance from an
 * inflate overload, which builds the tree from R.layout.activity_registe_layout, or from bind,
 * which wraps a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.user.viewModel.RegisterViewModel;

/**
 * Binding for activity_registe_layout: the photo and name of a new account, and the next button.
 */
public abstract class ActivityRegisteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hpContentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getViewModel reads this field and setViewModel in the subclass writes it; it may be null, in
   * which case the subclass clears the name text and both click listeners.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass can register; the three views
   * arrive already found in the inflated tree.
   */
  protected ActivityRegisteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout hpContentLayout, ImageView icon, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpContentLayout = hpContentLayout;
    this.icon = icon;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views change on
   * the next binding pass and not during this call.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisteLayoutBinding>inflateInternal(inflater, R.layout.activity_registe_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisteLayoutBinding>inflateInternal(inflater, R.layout.activity_registe_layout, null, false, component);
  }

  public static ActivityRegisteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an activity_registe_layout tree, because the binding is looked
   * up for that layout id.
   */
  @Deprecated
  public static ActivityRegisteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisteLayoutBinding)bind(component, view, R.layout.activity_registe_layout);
  }
}
