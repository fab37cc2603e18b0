/*
 * Ties the hp_card_expert_video layout, whose only exposed view is a CardExpertView, to a
 * CardExpertVM. Static factories inflate the layout or bind an existing view. Overloads without a
 * component use DataBindingUtil's default component and forward to the component-taking versions,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.hp_card_expert_video. setModel
 * is abstract; getModel returns the stored model, null until set.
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
import com.galmenix.app.patient.module.card.viewModel.CardExpertVM;
import com.galmenix.app.patient.module.card.widget.CardExpertView;

public abstract class HpCardExpertVideoBinding extends ViewDataBinding {
  @NonNull
  public final CardExpertView info;

  @Bindable
  protected CardExpertVM mModel;

  /**
   * Receives the CardExpertView found in the inflated hierarchy and passes the observed-field
   * count on to ViewDataBinding.
   */
  protected HpCardExpertVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardExpertView info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
  }

  public abstract void setModel(@Nullable CardExpertVM model);

  @Nullable
  public CardExpertVM getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardExpertVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardExpertVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardExpertVideoBinding>inflateInternal(inflater, R.layout.hp_card_expert_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no layout parameters from a container until the
   * caller adds it.
   */
  @NonNull
  public static HpCardExpertVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardExpertVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HpCardExpertVideoBinding>inflateInternal(inflater, R.layout.hp_card_expert_video, null, false, component);
  }

  public static HpCardExpertVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from hp_card_expert_video.
   */
  @Deprecated
  public static HpCardExpertVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpCardExpertVideoBinding)bind(component, view, R.layout.hp_card_expert_video);
  }
}
