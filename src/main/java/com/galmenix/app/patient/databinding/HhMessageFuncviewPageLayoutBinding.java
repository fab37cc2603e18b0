/*
 * Gives typed access to the two views of the hh_message_funcview_page_layout layout: a ViewPager2
 * and the FuncIndicatorView placed with it. The layout binds no variables, so callers drive both
 * views themselves. The inflate overloads all reach ViewDataBinding.inflateInternal with that
 * layout resource; the bind overloads wrap a view already inflated from it.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galmenix.app.patient.R;

import sj.keyboard.widget.FuncIndicatorView;

public abstract class HhMessageFuncviewPageLayoutBinding extends ViewDataBinding {
  /**
   * Indicator that comes with the pager; this binding does not connect the two.
   */
  @NonNull
  public final FuncIndicatorView hhIndicatorView;

  @NonNull
  public final ViewPager2 hhPager;

  /**
   * The views arrive already located; this constructor only stores them in the public fields.
   */
  protected HhMessageFuncviewPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FuncIndicatorView hhIndicatorView, ViewPager2 hhPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhIndicatorView = hhIndicatorView;
    this.hhPager = hhPager;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the new view to root, false only
   * takes root's layout parameters.
   */
  @NonNull
  public static HhMessageFuncviewPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhMessageFuncviewPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhMessageFuncviewPageLayoutBinding>inflateInternal(inflater, R.layout.hh_message_funcview_page_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static HhMessageFuncviewPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhMessageFuncviewPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhMessageFuncviewPageLayoutBinding>inflateInternal(inflater, R.layout.hh_message_funcview_page_layout, null, false, component);
  }

  /**
   * The view must come from hh_message_funcview_page_layout.
   */
  public static HhMessageFuncviewPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhMessageFuncviewPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HhMessageFuncviewPageLayoutBinding)bind(component, view, R.layout.hh_message_funcview_page_layout);
  }
}
