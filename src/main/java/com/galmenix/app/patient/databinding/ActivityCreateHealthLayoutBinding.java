/*
 * Gives typed access to the create-health-record layout's photo view and toolbar, and holds the
 * view model that the implementing subclass binds into the rest of the layout. An instance comes
 * from an inflate overload, which builds the layout, or from bind, which wraps a view already
 * inflated from it. Each short overload passes the default binding component on to the deprecated
 * form that takes one. The view model is set through setViewModel and read back through
 * getViewModel.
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
import com.galmenix.app.patient.medicRecords.widget.RecordPhotoView;
import com.galmenix.app.patient.module.health.viewModel.CreateVM;

/**
 * Binding for activity_create_health_layout: a new health record with the member name, the
 * description, the photos, the DICOM and pathology choices with their help links, and submit.
 */
public abstract class ActivityCreateHealthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecordPhotoView record;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the implementing setViewModel, which also marks the binding dirty; getViewModel
   * only reads it and does not trigger a rebind.
   */
  @Bindable
  protected CreateVM mViewModel;

  /**
   * The count tells the base class how many observable slots to track; the implementation passes
   * 3.
   */
  protected ActivityCreateHealthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecordPhotoView record, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.record = record;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CreateVM viewModel);

  @Nullable
  public CreateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateHealthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateHealthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityCreateHealthLayoutBinding>inflateInternal(inflater, R.layout.activity_create_health_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateHealthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateHealthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the root view has no parent layout parameters until the caller places
    // it in a container.
    return ViewDataBinding.<ActivityCreateHealthLayoutBinding>inflateInternal(inflater, R.layout.activity_create_health_layout, null, false, component);
  }

  public static ActivityCreateHealthLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateHealthLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the cast matches that
    // layout.
    return (ActivityCreateHealthLayoutBinding)bind(component, view, R.layout.activity_create_health_layout);
  }
}
