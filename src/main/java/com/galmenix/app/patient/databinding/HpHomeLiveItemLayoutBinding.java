/*
 * Declares the typed view handles and the view model slot for one live-entry item. Code outside
 * the implementation gets an instance only through the inflate or bind factories. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with the same layout resource. The overloads
 * without a component pass DataBindingUtil's default one. After setViewModel, the implementation
 * schedules a rebind that copies the model's listener and text onto these views.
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
import com.galmenix.app.patient.module.manager.widget.LiveItemVM;

/**
 * Binding for hp_home_live_item_layout, one live entry of the home header: a click on the card
 * runs the view model's onClick and the message shows the view model's mMessage.
 */
public abstract class HpHomeLiveItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.layout.QMUILinearLayout mainContent;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView stateIcon;

  @NonNull
  public final android.widget.TextView message;

  /**
   * The four views arrive already found and cast by the implementation from its bindings array.
   * They are final, so each handle stays tied to one inflated view for the life of the binding.
   */
  protected HpHomeLiveItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.qmuiteam.qmui.layout.QMUILinearLayout mainContent, android.widget.ImageView icon, android.widget.ImageView stateIcon, android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.icon = icon;
    this.stateIcon = stateIcon;
    this.message = message;
  }

  /**
   * Null until setViewModel runs. A null model leaves the card with a null click listener and the
   * message with null text.
   */
  @Nullable
  protected LiveItemVM mViewModel;

  public abstract void setViewModel(@Nullable LiveItemVM viewModel);

  @Nullable
  public LiveItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpHomeLiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpHomeLiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters for the new view
    // but does not receive it as a child.
    return ViewDataBinding.<HpHomeLiveItemLayoutBinding>inflateInternal(inflater, R.layout.hp_home_live_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpHomeLiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpHomeLiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not resolved against one and the
    // returned view is left detached.
    return ViewDataBinding.<HpHomeLiveItemLayoutBinding>inflateInternal(inflater, R.layout.hp_home_live_item_layout, null, false, component);
  }

  public static HpHomeLiveItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpHomeLiveItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpHomeLiveItemLayoutBinding)bind(component, view, R.layout.hp_home_live_item_layout);
  }
}
