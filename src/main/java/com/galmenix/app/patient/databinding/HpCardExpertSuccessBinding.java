/*
 * Exposes the hpWaitDoctor button and name text of the hp_card_expert_success layout and the
 * CardExpertDate they show, with static inflate and bind factories. Overloads without a component
 * use DataBindingUtil's default component and forward to the component-taking versions. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.hp_card_expert_success. setModel is
 * abstract; getModel returns the stored model, or null before any setModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardExpertDate;

public abstract class HpCardExpertSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button hpWaitDoctor;

  @NonNull
  public final TextView name;

  /**
   * Written by the subclass's setModel and read on every rebind.
   */
  @Bindable
  protected CardExpertDate mModel;

  /**
   * Takes views already found in the inflated hierarchy. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected HpCardExpertSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button hpWaitDoctor, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpWaitDoctor = hpWaitDoctor;
    this.name = name;
  }

  public abstract void setModel(@Nullable CardExpertDate model);

  @Nullable
  public CardExpertDate getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the root view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static HpCardExpertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardExpertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardExpertSuccessBinding>inflateInternal(inflater, R.layout.hp_card_expert_success, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardExpertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardExpertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HpCardExpertSuccessBinding>inflateInternal(inflater, R.layout.hp_card_expert_success, null, false, component);
  }

  public static HpCardExpertSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to hp_card_expert_success.
   */
  @Deprecated
  public static HpCardExpertSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpCardExpertSuccessBinding)bind(component, view, R.layout.hp_card_expert_success);
  }
}
