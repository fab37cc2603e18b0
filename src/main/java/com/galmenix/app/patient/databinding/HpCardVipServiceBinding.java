/*
 * Declares the typed binding for hp_card_vip_service around one CardBuyService variable, which a
 * concrete subclass stores in mModel through setModel and getModel reads back. The inflate
 * overloads create the layout, attached to a parent or not, and bind adopts a view that is already
 * inflated. Each path without a component argument delegates with
 * DataBindingUtil.getDefaultComponent().
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardBuyService;

/**
 * Binding for hp_card_vip_service: a service card with its title and a button that works
 * only while the model allows it.
 */
public abstract class HpCardVipServiceBinding extends ViewDataBinding {
  @Bindable
  protected CardBuyService mModel;

  protected HpCardVipServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Takes effect on the next binding pass; passing null leaves the button disabled and not
   * clickable.
   */
  public abstract void setModel(@Nullable CardBuyService model);

  @Nullable
  public CardBuyService getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardVipServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardVipServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardVipServiceBinding>inflateInternal(inflater, R.layout.hp_card_vip_service, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardVipServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpCardVipServiceBinding>inflateInternal(inflater, R.layout.hp_card_vip_service, null, false, component);
  }

  public static HpCardVipServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardVipServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Adopts a view already inflated from hp_card_vip_service and casts the result to this type.
    return (HpCardVipServiceBinding)bind(component, view, R.layout.hp_card_vip_service);
  }
}
