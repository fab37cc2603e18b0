/*
 * Abstract binding for the hp_card_health_appointment_success_layout layout. It holds the card
 * title widget, the bottom button, the card-list container and the main container, plus a bindable
 * HealthAppointmentSuccessVM. Its view fields match HpCardHealthAppointmentLayoutBinding, but it
 * binds a different model type and layout id. Instances come from the static inflate and bind
 * overloads, which pass this layout id to ViewDataBinding with DataBindingUtil's default component
 * when none is given.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessVM;
import com.galmenix.app.patient.module.widget.TitleView;

public abstract class HpCardHealthAppointmentSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleView cardTitle;

  @NonNull
  public final Button hpCardBottomBtn;

  @NonNull
  public final LinearLayout layoutCardList;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * Holds the model last passed to setModel, which getModel returns. It is null until a model is
   * set.
   */
  @Bindable
  protected HealthAppointmentSuccessVM mModel;

  /**
   * The four views arrive already resolved by the subclass and are stored once. The fields are
   * final, so a binding never switches to other views.
   */
  protected HpCardHealthAppointmentSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView cardTitle, Button hpCardBottomBtn, LinearLayout layoutCardList,
      LinearLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.hpCardBottomBtn = hpCardBottomBtn;
    this.layoutCardList = layoutCardList;
    this.mainContent = mainContent;
  }

  /**
   * Left to the subclass, which decides how the model reaches the views.
   */
  public abstract void setModel(@Nullable HealthAppointmentSuccessVM model);

  @Nullable
  public HealthAppointmentSuccessVM getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardHealthAppointmentSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate variant ends in inflateInternal with this layout id. root and attachToRoot
   * follow LayoutInflater rules, so passing true for attachToRoot adds the view to root.
   */
  @NonNull
  @Deprecated
  public static HpCardHealthAppointmentSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardHealthAppointmentSuccessLayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_appointment_success_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardHealthAppointmentSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardHealthAppointmentSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpCardHealthAppointmentSuccessLayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_appointment_success_layout, null, false, component);
  }

  public static HpCardHealthAppointmentSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardHealthAppointmentSuccessLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HpCardHealthAppointmentSuccessLayoutBinding)bind(component, view, R.layout.hp_card_health_appointment_success_layout);
  }
}
