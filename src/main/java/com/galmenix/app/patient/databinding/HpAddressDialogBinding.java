/*
 * Declares the typed view holder for the address selection dialog: its title, back and cancel
 * texts, add button, list container, RecyclerView, and the confirm panel embedded as a nested
 * HpAddressConfirmLayoutBinding. It also holds the dialog's SelectVM. The subclass implements
 * setViewModel, and the static inflate and bind overloads all resolve to
 * R.layout.hp_address_dialog, using DataBindingUtil's default component when none is passed.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.address.viewModel.SelectVM;

public abstract class HpAddressDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button hpAddBtn;

  @NonNull
  public final TextView hpBack;

  @NonNull
  public final TextView hpCancel;

  @NonNull
  public final LinearLayout hpListContent;

  @NonNull
  public final RecyclerView hpRecycler;

  /**
   * A nested binding rather than a view: the confirm panel keeps its own binding, and its views
   * are reached through it, with its getRoot() being the panel itself.
   */
  @NonNull
  public final HpAddressConfirmLayoutBinding hpShowConfirm;

  @NonNull
  public final TextView hpTitle;

  @Bindable
  protected SelectVM mViewModel;

  protected HpAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button hpAddBtn, TextView hpBack, TextView hpCancel, LinearLayout hpListContent,
      RecyclerView hpRecycler, HpAddressConfirmLayoutBinding hpShowConfirm, TextView hpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpAddBtn = hpAddBtn;
    this.hpBack = hpBack;
    this.hpCancel = hpCancel;
    this.hpListContent = hpListContent;
    this.hpRecycler = hpRecycler;
    this.hpShowConfirm = hpShowConfirm;
    this.hpTitle = hpTitle;
  }

  /**
   * Implementations must store the VM in mViewModel and schedule a rebind, so the dialog's title,
   * listeners and visibility follow the new VM.
   */
  public abstract void setViewModel(@Nullable SelectVM viewModel);

  @Nullable
  public SelectVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component; root is only used for layout
    // parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding for hp_address_dialog, including the nested
    // confirm binding.
    return ViewDataBinding.<HpAddressDialogBinding>inflateInternal(inflater, R.layout.hp_address_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HpAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HpAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller decides where the dialog content goes.
    return ViewDataBinding.<HpAddressDialogBinding>inflateInternal(inflater, R.layout.hp_address_dialog, null, false, component);
  }

  public static HpAddressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HpAddressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from hp_address_dialog instead of inflating anew.
    return (HpAddressDialogBinding)bind(component, view, R.layout.hp_address_dialog);
  }
}
