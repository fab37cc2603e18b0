/*
 * Declares the typed binding for the hp_card_video layout. cover exposes its ImageView directly,
 * and mModel holds a CardVideoVM that concrete subclasses set and getModel returns. The static
 * inflate overloads create the layout with or without a parent, and bind attaches to a view
 * already inflated from it. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardVideoVM;

/**
 * Binding for hp_card_video: a video card; its owner loads the cover, the model gives the click.
 */
public abstract class HpCardVideoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped by id; no model value is bound to it.
   */
  @NonNull
  public final ImageView cover;

  @Bindable
  protected CardVideoVM mModel;

  protected HpCardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  /**
   * Implementations store the model and schedule a rebind, so the card's click listener changes on
   * the next binding pass.
   */
  public abstract void setModel(@Nullable CardVideoVM model);

  @Nullable
  public CardVideoVM getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<HpCardVideoBinding>inflateInternal(inflater, R.layout.hp_card_video, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpCardVideoBinding>inflateInternal(inflater, R.layout.hp_card_video, null, false, component);
  }

  public static HpCardVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpCardVideoBinding)bind(component, view, R.layout.hp_card_video);
  }
}
