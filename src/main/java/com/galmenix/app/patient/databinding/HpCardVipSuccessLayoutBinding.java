/*
 * Declares the typed binding for hp_card_vip_success_layout. It exposes four views found by id
 * (two bottom bars, the content container and a CardProductRightsView) and holds one
 * CardVipSuccess variable in mModel. A concrete subclass passes the views to the constructor in
 * that order and implements setModel, and getModel returns the stored model. The static inflate
 * and bind methods create or adopt the layout and fill in DataBindingUtil's default component when
 * none is given.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardVipSuccess;
import com.galmenix.app.patient.module.card.widget.CardProductRightsView;

/**
 * Binding for hp_card_vip_success_layout: a membership bought; the owner fills either the
 * content lines or the rights, and shows the matching bottom bar.
 */
public abstract class HpCardVipSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomNewLayout;

  @NonNull
  public final LinearLayout bottomOldLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardProductRightsView rights;

  @Bindable
  protected CardVipSuccess mModel;

  /**
   * The parameters are positional, and three of them share the LinearLayout type, so passing them
   * in another order would swap the bottom bars or the content view without any type error.
   */
  protected HpCardVipSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomNewLayout, LinearLayout bottomOldLayout, LinearLayout content, CardProductRightsView rights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNewLayout = bottomNewLayout;
    this.bottomOldLayout = bottomOldLayout;
    this.content = content;
    this.rights = rights;
  }

  /**
   * Implementations store the model and queue a rebind, which sets one text and the click listener
   * of both bottom bars.
   */
  public abstract void setModel(@Nullable CardVipSuccess model);

  @Nullable
  public CardVipSuccess getModel() {
    // Null until setModel is called.
    return mModel;
  }

  @NonNull
  public static HpCardVipSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardVipSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardVipSuccessLayoutBinding>inflateInternal(inflater, R.layout.hp_card_vip_success_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardVipSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardVipSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpCardVipSuccessLayoutBinding>inflateInternal(inflater, R.layout.hp_card_vip_success_layout, null, false, component);
  }

  public static HpCardVipSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardVipSuccessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpCardVipSuccessLayoutBinding)bind(component, view, R.layout.hp_card_vip_success_layout);
  }
}
