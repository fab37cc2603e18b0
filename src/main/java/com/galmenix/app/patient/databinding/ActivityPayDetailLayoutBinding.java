/*
 * Declares the binding for the pay-detail layout. It exposes a QMUITabSegment, a ViewPager and the
 * binding of an included toolbar layout as final fields that the constructor sets once. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_pay_detail_layout, and bind attaches to a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galmenix.app.patient.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public abstract class ActivityPayDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final QMUITabSegment hpTab;

  @NonNull
  public final ViewPager hpViewpager;

  /**
   * This is the child binding of the included layout, not a View; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final HhCommonToolbarBinding toolbarLayout;

  protected ActivityPayDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUITabSegment hpTab, ViewPager hpViewpager, HhCommonToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpTab = hpTab;
    this.hpViewpager = hpViewpager;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityPayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_pay_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityPayDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_pay_detail_layout, null, false, component);
  }

  public static ActivityPayDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_pay_detail_layout inflation.
    return (ActivityPayDetailLayoutBinding)bind(component, view, R.layout.activity_pay_detail_layout);
  }
}
