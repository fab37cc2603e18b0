/*
 * Gives typed access to the first profile screen's sex radio button and toolbar. It also holds the
 * InitInfoViewModel whose birthday text, birthday flag and click handlers the implementing
 * subclass binds into the rest of the layout. An instance comes from an inflate overload or, for a
 * view already inflated from this layout, from bind. The short overloads pass the default binding
 * component on to the deprecated forms that take one.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.user.init.InitInfoViewModel;
import com.galmenix.app.patient.uikit.widget.radio.RadioButton;

/**
 * Binding for activity_init_first_layout, the first profile after registering: sex, birthday
 * (picked from a date dialog) and the next button.
 */
public abstract class ActivityInitFirstLayoutBinding extends ViewDataBinding {
  /**
   * RadioButton here is the app's own widget class, not the platform one, and no model value is
   * bound to it.
   */
  @NonNull
  public final RadioButton sexCheck;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the implementing setViewModel, which also marks the binding dirty and schedules a
   * pass; getViewModel only reads it.
   */
  @Bindable
  protected InitInfoViewModel mViewModel;

  /**
   * The subclass passes 2 observable slots, one for the birthday text and one for the flag that a
   * birthday has been chosen.
   */
  protected ActivityInitFirstLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton sexCheck, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sexCheck = sexCheck;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable InitInfoViewModel viewModel);

  @Nullable
  public InitInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInitFirstLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitFirstLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitFirstLayoutBinding>inflateInternal(inflater, R.layout.activity_init_first_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInitFirstLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitFirstLayoutBinding>inflateInternal(inflater, R.layout.activity_init_first_layout, null, false, component);
  }

  public static ActivityInitFirstLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInitFirstLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInitFirstLayoutBinding)bind(component, view, R.layout.activity_init_first_layout);
  }
}
