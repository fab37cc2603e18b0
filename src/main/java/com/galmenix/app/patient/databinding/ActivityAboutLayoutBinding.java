/*
 * Abstract data-binding class for activity_about_layout: it holds the layout's six id'd views as
 * final fields and offers static inflate and bind factories. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the layout id to
 * ViewDataBinding; ActivityAboutLayoutBindingImpl supplies the views through the constructor.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public abstract class ActivityAboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hpUserProtocol;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView version;

  /**
   * The view arguments come from the subclass's mapped bindings array; _localFieldCount is the
   * number of observed fields, which the subclass sets to zero.
   */
  protected ActivityAboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hpUserProtocol, ImageView icon, Toolbar toolbar, LinearLayout toolbarLayout,
      TextView tvCopyright, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpUserProtocol = hpUserProtocol;
    this.icon = icon;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCopyright = tvCopyright;
    this.version = version;
  }

  /**
   * root supplies layout parameters and becomes the parent of the inflated view only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutLayoutBinding>inflateInternal(inflater, R.layout.activity_about_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutLayoutBinding>inflateInternal(inflater, R.layout.activity_about_layout, null, false, component);
  }

  /**
   * Binds to a view that is already the root of an inflated activity_about_layout instead of
   * inflating a new one.
   */
  public static ActivityAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutLayoutBinding)bind(component, view, R.layout.activity_about_layout);
  }
}
