/*
 * Gives typed access to the hp_card_text layout: cardText holds its TextView, and the static
 * inflate and bind methods create a binding for that layout or attach one to an existing view
 * through ViewDataBinding. The binding declares no model variable, so cardText is the only handle
 * onto the card's content.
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
 * Binding for hp_card_text: a card of formatted text.
 */
public abstract class HpCardTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardText;

  protected HpCardTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardText = cardText;
  }

  @NonNull
  public static HpCardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so every
    // entry point ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardTextBinding>inflateInternal(inflater, R.layout.hp_card_text, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<HpCardTextBinding>inflateInternal(inflater, R.layout.hp_card_text, null, false, component);
  }

  public static HpCardTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from hp_card_text and narrows the result to this type.
    return (HpCardTextBinding)bind(component, view, R.layout.hp_card_text);
  }
}
