/*
 * Declares the add button, the included toolbar binding and the DrugCountVM variable for the
 * drug-count layout, plus static factories that inflate or bind it. Every inflate overload ends in
 * inflateInternal with activity_drug_add_count_layout; the shorter overloads pass the default
 * binding component. Subclasses supply setViewModel and store the value in mViewModel for
 * getViewModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.drug.DrugCountVM;

public abstract class ActivityDrugAddCountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  /**
   * Typed as the toolbar's own binding, so the toolbar's bound views are reached through it rather
   * than as plain views.
   */
  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  /**
   * Holds the value last given to setViewModel; null until one is set.
   */
  @Bindable
  protected DrugCountVM mViewModel;

  /**
   * _localFieldCount sizes the table of observed objects the superclass tracks.
   */
  protected ActivityDrugAddCountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addBtn, HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable DrugCountVM viewModel);

  @Nullable
  public DrugCountVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDrugAddCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrugAddCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrugAddCountLayoutBinding>inflateInternal(inflater, R.layout.activity_drug_add_count_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrugAddCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrugAddCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityDrugAddCountLayoutBinding>inflateInternal(inflater, R.layout.activity_drug_add_count_layout, null, false, component);
  }

  public static ActivityDrugAddCountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrugAddCountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding made for the given view to this type.
    return (ActivityDrugAddCountLayoutBinding)bind(component, view, R.layout.activity_drug_add_count_layout);
  }
}
