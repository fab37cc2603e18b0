/*
 * Exposes typed handles to the views of the leave layout, including a custom HealthSection widget,
 * and the standard inflate and bind factories that create them. No variables are declared, so
 * callers drive these views directly through the handles. Each factory routes to ViewDataBinding
 * with the one layout resource, and the simpler overloads supply DataBindingUtil's default
 * component.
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
 * Binding for hp_leave_layout.
 */
public abstract class HpLeaveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.galmenix.app.patient.module.health.widget.HealthSection section;

  @NonNull
  public final android.widget.FrameLayout hpLeaveContent;

  @NonNull
  public final android.widget.ImageView hpLeaveImage;

  @NonNull
  public final android.widget.ProgressBar hpLoading;

  @NonNull
  public final android.widget.Button hpSaveBtn;

  /**
   * The implementation passes these in slot order 1 to 5 after casting them. A layout whose view
   * types differ fails at that cast, not here.
   */
  protected HpLeaveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galmenix.app.patient.module.health.widget.HealthSection section, android.widget.FrameLayout hpLeaveContent, android.widget.ImageView hpLeaveImage, android.widget.ProgressBar hpLoading, android.widget.Button hpSaveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.section = section;
    this.hpLeaveContent = hpLeaveContent;
    this.hpLeaveImage = hpLeaveImage;
    this.hpLoading = hpLoading;
    this.hpSaveBtn = hpSaveBtn;
  }

  @NonNull
  public static HpLeaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpLeaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpLeaveLayoutBinding>inflateInternal(inflater, R.layout.hp_leave_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpLeaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpLeaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<HpLeaveLayoutBinding>inflateInternal(inflater, R.layout.hp_leave_layout, null, false, component);
  }

  public static HpLeaveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpLeaveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpLeaveLayoutBinding)bind(component, view, R.layout.hp_leave_layout);
  }
}
