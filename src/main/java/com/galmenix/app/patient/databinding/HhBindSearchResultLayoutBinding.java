/*
 * Holds typed references to the views of hh_bind_search_result_layout, including a button and the
 * result's text views, plus a BindDeviceVM variable. The inflate and bind factories pass this
 * layout id and a binding component to ViewDataBinding, which returns an instance of a concrete
 * subclass that implements setVm.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.iot.vm.BindDeviceVM;

public abstract class HhBindSearchResultLayoutBinding extends ViewDataBinding {
  /**
   * A field, so it does not clash with the static bind methods; Java keeps field and method names
   * apart.
   */
  @NonNull
  public final Button bind;

  @NonNull
  public final ImageView searResultIcon;

  @NonNull
  public final TextView searchResultTip;

  @NonNull
  public final TextView searchResultTitleLabel;

  /**
   * Set through the subclass's setVm and read by getVm; null until a view model is supplied.
   */
  @Bindable
  protected BindDeviceVM mVm;

  protected HhBindSearchResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bind, ImageView searResultIcon, TextView searchResultTip,
      TextView searchResultTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bind = bind;
    this.searResultIcon = searResultIcon;
    this.searchResultTip = searchResultTip;
    this.searchResultTitleLabel = searchResultTitleLabel;
  }

  public abstract void setVm(@Nullable BindDeviceVM vm);

  @Nullable
  public BindDeviceVM getVm() {
    return mVm;
  }

  @NonNull
  public static HhBindSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBindSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhBindSearchResultLayoutBinding>inflateInternal(inflater, R.layout.hh_bind_search_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhBindSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhBindSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must add the returned root view itself.
    return ViewDataBinding.<HhBindSearchResultLayoutBinding>inflateInternal(inflater, R.layout.hh_bind_search_result_layout, null, false, component);
  }

  public static HhBindSearchResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhBindSearchResultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return (HhBindSearchResultLayoutBinding)bind(component, view, R.layout.hh_bind_search_result_layout);
  }
}
