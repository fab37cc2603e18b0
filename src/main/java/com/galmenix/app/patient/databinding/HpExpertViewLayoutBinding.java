/*
 * Declares the typed handle for an expert card. It exposes the avatar image and the tag view as
 * public fields for callers to fill, and holds a bindable ExpertInfo model whose setter a subclass
 * supplies. The inflate overloads all reach inflateInternal with the card's layout id, and the
 * short forms use DataBindingUtil's default component. bind wraps a view already inflated from
 * that layout.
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

import com.galmenix.android.uikit.widget.tagView.TagView;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.expert.viewModel.ExpertInfo;

/**
 * Binding for hp_expert_view_layout: the photo, name, department and hospital of an expert, and the
 * tags of the diseases treated.
 */
public abstract class HpExpertViewLayoutBinding extends ViewDataBinding {
  /**
   * Public because the binding never sets this image; callers load it themselves.
   */
  @NonNull
  public final ImageView avator;

  @NonNull
  public final TagView tags;

  @Bindable
  protected ExpertInfo mModel;

  protected HpExpertViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avator, TagView tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avator = avator;
    this.tags = tags;
  }

  public abstract void setModel(@Nullable ExpertInfo model);

  @Nullable
  public ExpertInfo getModel() {
    return mModel;
  }

  @NonNull
  public static HpExpertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpExpertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload, which takes a component, is where the other inflate forms that
    // accept a root end up.
    return ViewDataBinding.<HpExpertViewLayoutBinding>inflateInternal(inflater, R.layout.hp_expert_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpExpertViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpExpertViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent; the caller must attach it.
    return ViewDataBinding.<HpExpertViewLayoutBinding>inflateInternal(inflater, R.layout.hp_expert_view_layout, null, false, component);
  }

  public static HpExpertViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpExpertViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (HpExpertViewLayoutBinding)bind(component, view, R.layout.hp_expert_view_layout);
  }
}
