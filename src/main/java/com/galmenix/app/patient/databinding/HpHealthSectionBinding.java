/*
 * Declares the typed handle for a health section header, exposing only its title text view so that
 * callers set the text themselves. It carries no model. The inflate overloads reach
 * inflateInternal with the section's layout id, and the short forms use DataBindingUtil's default
 * component. bind wraps a view already inflated from that layout.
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
 * Binding for hp_health_section.
 */
public abstract class HpHealthSectionBinding extends ViewDataBinding {
  /**
   * Located by id; the binding never writes to it.
   */
  @NonNull
  public final android.widget.TextView title;

  protected HpHealthSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static HpHealthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpHealthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpHealthSectionBinding>inflateInternal(inflater, R.layout.hp_health_section, root, attachToRoot, component);
  }

  @NonNull
  public static HpHealthSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpHealthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<HpHealthSectionBinding>inflateInternal(inflater, R.layout.hp_health_section, null, false, component);
  }

  public static HpHealthSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpHealthSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (HpHealthSectionBinding)bind(component, view, R.layout.hp_health_section);
  }
}
