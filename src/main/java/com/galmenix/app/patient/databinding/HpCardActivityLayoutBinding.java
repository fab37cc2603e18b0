/*
 * Gives typed access to the hp_card_activity_layout view tree and its image view. Callers either
 * inflate the layout or wrap an already inflated view with bind. Both routes go through
 * ViewDataBinding, which creates the concrete binding for the layout id and returns it as this
 * abstract type.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class HpCardActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView image;

  protected HpCardActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static HpCardActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil. root supplies layout params, and
    // attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardActivityLayoutBinding>inflateInternal(inflater, R.layout.hp_card_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<HpCardActivityLayoutBinding>inflateInternal(inflater, R.layout.hp_card_activity_layout, null, false, component);
  }

  public static HpCardActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from hp_card_activity_layout; the cast relies on data binding
    // creating this layout's binding class for that id.
    return (HpCardActivityLayoutBinding)bind(component, view, R.layout.hp_card_activity_layout);
  }
}
