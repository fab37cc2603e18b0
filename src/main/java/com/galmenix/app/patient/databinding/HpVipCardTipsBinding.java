/*
 * Gives typed access to the single TextView of the hp_vip_card_tips layout. Every inflate and bind
 * overload resolves to the ViewDataBinding helpers with R.layout.hp_vip_card_tips. The variants
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass assigns
 * hpVipDiscountTips once, through the protected constructor.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * Binding for hp_vip_card_tips, the discount tip included in the membership cards; its owner sets
 * the text and shows or hides the root.
 */
public abstract class HpVipCardTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView hpVipDiscountTips;

  protected HpVipCardTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hpVipDiscountTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpVipDiscountTips = hpVipDiscountTips;
  }

  @NonNull
  public static HpVipCardTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpVipCardTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tip is added to root; a non-null root also supplies its
    // layout parameters.
    return ViewDataBinding.<HpVipCardTipsBinding>inflateInternal(inflater, R.layout.hp_vip_card_tips, root, attachToRoot, component);
  }

  @NonNull
  public static HpVipCardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpVipCardTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<HpVipCardTipsBinding>inflateInternal(inflater, R.layout.hp_vip_card_tips, null, false, component);
  }

  public static HpVipCardTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpVipCardTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an hp_vip_card_tips layout for the cast to match.
    return (HpVipCardTipsBinding)bind(component, view, R.layout.hp_vip_card_tips);
  }
}
