/*
 * Declares the photo browser screen binding. It exposes a ViewPager, a top LinearLayout, an
 * AppCompat Toolbar and a save TextView as final fields. The static inflate and bind factories all
 * target activity_photo_browsers, and those without a component argument supply DataBindingUtil's
 * default.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galmenix.app.patient.R;

/**
 * Binding for activity_photo_browsers: a pager of photos under a toolbar with a save button.
 */
public abstract class ActivityPhotoBrowsersBinding extends ViewDataBinding {
  @NonNull
  public final TextView hpSaveBtn;

  @NonNull
  public final LinearLayout hpToolbarTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are stored as handed over by the subclass, which finds each one by id. The argument
   * order must match the subclass's call.
   */
  protected ActivityPhotoBrowsersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hpSaveBtn, LinearLayout hpToolbarTop, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpSaveBtn = hpSaveBtn;
    this.hpToolbarTop = hpToolbarTop;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPhotoBrowsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBrowsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library creates for it.
    // root and attachToRoot behave as they do in LayoutInflater.
    return ViewDataBinding.<ActivityPhotoBrowsersBinding>inflateInternal(inflater, R.layout.activity_photo_browsers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoBrowsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBrowsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBrowsersBinding>inflateInternal(inflater, R.layout.activity_photo_browsers, null, false, component);
  }

  public static ActivityPhotoBrowsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoBrowsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_photo_browsers, and the returned binding is
    // cast to this type.
    return (ActivityPhotoBrowsersBinding)bind(component, view, R.layout.activity_photo_browsers);
  }
}
