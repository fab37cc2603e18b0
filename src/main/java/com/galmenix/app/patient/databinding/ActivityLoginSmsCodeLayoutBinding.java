/*
 * Typed handle on the SMS-code login layout and its bindable LoginViewModel. The views are the
 * toolbar and title, a code input, the next button and a text view named vmsText. setViewModel is
 * abstract for a concrete binding to fill, and getViewModel returns the stored model. Every
 * inflate overload funnels into inflateInternal with R.layout.activity_login_sms_code_layout, and
 * bind wraps an already inflated view of that layout.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.uikit.widget.HHEditText;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.user.viewModel.LoginViewModel;

public abstract class ActivityLoginSmsCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HHEditText input;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView vmsText;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views must be passed in this order. _localFieldCount reserves the observable slots the
   * concrete binding uses.
   */
  protected ActivityLoginSmsCodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HHEditText input, Button next, TextView title, Toolbar toolbar,
      TextView vmsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.next = next;
    this.title = title;
    this.toolbar = toolbar;
    this.vmsText = vmsText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginSmsCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through with the default component. The parent lends layout
    // parameters even when the root is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSmsCodeLayoutBinding>inflateInternal(inflater, R.layout.activity_login_sms_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSmsCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityLoginSmsCodeLayoutBinding>inflateInternal(inflater, R.layout.activity_login_sms_code_layout, null, false, component);
  }

  public static ActivityLoginSmsCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSmsCodeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (ActivityLoginSmsCodeLayoutBinding)bind(component, view, R.layout.activity_login_sms_code_layout);
  }
}
