/*
 * Exposes typed references to the views of the activity_add_suc screen together with its
 * MemberAddSucVM view model. inflate builds a new view tree and its binding, and bind wraps a view
 * that is already inflated; the overloads without a component use the default DataBindingUtil
 * component. The constructor only stores the view references. A subclass implements setViewModel,
 * and that implementation decides how the view model reaches the views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.family.viewModel.MemberAddSucVM;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityAddSucBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton buttonAddSucIcon;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final LinearLayout buttonShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvAddMemberTitle;

  @NonNull
  public final TextView tvAddSucHint;

  @NonNull
  public final TextView tvAddSucSuccess;

  /**
   * Written by the subclass's setViewModel; it stays null until a view model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected MemberAddSucVM mViewModel;

  /**
   * Each view argument is kept in a final public field, and callers use these fields instead of
   * findViewById.
   */
  protected ActivityAddSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton buttonAddSucIcon, Button buttonBack, LinearLayout buttonShare, Toolbar toolbar,
      LinearLayout toolbarLayout, TextView tvAddMemberTitle, TextView tvAddSucHint,
      TextView tvAddSucSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddSucIcon = buttonAddSucIcon;
    this.buttonBack = buttonBack;
    this.buttonShare = buttonShare;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAddMemberTitle = tvAddMemberTitle;
    this.tvAddSucHint = tvAddSucHint;
    this.tvAddSucSuccess = tvAddSucSuccess;
  }

  public abstract void setViewModel(@Nullable MemberAddSucVM viewModel);

  @Nullable
  public MemberAddSucVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the activity_add_suc layout id. The two-argument inflate
    // below passes a null root and false, so its result is not attached to a parent.
    return ViewDataBinding.<ActivityAddSucBinding>inflateInternal(inflater, R.layout.activity_add_suc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSucBinding>inflateInternal(inflater, R.layout.activity_add_suc, null, false, component);
  }

  public static ActivityAddSucBinding bind(@NonNull View view) {
    // The view passed in should come from the activity_add_suc layout, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSucBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddSucBinding)bind(component, view, R.layout.activity_add_suc);
  }
}
