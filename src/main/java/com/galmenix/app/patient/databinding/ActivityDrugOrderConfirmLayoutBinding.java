/*
 * Gives typed access to the views of the drug order confirmation layout and holds the ConfirmVM
 * that drives them. The constructor fills the eight public view fields once, and they are final
 * after that. The protected model field is written by setViewModel in the concrete subclass and
 * read back by getViewModel. Every static inflate and bind overload ends in ViewDataBinding with
 * the same layout resource; the shorter overloads pass DataBindingUtil's default component so
 * callers need not supply one.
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

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.drug.viewModel.ConfirmVM;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public abstract class ActivityDrugOrderConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hpBottomLayout;

  @NonNull
  public final LinearLayout hpPayLayout;

  @NonNull
  public final RecyclerView hpRecycler;

  @NonNull
  public final ProgressRelativeLayout hpStatus;

  @NonNull
  public final Button hpSubmitBtn;

  @NonNull
  public final TextView hpTips;

  @NonNull
  public final QMUILinkTextView tips;

  /**
   * This is the binding object of the included toolbar layout, not a plain view. The concrete
   * class passes invalidation, the lifecycle owner and rebinds on to it.
   */
  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  @Bindable
  protected ConfirmVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The concrete class
   * passes 7, one for each case in its onFieldChange.
   */
  protected ActivityDrugOrderConfirmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hpBottomLayout, LinearLayout hpPayLayout,
      RecyclerView hpRecycler, ProgressRelativeLayout hpStatus, Button hpSubmitBtn,
      TextView hpTips, QMUILinkTextView tips, HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpBottomLayout = hpBottomLayout;
    this.hpPayLayout = hpPayLayout;
    this.hpRecycler = hpRecycler;
    this.hpStatus = hpStatus;
    this.hpSubmitBtn = hpSubmitBtn;
    this.hpTips = hpTips;
    this.tips = tips;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations register the model for change tracking, mark it dirty and request a rebind,
   * rather than only storing it.
   */
  public abstract void setViewModel(@Nullable ConfirmVM viewModel);

  @Nullable
  public ConfirmVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDrugOrderConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrugOrderConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrugOrderConfirmLayoutBinding>inflateInternal(inflater, R.layout.activity_drug_order_confirm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrugOrderConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrugOrderConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from one.
    return ViewDataBinding.<ActivityDrugOrderConfirmLayoutBinding>inflateInternal(inflater, R.layout.activity_drug_order_confirm_layout, null, false, component);
  }

  public static ActivityDrugOrderConfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrugOrderConfirmLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Nothing is inflated here: view must already be the root of this layout, and the result is
    // cast to this binding type.
    return (ActivityDrugOrderConfirmLayoutBinding)bind(component, view, R.layout.activity_drug_order_confirm_layout);
  }
}
