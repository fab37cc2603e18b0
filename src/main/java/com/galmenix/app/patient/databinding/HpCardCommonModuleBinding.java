/*
 * Typed handle on the inflated hp_card_common_module layout. The static inflate and bind methods
 * get the binding for that layout id through ViewDataBinding. The subclass's setModel stores a
 * CardCommon and schedules the view update, and getModel hands back that same object.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardCommon;

/**
 * Binding for hp_card_common_module: up to three lines of content and, when the card has a
 * detail page, its bottom title.
 */
public abstract class HpCardCommonModuleBinding extends ViewDataBinding {
  /**
   * Found by view id rather than filled from the model. The subclass never writes to it, so any
   * children or styling come from whoever holds the binding.
   */
  @NonNull
  public final LinearLayout mainContent;

  /**
   * Last value passed to setModel, and null until then. The subclass reads it on each rebind.
   */
  @Bindable
  protected CardCommon mModel;

  protected HpCardCommonModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
  }

  public abstract void setModel(@Nullable CardCommon model);

  @Nullable
  public CardCommon getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardCommonModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null. With attachToRoot false the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardCommonModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardCommonModuleBinding>inflateInternal(inflater, R.layout.hp_card_common_module, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardCommonModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardCommonModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the new root comes back detached and gets no parent layout params. The
    // caller must add it to a view tree.
    return ViewDataBinding.<HpCardCommonModuleBinding>inflateInternal(inflater, R.layout.hp_card_common_module, null, false, component);
  }

  public static HpCardCommonModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardCommonModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from hp_card_common_module for this cast to hold.
    return (HpCardCommonModuleBinding)bind(component, view, R.layout.hp_card_common_module);
  }
}
