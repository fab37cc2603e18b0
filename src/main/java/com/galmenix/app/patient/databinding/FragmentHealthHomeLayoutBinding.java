/*
 * Declares the typed binding for the health home layout, exposing its single web view. All inflate
 * and bind factories resolve through ViewDataBinding using the fragment_health_home_layout id. The
 * overloads without a component pass the default binding component.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.uikit.browser.HHWebView;

/**
 * Subclasses supply the view lookup and the rebinding logic. This class only holds the web view
 * reference.
 */
public abstract class FragmentHealthHomeLayoutBinding extends ViewDataBinding {

  @NonNull
  public final HHWebView healthWebView;

  /**
   * The web view is handed in already found by the subclass, and the field stays final for the
   * binding's lifetime.
   */
  protected FragmentHealthHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HHWebView healthWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.healthWebView = healthWebView;
  }

  @NonNull
  public static FragmentHealthHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for it. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragmentHealthHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_health_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentHealthHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_health_home_layout, null, false, component);
  }

  public static FragmentHealthHomeLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthHomeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that was inflated from this layout, then casts it to this
    // type.
    return (FragmentHealthHomeLayoutBinding)bind(component, view, R.layout.fragment_health_home_layout);
  }
}
