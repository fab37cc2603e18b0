/*
 * Gives typed access to the four views of the hp_select_from_bottom_layout layout. Every static
 * inflate and bind overload resolves to the ViewDataBinding helpers with
 * R.layout.hp_select_from_bottom_layout. The variants without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass assigns the four final fields once,
 * through the protected constructor, so callers read the views from these fields instead of
 * looking them up.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;

/**
 * Binding for hp_select_from_bottom_layout: a bottom sheet with a title, a list of members,
 * the space for the add-member row, and a cancel button.
 */
public abstract class HpSelectFromBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout centerContent;

  /**
   * This binding sets no adapter or layout manager on the list; callers attach them to this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  protected HpSelectFromBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelBtn, LinearLayout centerContent, RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.centerContent = centerContent;
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public static HpSelectFromBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpSelectFromBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated sheet is added to root; a non-null root also supplies
    // its layout parameters.
    return ViewDataBinding.<HpSelectFromBottomLayoutBinding>inflateInternal(inflater, R.layout.hp_select_from_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpSelectFromBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpSelectFromBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters from the XML take effect only
    // once the caller adds it somewhere.
    return ViewDataBinding.<HpSelectFromBottomLayoutBinding>inflateInternal(inflater, R.layout.hp_select_from_bottom_layout, null, false, component);
  }

  public static HpSelectFromBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpSelectFromBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an hp_select_from_bottom_layout layout for the cast to match.
    return (HpSelectFromBottomLayoutBinding)bind(component, view, R.layout.hp_select_from_bottom_layout);
  }
}
