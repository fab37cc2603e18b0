/*
 * Holds the icon and name views of the hp_card_expert_info layout and the CardExpertInfo they
 * display, plus static factories that inflate the layout or wrap an existing view. Each overload
 * without a component argument forwards to its component-taking counterpart with DataBindingUtil's
 * default component. That counterpart calls ViewDataBinding.inflateInternal or bind with
 * R.layout.hp_card_expert_info. setModel is abstract; getModel returns the field setModel writes,
 * which is null before the first call.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.widget.CardExpertInfo;

public abstract class HpCardExpertInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @Bindable
  protected CardExpertInfo mModel;

  /**
   * Stores the views found in the inflated hierarchy. _localFieldCount counts observed fields, and
   * the subclass passes 0.
   */
  protected HpCardExpertInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setModel(@Nullable CardExpertInfo model);

  @Nullable
  public CardExpertInfo getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardExpertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardExpertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardExpertInfoBinding>inflateInternal(inflater, R.layout.hp_card_expert_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static HpCardExpertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardExpertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HpCardExpertInfoBinding>inflateInternal(inflater, R.layout.hp_card_expert_info, null, false, component);
  }

  public static HpCardExpertInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from hp_card_expert_info.
   */
  @Deprecated
  public static HpCardExpertInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpCardExpertInfoBinding)bind(component, view, R.layout.hp_card_expert_info);
  }
}
