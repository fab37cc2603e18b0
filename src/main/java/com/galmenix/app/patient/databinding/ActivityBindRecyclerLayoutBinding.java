/*
 * Exposes the views of the activity_bind_recycler_layout screen: a loading container, a
 * RecyclerView, and the binding of an included toolbar layout. No view model is declared, so the
 * class only inflates or wraps the layout and stores the view references. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.R;

public abstract class ActivityBindRecyclerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout hpLoading;

  @NonNull
  public final RecyclerView hpRecycler;

  /**
   * A nested binding for an included layout rather than a plain view; the subclass keeps its state
   * and lifecycle in step with this binding.
   */
  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  /**
   * The constructor only assigns fields. The concrete subclass registers the nested toolbar
   * binding and schedules the first bind.
   */
  protected ActivityBindRecyclerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressRelativeLayout hpLoading, RecyclerView hpRecycler,
      HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpLoading = hpLoading;
    this.hpRecycler = hpRecycler;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityBindRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id. The two-argument inflate
    // below uses a null root and false, so the result has no parent.
    return ViewDataBinding.<ActivityBindRecyclerLayoutBinding>inflateInternal(inflater, R.layout.activity_bind_recycler_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindRecyclerLayoutBinding>inflateInternal(inflater, R.layout.activity_bind_recycler_layout, null, false, component);
  }

  public static ActivityBindRecyclerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindRecyclerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated activity_bind_recycler_layout, because the result
    // is cast to this type.
    return (ActivityBindRecyclerLayoutBinding)bind(component, view, R.layout.activity_bind_recycler_layout);
  }
}
