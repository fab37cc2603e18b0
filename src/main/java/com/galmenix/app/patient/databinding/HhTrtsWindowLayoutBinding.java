/*
 * Holds typed references to the views of the hh_trts_window_layout layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id,
 * so the concrete object returned is whatever the data binding mapper provides for that id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(); that is their
 * only difference from the deprecated overloads that take a component. No binding variables are
 * declared, so the view fields are the whole public surface.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.galmenix.app.patient.R;

public abstract class HhTrtsWindowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clickLayout;

  @NonNull
  public final FrameLayout hhDoctorRender;

  @NonNull
  public final Button hhHangUp;

  @NonNull
  public final HHLoadingView hhLoading;

  @NonNull
  public final RelativeLayout hhLoadingStateLayout;

  @NonNull
  public final RelativeLayout hhRtsBottomLayout;

  @NonNull
  public final TextView hhStateText;

  @NonNull
  public final LinearLayout hhTextStateLayout;

  @NonNull
  public final FrameLayout rtsContainer;

  /**
   * Subclasses pass in views already looked up from the inflated tree; _localFieldCount tells the
   * base class how many observable listener slots to reserve.
   */
  protected HhTrtsWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clickLayout, FrameLayout hhDoctorRender, Button hhHangUp, HHLoadingView hhLoading,
      RelativeLayout hhLoadingStateLayout, RelativeLayout hhRtsBottomLayout, TextView hhStateText,
      LinearLayout hhTextStateLayout, FrameLayout rtsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickLayout = clickLayout;
    this.hhDoctorRender = hhDoctorRender;
    this.hhHangUp = hhHangUp;
    this.hhLoading = hhLoading;
    this.hhLoadingStateLayout = hhLoadingStateLayout;
    this.hhRtsBottomLayout = hhRtsBottomLayout;
    this.hhStateText = hhStateText;
    this.hhTextStateLayout = hhTextStateLayout;
    this.rtsContainer = rtsContainer;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static HhTrtsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HhTrtsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhTrtsWindowLayoutBinding>inflateInternal(inflater, R.layout.hh_trts_window_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static HhTrtsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HhTrtsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhTrtsWindowLayoutBinding>inflateInternal(inflater, R.layout.hh_trts_window_layout, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere; the lookup is keyed on the hh_trts_window_layout id,
   * so the view must come from that layout.
   */
  public static HhTrtsWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhTrtsWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HhTrtsWindowLayoutBinding)bind(component, view, R.layout.hh_trts_window_layout);
  }
}
