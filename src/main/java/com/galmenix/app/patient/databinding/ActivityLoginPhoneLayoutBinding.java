/*
 * Typed handle on the phone-number login layout and its bindable LoginViewModel. The views are the
 * toolbar and title, the country picker row, the phone input, a protocol checkbox with its
 * span-touch text, and a tips line. setViewModel is left abstract so the concrete binding can
 * register observers and schedule a rebind, while getViewModel just returns the stored field. All
 * inflate overloads resolve to inflateInternal for R.layout.activity_login_phone_layout, and bind
 * wraps an inflated view of that layout.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.galmenix.android.uikit.widget.HHEditText;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.user.viewModel.LoginViewModel;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class ActivityLoginPhoneLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cTitle;

  @NonNull
  public final CheckBox checkProtocol;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final QMUISpanTouchFixTextView hhLoginProtocol;

  @NonNull
  public final HHEditText input;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final PercentRelativeLayout parentLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views arrive in a fixed order that the subclass must follow. _localFieldCount tells the
   * base class how many observable slots to reserve, which is 6 in the concrete binding.
   */
  protected ActivityLoginPhoneLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cTitle, CheckBox checkProtocol, RelativeLayout countryLayout,
      QMUISpanTouchFixTextView hhLoginProtocol, HHEditText input, LinearLayout mainLayout,
      PercentRelativeLayout parentLayout, TextView tips, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cTitle = cTitle;
    this.checkProtocol = checkProtocol;
    this.countryLayout = countryLayout;
    this.hhLoginProtocol = hhLoginProtocol;
    this.input = input;
    this.mainLayout = mainLayout;
    this.parentLayout = parentLayout;
    this.tips = tips;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding stores the model in mViewModel, registers it for change events, marks its
   * dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The parent lends layout parameters to the root even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPhoneLayoutBinding>inflateInternal(inflater, R.layout.activity_login_phone_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // itself.
    return ViewDataBinding.<ActivityLoginPhoneLayoutBinding>inflateInternal(inflater, R.layout.activity_login_phone_layout, null, false, component);
  }

  public static ActivityLoginPhoneLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must come from this layout.
    return (ActivityLoginPhoneLayoutBinding)bind(component, view, R.layout.activity_login_phone_layout);
  }
}
