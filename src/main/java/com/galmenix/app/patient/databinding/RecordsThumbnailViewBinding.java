/*
 * Declares the binding type for the records_thumbnail_view layout: it holds the four views that a
 * subclass writes, the current ThumbnailViewModel, and static helpers that inflate the layout or
 * attach to an already inflated view. The helpers without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout resource
 * to ViewDataBinding.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class RecordsThumbnailViewBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView bottom;

  @NonNull
  public final QMUIRadiusImageView center;

  @NonNull
  public final TextView text;

  @NonNull
  public final QMUIRadiusImageView top;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns null until one is set.
   */
  @Bindable
  protected ThumbnailViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the four views arrive
   * already found in the layout, in the order bottom, center, text, top.
   */
  protected RecordsThumbnailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView bottom, QMUIRadiusImageView center, TextView text,
      QMUIRadiusImageView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.center = center;
    this.text = text;
    this.top = top;
  }

  /**
   * Implementations register the model for change tracking and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ThumbnailViewModel viewModel);

  @Nullable
  public ThumbnailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static RecordsThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RecordsThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordsThumbnailViewBinding>inflateInternal(inflater, R.layout.records_thumbnail_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static RecordsThumbnailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RecordsThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordsThumbnailViewBinding>inflateInternal(inflater, R.layout.records_thumbnail_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from records_thumbnail_view instead of inflating a new one.
   */
  public static RecordsThumbnailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RecordsThumbnailViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordsThumbnailViewBinding)bind(component, view, R.layout.records_thumbnail_view);
  }
}
