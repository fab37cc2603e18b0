/*
 * Exposes the views of one upload list item as final fields and keeps the current UploadViewModel
 * in mViewModel, which concrete subclasses set through setViewModel. Static factories either
 * inflate hh_upload_image_list_item or attach to a view inflated elsewhere; the overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(). Marking mViewModel as
 * @Bindable makes the view model a bindable property, so setting it can raise a property change
 * that observers of this binding receive.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel;

public abstract class HhUploadImageListItemBinding extends ViewDataBinding {
  @NonNull
  public final View errorBg;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final RelativeLayout hhUploadErrorTips;

  @NonNull
  public final CheckBox hhUploadSelect;

  @NonNull
  public final ImageView item;

  @NonNull
  public final ImageView ivUploadVideoIcon;

  /**
   * Written only through setViewModel; stays null until a model is set.
   */
  @Bindable
  protected UploadViewModel mViewModel;

  protected HhUploadImageListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View errorBg, ImageView errorIcon, RelativeLayout hhUploadErrorTips,
      CheckBox hhUploadSelect, ImageView item, ImageView ivUploadVideoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBg = errorBg;
    this.errorIcon = errorIcon;
    this.hhUploadErrorTips = hhUploadErrorTips;
    this.hhUploadSelect = hhUploadSelect;
    this.item = item;
    this.ivUploadVideoIcon = ivUploadVideoIcon;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, since getViewModel
   * reads the field directly.
   */
  public abstract void setViewModel(@Nullable UploadViewModel viewModel);

  @Nullable
  public UploadViewModel getViewModel() {
    // Returns whatever was last set, including null.
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated item.
   */
  @NonNull
  public static HhUploadImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HhUploadImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhUploadImageListItemBinding>inflateInternal(inflater, R.layout.hh_upload_image_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item root gets no container layout params.
   */
  @NonNull
  public static HhUploadImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HhUploadImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhUploadImageListItemBinding>inflateInternal(inflater, R.layout.hh_upload_image_list_item, null, false, component);
  }

  /**
   * The view must come from hh_upload_image_list_item, because the lookup uses that layout id.
   */
  public static HhUploadImageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhUploadImageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HhUploadImageListItemBinding)bind(component, view, R.layout.hh_upload_image_list_item);
  }
}
