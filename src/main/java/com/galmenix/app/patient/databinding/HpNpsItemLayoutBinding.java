/*
 * Wraps one score cell of the recommendation scale layout, exposing its single text view and the
 * standard factories that inflate or bind it. No variables are declared, so whatever the cell
 * shows comes from the layout or from code using the handle.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for hp_nps_item_layout: one score of the recommendation scale.
 */
public abstract class HpNpsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hpNpsItem;

  /**
   * Takes the text view the implementation cast from slot 1; the final field never points
   * elsewhere afterward.
   */
  protected HpNpsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hpNpsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpNpsItem = hpNpsItem;
  }

  @NonNull
  public static HpNpsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpNpsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All factory paths end here or in bind, passing hp_nps_item_layout so that the implementation
    // class for this layout is created.
    return ViewDataBinding.<HpNpsItemLayoutBinding>inflateInternal(inflater, R.layout.hp_nps_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpNpsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpNpsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<HpNpsItemLayoutBinding>inflateInternal(inflater, R.layout.hp_nps_item_layout, null, false, component);
  }

  public static HpNpsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpNpsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpNpsItemLayoutBinding)bind(component, view, R.layout.hp_nps_item_layout);
  }
}
