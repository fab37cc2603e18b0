/*
 * Exposes the age and sex TextViews of the hp_user_base_info layout together with the
 * UserInfoViewModel they display. The concrete subclass's setViewModel stores the view model in
 * mViewModel and schedules a rebind; getViewModel returns that field. Every static inflate and
 * bind overload resolves to the ViewDataBinding helpers for R.layout.hp_user_base_info. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import com.galmenix.app.patient.module.user.wiget.UserInfoViewModel;

/**
 * The age and sex rows show the view model's mAge and mSex.
 * Binding for hp_user_base_info.
 */
public abstract class HpUserBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView age;

  @NonNull
  public final android.widget.TextView sex;

  protected HpUserBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView age, android.widget.TextView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.sex = sex;
  }

  @Nullable
  protected UserInfoViewModel mViewModel;

  /**
   * The implementation stores the value in mViewModel, marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated rows are added to root; a non-null root also supplies
    // their layout parameters.
    return ViewDataBinding.<HpUserBaseInfoBinding>inflateInternal(inflater, R.layout.hp_user_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static HpUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpUserBaseInfoBinding>inflateInternal(inflater, R.layout.hp_user_base_info, null, false, component);
  }

  public static HpUserBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpUserBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpUserBaseInfoBinding)bind(component, view, R.layout.hp_user_base_info);
  }
}
