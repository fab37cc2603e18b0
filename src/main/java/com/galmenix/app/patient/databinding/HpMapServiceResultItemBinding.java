/*
 * Exposes the four named views of hp_map_service_result_item and holds the ServiceResultVM that a
 * row shows. The subclass's setViewModel stores the model, and getViewModel returns the stored
 * reference unchanged. The static inflate and bind overloads create or attach the binding with
 * this layout's id. When no component is given, they use the default one.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.map.viewModel.ServiceResultVM;

public abstract class HpMapServiceResultItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView tel;

  @Bindable
  protected ServiceResultVM mViewModel;

  /**
   * The subclass passes in the views it found; the layout's other views stay in the subclass's
   * private fields.
   */
  protected HpMapServiceResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, LinearLayout detailLayout, TextView discount, TextView tel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.detailLayout = detailLayout;
    this.discount = discount;
    this.tel = tel;
  }

  /**
   * Implementations store the model, which may be null, and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ServiceResultVM viewModel);

  @Nullable
  public ServiceResultVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpMapServiceResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpMapServiceResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpMapServiceResultItemBinding>inflateInternal(inflater, R.layout.hp_map_service_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static HpMapServiceResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpMapServiceResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<HpMapServiceResultItemBinding>inflateInternal(inflater, R.layout.hp_map_service_result_item, null, false, component);
  }

  public static HpMapServiceResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpMapServiceResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout's id on an already inflated view.
    return (HpMapServiceResultItemBinding)bind(component, view, R.layout.hp_map_service_result_item);
  }
}
