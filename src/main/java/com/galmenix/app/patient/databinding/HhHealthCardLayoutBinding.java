/*
 * Gives typed access to the five views of the hh_health_card_layout layout and holds the two
 * inputs that drive them: a HealthCard and a Context. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout resource, and the bind overloads wrap a view
 * already inflated from it. A concrete subclass implements setData and setContext; both must be
 * set before the views can show the card's texts and background, since those are computed from the
 * card using the context.
 */
package com.galmenix.app.patient.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.iot.model.HealthCard;

public abstract class HhHealthCardLayoutBinding extends ViewDataBinding {
  /**
   * Root layout of the card; its background drawable comes from the card.
   */
  @NonNull
  public final RelativeLayout background;

  /**
   * Each of the four corner labels gets one text from the card.
   */
  @NonNull
  public final TextView leftBottom;

  @NonNull
  public final TextView rightBottom;

  @NonNull
  public final TextView rightTop;

  @NonNull
  public final TextView titleLabel;

  /**
   * Card whose values fill the labels and background.
   */
  @Bindable
  protected HealthCard mData;

  /**
   * Context handed to the card's text methods and used to load the background drawable.
   */
  @Bindable
  protected Context mContext;

  /**
   * The views arrive already located; this constructor only stores them in the public fields.
   */
  protected HhHealthCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, TextView leftBottom, TextView rightBottom, TextView rightTop,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.leftBottom = leftBottom;
    this.rightBottom = rightBottom;
    this.rightTop = rightTop;
    this.titleLabel = titleLabel;
  }

  public abstract void setData(@Nullable HealthCard data);

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public HealthCard getData() {
    return mData;
  }

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the new view to root, false only
   * takes root's layout parameters.
   */
  @NonNull
  public static HhHealthCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhHealthCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhHealthCardLayoutBinding>inflateInternal(inflater, R.layout.hh_health_card_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static HhHealthCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhHealthCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhHealthCardLayoutBinding>inflateInternal(inflater, R.layout.hh_health_card_layout, null, false, component);
  }

  /**
   * The view must come from hh_health_card_layout.
   */
  public static HhHealthCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhHealthCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HhHealthCardLayoutBinding)bind(component, view, R.layout.hh_health_card_layout);
  }
}
