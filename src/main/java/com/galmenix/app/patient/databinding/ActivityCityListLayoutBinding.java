/*
 * Declares the typed views and the CitiesVM variable for the city-list layout, plus static
 * factories that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * activity_city_list_layout; the shorter overloads pass the default binding component. bind casts
 * the binding made for an existing view to this type. Subclasses supply setViewModel, which must
 * store the value in mViewModel for getViewModel to return it.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.address.viewModel.CitiesVM;

public abstract class ActivityCityListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hpCitySearch;

  @NonNull
  public final ImageView hpCloseBtn;

  @NonNull
  public final LinearLayout hpContentLayout;

  @NonNull
  public final RecyclerView hpRecycler;

  @NonNull
  public final WaveSideBar sideBar;

  /**
   * Holds the value last passed to setViewModel; it is null until one is set.
   */
  @Bindable
  protected CitiesVM mViewModel;

  /**
   * _localFieldCount sizes the table of observed objects the superclass tracks; the view arguments
   * come from the subclass's mapped slots.
   */
  protected ActivityCityListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hpCitySearch, ImageView hpCloseBtn, LinearLayout hpContentLayout,
      RecyclerView hpRecycler, WaveSideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpCitySearch = hpCitySearch;
    this.hpCloseBtn = hpCloseBtn;
    this.hpContentLayout = hpContentLayout;
    this.hpRecycler = hpRecycler;
    this.sideBar = sideBar;
  }

  public abstract void setViewModel(@Nullable CitiesVM viewModel);

  @Nullable
  public CitiesVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityListLayoutBinding>inflateInternal(inflater, R.layout.activity_city_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCityListLayoutBinding>inflateInternal(inflater, R.layout.activity_city_list_layout, null, false, component);
  }

  public static ActivityCityListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityListLayoutBinding)bind(component, view, R.layout.activity_city_list_layout);
  }
}
