/*
 * Declares the typed binding for the member-selection layout: a background View, a title TextView,
 * a RecyclerView for the members, and a LinearLayout holding the camera TextView. The constructor
 * stores each view once in a final field, and no bindable variable exists. The inflate and bind
 * overloads load or wrap hp_call_select_member_layout. The shorter forms add DataBindingUtil's
 * default component and delegate to the deprecated forms, which end in inflateInternal or
 * ViewDataBinding.bind.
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
 * Binding for hp_call_select_member_layout: the member list shown before a call, over a
 * dimmed background, with the camera switch.
 */
public abstract class HpCallSelectMemberLayoutBinding extends ViewDataBinding {
  /**
   * Background view from slot 1 of the layout map. Any dimming or click handling for it is set up
   * elsewhere.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout bottomCameraSetting;

  @NonNull
  public final TextView hhCloseCamera;

  /**
   * Holds the member list. Its adapter and layout manager are not set here, so the owner must
   * attach both before rows appear.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selectTitle;

  /**
   * Parameters are ordered bg, bottomCameraSetting, hhCloseCamera, recycler, selectTitle, which
   * differs from the layout's slot order of 1, 4, 5, 3, 2. A subclass must map slots to parameters
   * by name, not by position.
   */
  protected HpCallSelectMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bg, LinearLayout bottomCameraSetting, TextView hhCloseCamera, RecyclerView recycler, TextView selectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottomCameraSetting = bottomCameraSetting;
    this.hhCloseCamera = hhCloseCamera;
    this.recycler = recycler;
    this.selectTitle = selectTitle;
  }

  @NonNull
  public static HpCallSelectMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCallSelectMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HpCallSelectMemberLayoutBinding>inflateInternal(inflater, R.layout.hp_call_select_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpCallSelectMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCallSelectMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the result, for example to a dialog or
    // window.
    return ViewDataBinding.<HpCallSelectMemberLayoutBinding>inflateInternal(inflater, R.layout.hp_call_select_member_layout, null, false, component);
  }

  public static HpCallSelectMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCallSelectMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an hp_call_select_member_layout layout.
    return (HpCallSelectMemberLayoutBinding)bind(component, view, R.layout.hp_call_select_member_layout);
  }
}
