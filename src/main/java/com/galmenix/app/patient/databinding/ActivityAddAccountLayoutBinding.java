/*
 * Abstract data-binding class for activity_add_account_layout: it exposes the title TextView, the
 * binding of the included toolbar layout and a bindable AddAccountVM, plus static inflate and bind
 * factories. ActivityAddAccountLayoutBindingImpl implements setViewModel and performs the binding.
 * The factories without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.health.account.AddAccountVM;

public abstract class ActivityAddAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hpRTitle;

  /**
   * A nested binding for the included hp_bind_system_toolbar layout, not a View.
   */
  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  /**
   * Written by setViewModel in the subclass; null until a view model is set.
   */
  @Bindable
  protected AddAccountVM mViewModel;

  protected ActivityAddAccountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hpRTitle, HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpRTitle = hpRTitle;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable AddAccountVM viewModel);

  @Nullable
  public AddAccountVM getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAddAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccountLayoutBinding>inflateInternal(inflater, R.layout.activity_add_account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAccountLayoutBinding>inflateInternal(inflater, R.layout.activity_add_account_layout, null, false, component);
  }

  /**
   * Binds an already-inflated activity_add_account_layout root instead of inflating a new one.
   */
  public static ActivityAddAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAccountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddAccountLayoutBinding)bind(component, view, R.layout.activity_add_account_layout);
  }
}
