/*
 * Gives typed access to the in-app browser's views: the toolbar title and translate label, the
 * load progress bar, the status layout and the web view. Nothing is bound from a model, so whoever
 * holds the binding drives these views directly. An instance comes from an inflate overload or,
 * for a view already inflated from this layout, from bind. The short overloads pass the default
 * binding component on to the deprecated forms that take one.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.uikit.browser.HHWebView;

/**
 * Binding for activity_hpbrowser, the in-app browser: toolbar with title and translate
 * button, load progress, and the web view inside a loading/error status layout.
 */
public abstract class ActivityHpbrowserBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout status;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView translate;

  @NonNull
  public final HHWebView webView;

  @NonNull
  public final ProgressBar webviewProgressbar;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; the
   * subclass passes slots 5, 2, 1, 3, 6 and 4 to match.
   */
  protected ActivityHpbrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressRelativeLayout status, TextView title, Toolbar toolbar, TextView translate, HHWebView webView, ProgressBar webviewProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.title = title;
    this.toolbar = toolbar;
    this.translate = translate;
    this.webView = webView;
    this.webviewProgressbar = webviewProgressbar;
  }

  @NonNull
  public static ActivityHpbrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpbrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, adding it is left to
    // the caller.
    return ViewDataBinding.<ActivityHpbrowserBinding>inflateInternal(inflater, R.layout.activity_hpbrowser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpbrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpbrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view has no parent layout parameters until the caller places
    // it.
    return ViewDataBinding.<ActivityHpbrowserBinding>inflateInternal(inflater, R.layout.activity_hpbrowser, null, false, component);
  }

  public static ActivityHpbrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpbrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the cast matches that
    // layout.
    return (ActivityHpbrowserBinding)bind(component, view, R.layout.activity_hpbrowser);
  }
}
