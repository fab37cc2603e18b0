/*
 * Declares the typed view handles and static entry points for the hp_card_drug layout, which is
 * bound to a CardDrugVM. The inflate overloads all lead to ViewDataBinding.inflateInternal with
 * R.layout.hp_card_drug. The bind overloads wrap a view that is already inflated. The forms
 * without a component argument pass DataBindingUtil's default component. HpCardDrugBindingImpl
 * supplies setModel, which stores the model in mModel and schedules a view refresh; getModel
 * returns that field, so it is null until setModel is called.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.CardDrugVM;
import com.galmenix.app.patient.uikit.widget.DrugView;

public abstract class HpCardDrugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final DrugView drugContent;

  @NonNull
  public final Button hpBuyBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvSystemTip;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * Holds the last model passed to setModel. The subclass reads it on each rebind and again when
   * its click callback fires, so a new model takes effect on the next bind or click.
   */
  @Bindable
  protected CardDrugVM mModel;

  /**
   * Receives views already located in the inflated hierarchy and keeps them as final fields.
   * _localFieldCount is the number of observed fields the superclass tracks; the subclass passes
   * 0.
   */
  protected HpCardDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImage, LinearLayout buttonsContainer, DrugView drugContent, Button hpBuyBtn,
      LinearLayout mainLayout, TextView tvBottomTip, TextView tvSystemTip, LinearLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImage = activityImage;
    this.buttonsContainer = buttonsContainer;
    this.drugContent = drugContent;
    this.hpBuyBtn = hpBuyBtn;
    this.mainLayout = mainLayout;
    this.tvBottomTip = tvBottomTip;
    this.tvSystemTip = tvSystemTip;
    this.userInfo = userInfo;
  }

  public abstract void setModel(@Nullable CardDrugVM model);

  @Nullable
  public CardDrugVM getModel() {
    return mModel;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only supplies layout
   * parameters for the card's root view.
   */
  @NonNull
  public static HpCardDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardDrugBinding>inflateInternal(inflater, R.layout.hp_card_drug, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * the caller adds it to one.
   */
  @NonNull
  public static HpCardDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardDrugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpCardDrugBinding>inflateInternal(inflater, R.layout.hp_card_drug, null, false, component);
  }

  /**
   * Wraps a view already inflated from hp_card_drug; the cast in the two-argument form assumes the
   * view came from that layout.
   */
  public static HpCardDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardDrugBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpCardDrugBinding)bind(component, view, R.layout.hp_card_drug);
  }
}
