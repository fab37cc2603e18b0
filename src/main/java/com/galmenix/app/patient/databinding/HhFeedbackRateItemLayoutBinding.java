/*
 * Gives typed access to the views of the hh_feedback_rate_item_layout layout and holds the
 * CardRateItemVM that feeds them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout resource, and both bind overloads wrap a view that is already inflated, so all
 * entry points yield this one binding type. A concrete subclass supplies setModel, which stores
 * the model and schedules the view update; getModel only reads that field back.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.widget.CardRateItemVM;

public abstract class HhFeedbackRateItemLayoutBinding extends ViewDataBinding {
  /**
   * Icon of the item, exposed for direct use; no model value is bound to it.
   */
  @NonNull
  public final AppCompatImageView rateIcon;

  /**
   * Text view that the concrete binding fills with the model's title.
   */
  @NonNull
  public final TextView rateText;

  @Bindable
  protected CardRateItemVM mModel;

  /**
   * Receives views already located by the subclass; _localFieldCount is how many observable slots
   * the base class tracks for change listeners.
   */
  protected HhFeedbackRateItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rateIcon, TextView rateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateIcon = rateIcon;
    this.rateText = rateText;
  }

  public abstract void setModel(@Nullable CardRateItemVM model);

  @Nullable
  public CardRateItemVM getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the new view to root, false only
   * takes root's layout parameters.
   */
  @NonNull
  public static HhFeedbackRateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhFeedbackRateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhFeedbackRateItemLayoutBinding>inflateInternal(inflater, R.layout.hh_feedback_rate_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static HhFeedbackRateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhFeedbackRateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhFeedbackRateItemLayoutBinding>inflateInternal(inflater, R.layout.hh_feedback_rate_item_layout, null, false, component);
  }

  /**
   * The view must come from hh_feedback_rate_item_layout.
   */
  public static HhFeedbackRateItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhFeedbackRateItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HhFeedbackRateItemLayoutBinding)bind(component, view, R.layout.hh_feedback_rate_item_layout);
  }
}
