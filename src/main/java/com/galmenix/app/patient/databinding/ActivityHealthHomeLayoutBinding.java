/*
 * Gives typed access to the health-home screen's tab bar, toolbar and view pager; the layout binds
 * no variables, so these fields are the whole interface. An instance comes from an inflate
 * overload, which builds the layout, or from bind, which wraps a view already inflated from it.
 * The short overloads pass the default binding component on to the deprecated forms that take one.
 * Linking the tab bar to the pager is left to whoever holds the binding.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galmenix.app.patient.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

/**
 * Binding for activity_health_home_layout: toolbar, tab bar and the pager its tabs switch.
 */
public abstract class ActivityHealthHomeLayoutBinding extends ViewDataBinding {
  /**
   * Tab bar widget from the QMUI library; nothing in this binding connects it to viewPager.
   */
  @NonNull
  public final QMUITabSegment tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes 0 as the observable slot count, since nothing in this layout is observed.
   */
  protected ActivityHealthHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUITabSegment tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHealthHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityHealthHomeLayoutBinding>inflateInternal(inflater, R.layout.activity_health_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the root view has no parent layout parameters until the caller adds it
    // to a container.
    return ViewDataBinding.<ActivityHealthHomeLayoutBinding>inflateInternal(inflater, R.layout.activity_health_home_layout, null, false, component);
  }

  public static ActivityHealthHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the cast matches that
    // layout.
    return (ActivityHealthHomeLayoutBinding)bind(component, view, R.layout.activity_health_home_layout);
  }
}
