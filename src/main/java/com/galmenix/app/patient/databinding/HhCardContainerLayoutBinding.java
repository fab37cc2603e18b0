/*
 * Declares typed references to the views of hh_card_container_layout: a title row with image, text
 * and two tags, plus a content frame. It also gives static factories that either inflate this
 * layout or bind an existing view to it. The layout declares no variables, so there is no model
 * field or setter.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

/**
 * A concrete subclass creates instances and passes the located views to the constructor.
 */
public abstract class HhCardContainerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout hhCardContent;

  @NonNull
  public final TextView hhCardTitle;

  @NonNull
  public final RelativeLayout hhCardTitleContainer;

  @NonNull
  public final ImageView hhCardTitleImg;

  @NonNull
  public final TextView hhTag;

  @NonNull
  public final TextView hhTagOrange;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The view
   * arguments are stored once and never change.
   */
  protected HhCardContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout hhCardContent, TextView hhCardTitle, RelativeLayout hhCardTitleContainer,
      ImageView hhCardTitleImg, TextView hhTag, TextView hhTagOrange, LinearLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhCardContent = hhCardContent;
    this.hhCardTitle = hhCardTitle;
    this.hhCardTitleContainer = hhCardTitleContainer;
    this.hhCardTitleImg = hhCardTitleImg;
    this.hhTag = hhTag;
    this.hhTagOrange = hhTagOrange;
    this.mainContent = mainContent;
  }

  @NonNull
  public static HhCardContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCardContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns a binding for it; when
    // attachToRoot is false, root only supplies layout parameters.
    return (HhCardContainerLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_card_container_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HhCardContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCardContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HhCardContainerLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_card_container_layout, null, false, component);
  }

  public static HhCardContainerLayoutBinding bind(@NonNull View view) {
    // Binds a view tree that this layout has already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCardContainerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from hh_card_container_layout.
    return (HhCardContainerLayoutBinding)bind(component, view, R.layout.hh_card_container_layout);
  }
}
