/*
 * Abstract binding for the shared toolbar layout that exposes one Toolbar found by id and declares
 * no binding variable. The inflate overloads build the tree from R.layout.hh_common_toolbar and
 * bind wraps an existing root; overloads without a component argument use DataBindingUtil's
 * default component.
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

import com.galmenix.app.patient.R;

/**
 * Binding for hh_common_toolbar, a toolbar included at the top of a screen.
 */
public abstract class HhCommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing in this layout is observed.
   */
  protected HhCommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static HhCommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the toolbar tree is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static HhCommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhCommonToolbarBinding>inflateInternal(inflater, R.layout.hh_common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static HhCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element wait until the view
   * is added to a container.
   */
  @NonNull
  @Deprecated
  public static HhCommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HhCommonToolbarBinding>inflateInternal(inflater, R.layout.hh_common_toolbar, null, false, component);
  }

  public static HhCommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an hh_common_toolbar tree, because the binding is looked up for
   * that layout id.
   */
  @Deprecated
  public static HhCommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (HhCommonToolbarBinding)bind(component, view, R.layout.hh_common_toolbar);
  }
}
