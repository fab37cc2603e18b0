/*
 * Gives typed access to the hp_card_banner views, exposing the cover image and holding a
 * CardBannerVM model. inflate and bind go through ViewDataBinding with this layout id. The
 * concrete binding created for that id implements setModel and pushes the model's name, title
 * visibility and click handling onto the views.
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
import com.galmenix.app.patient.module.card.viewModel.CardBannerVM;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class HpCardBannerBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView cover;

  /**
   * The concrete binding reads this at each rebind, so replacing it takes effect on the next pass,
   * not at once.
   */
  @Bindable
  protected CardBannerVM mModel;

  protected HpCardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  public abstract void setModel(CardBannerVM model);

  public CardBannerVM getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; attachToRoot decides whether the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardBannerBinding>inflateInternal(inflater, R.layout.hp_card_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller adds the returned view to a container.
    return ViewDataBinding.<HpCardBannerBinding>inflateInternal(inflater, R.layout.hp_card_banner, null, false, component);
  }

  public static HpCardBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from hp_card_banner; the cast relies on the binding created for that
    // layout id.
    return (HpCardBannerBinding)bind(component, view, R.layout.hp_card_banner);
  }
}
