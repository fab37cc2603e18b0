/*
 * Abstract binding for the hp_card_health_appointment_layout layout. It exposes the card title
 * widget, the bottom button, the card-list container and the main container, together with a
 * bindable HealthAppointmentVM. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 * HpCardHealthAppointmentLayoutBindingImpl supplies setModel and the code that writes model data
 * onto the views.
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
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentVM;
import com.galmenix.app.patient.module.widget.TitleView;

public abstract class HpCardHealthAppointmentLayoutBinding extends ViewDataBinding {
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
  protected HealthAppointmentVM mModel;

  /**
   * The subclass resolves these views from its mapped bindings array. The title and card list are
   * found by view id, and the bottom button and main container by binding tag.
   */
  protected HpCardHealthAppointmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleView cardTitle, Button hpCardBottomBtn, LinearLayout layoutCardList,
      LinearLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.hpCardBottomBtn = hpCardBottomBtn;
    this.layoutCardList = layoutCardList;
    this.mainContent = mainContent;
  }

  /**
   * Implementations store the model, mark it dirty and request a deferred rebind rather than
   * updating the views at once.
   */
  public abstract void setModel(@Nullable HealthAppointmentVM model);

  @Nullable
  public HealthAppointmentVM getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardHealthAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardHealthAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardHealthAppointmentLayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_appointment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no layout parameters taken
   * from a parent.
   */
  @NonNull
  public static HpCardHealthAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardHealthAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HpCardHealthAppointmentLayoutBinding>inflateInternal(inflater, R.layout.hp_card_health_appointment_layout, null, false, component);
  }

  public static HpCardHealthAppointmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardHealthAppointmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HpCardHealthAppointmentLayoutBinding)bind(component, view, R.layout.hp_card_health_appointment_layout);
  }
}
