/*
 * Declares the typed view holder for the hot-cities layout, whose only exposed view is the
 * RecyclerView hpHotRecycler. The static inflate and bind overloads all resolve to
 * R.layout.hp_city_hots_layout, and those without a component argument use DataBindingUtil's
 * default component.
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

import com.galmenix.app.patient.R;

/**
 * Abstract, so callers get a concrete subclass through inflate or bind.
 */
public abstract class HpCityHotsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hpHotRecycler;

  /**
   * The subclass passes in its observable slot count and the RecyclerView already taken from its
   * bindings array.
   */
  protected HpCityHotsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hpHotRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpHotRecycler = hpHotRecycler;
  }

  @NonNull
  public static HpCityHotsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpCityHotsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates hp_city_hots_layout and creates its binding in one step.
    return ViewDataBinding.<HpCityHotsLayoutBinding>inflateInternal(inflater, R.layout.hp_city_hots_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpCityHotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpCityHotsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller adds the root view where it is needed.
    return ViewDataBinding.<HpCityHotsLayoutBinding>inflateInternal(inflater, R.layout.hp_city_hots_layout, null, false, component);
  }

  public static HpCityHotsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HpCityHotsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from hp_city_hots_layout instead of inflating a new
    // one.
    return (HpCityHotsLayoutBinding)bind(component, view, R.layout.hp_city_hots_layout);
  }
}
