/*
 * Declares the binding for an expert's detail header, which exposes the icon ImageView and holds
 * one bindable ExpertDetailViewModel. Static inflate methods create the view from
 * hp_expert_detail_view together with its binding. Static bind methods wrap a view that has
 * already been inflated. The overloads without a component use DataBindingUtil's default component
 * and delegate to the deprecated overloads that accept one.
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
import com.galmenix.app.patient.module.expert.viewModel.ExpertDetailViewModel;

/**
 * Binding for hp_expert_detail_view: the head of an expert page with photo, name,
 * department, hospital and rating.
 */
public abstract class HpExpertDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  protected ExpertDetailViewModel mViewModel;

  /**
   * The icon is the only view exposed as a field; the subclass supplies it.
   */
  protected HpExpertDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setViewModel(@Nullable ExpertDetailViewModel viewModel);

  @Nullable
  public ExpertDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root, optionally attaching the view to it, with the default binding component.
   */
  @NonNull
  public static HpExpertDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout hp_expert_detail_view through ViewDataBinding.inflateInternal and
   * returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static HpExpertDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpExpertDetailViewBinding>inflateInternal(inflater, R.layout.hp_expert_detail_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach the view, so layout params from a parent are not
   * applied.
   */
  @NonNull
  public static HpExpertDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpExpertDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpExpertDetailViewBinding>inflateInternal(inflater, R.layout.hp_expert_detail_view, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component, instead of inflating a new one.
   */
  public static HpExpertDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpExpertDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by the hp_expert_detail_view layout id; the cast assumes the view was inflated from
    // that layout.
    return (HpExpertDetailViewBinding)bind(component, view, R.layout.hp_expert_detail_view);
  }
}
