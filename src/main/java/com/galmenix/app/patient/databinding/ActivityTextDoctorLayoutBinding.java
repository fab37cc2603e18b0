/*
 * Abstract binding for the consultation page that exposes five views found by id: the toolbar, its
 * divider line, the status layout, the web view and the load progress bar. It declares no binding
 * variable and tracks nothing itself. The inflate overloads create the tree from
 * R.layout.activity_text_doctor_layout and bind wraps an existing root; overloads without a
 * component use DataBindingUtil's default component.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Binding for activity_text_doctor_layout: the consultation page, a bridge web view inside a
 * loading/error status layout, under a toolbar with a progress bar.
 */
public abstract class ActivityTextDoctorLayoutBinding extends ViewDataBinding {
  /**
   * This field is typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View hpToolbarLine;

  @NonNull
  public final ProgressRelativeLayout status;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final ProgressBar webviewProgressbar;

  /**
   * A subclass must pass the views in this parameter order. hpToolbarLine accepts any View, so a
   * misplaced argument there, for example the web view, would still compile.
   */
  protected ActivityTextDoctorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View hpToolbarLine, ProgressRelativeLayout status, Toolbar toolbar, BridgeWebView webView, ProgressBar webviewProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpToolbarLine = hpToolbarLine;
    this.status = status;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webviewProgressbar = webviewProgressbar;
  }

  @NonNull
  public static ActivityTextDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated page is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityTextDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextDoctorLayoutBinding>inflateInternal(inflater, R.layout.activity_text_doctor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There is no parent here, so the root element's layout parameters take effect only once the
   * view is added to a container.
   */
  @NonNull
  @Deprecated
  public static ActivityTextDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextDoctorLayoutBinding>inflateInternal(inflater, R.layout.activity_text_doctor_layout, null, false, component);
  }

  public static ActivityTextDoctorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an activity_text_doctor_layout tree, since the binding is
   * looked up for that layout id.
   */
  @Deprecated
  public static ActivityTextDoctorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTextDoctorLayoutBinding)bind(component, view, R.layout.activity_text_doctor_layout);
  }
}
