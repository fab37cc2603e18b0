/*
 * Declares the typed binding for the shared toolbar layout: an androidx Toolbar and a plain View,
 * both final and set once in the constructor. The static inflate and bind overloads load or wrap
 * hp_bind_system_toolbar. The shorter forms supply DataBindingUtil's default component and
 * delegate to the deprecated forms, which call inflateInternal or ViewDataBinding.bind. No
 * bindable variable is declared, so callers work with the two views directly.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for hp_bind_system_toolbar, the toolbar included at the top of many screens, with the
 * line under it.
 */
public abstract class HpBindSystemToolbarBinding extends ViewDataBinding {
  @NonNull
  public final View hpToolbarLine;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come line first and toolbar second, while the layout map has the toolbar at slot 1
   * and the line at slot 2, so a subclass must swap them when calling this constructor.
   */
  protected HpBindSystemToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, View hpToolbarLine, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpToolbarLine = hpToolbarLine;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HpBindSystemToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpBindSystemToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the toolbar layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HpBindSystemToolbarBinding>inflateInternal(inflater, R.layout.hp_bind_system_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static HpBindSystemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpBindSystemToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<HpBindSystemToolbarBinding>inflateInternal(inflater, R.layout.hp_bind_system_toolbar, null, false, component);
  }

  public static HpBindSystemToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpBindSystemToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an hp_bind_system_toolbar layout.
    return (HpBindSystemToolbarBinding)bind(component, view, R.layout.hp_bind_system_toolbar);
  }
}
