/*
 * Declares the binding type for hh_card_hospital_success, a layout that exposes no views by id and
 * holds only a bindable HospitalSuccessVM. Static factories inflate the layout or bind an existing
 * view tree. The model is stored by the subclass's setModel and returned by getModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.HospitalSuccessVM;

public abstract class HhCardHospitalSuccessBinding extends ViewDataBinding {
  /**
   * Null until setModel runs in the subclass.
   */
  @Bindable
  protected HospitalSuccessVM mModel;

  /**
   * No view fields are taken, since the layout names none; only the observable slot count reaches
   * the base class.
   */
  protected HhCardHospitalSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable HospitalSuccessVM model);

  @Nullable
  public HospitalSuccessVM getModel() {
    return mModel;
  }

  @NonNull
  public static HhCardHospitalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCardHospitalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return (HhCardHospitalSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_card_hospital_success, root, attachToRoot, component);
  }

  @NonNull
  public static HhCardHospitalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCardHospitalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HhCardHospitalSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_card_hospital_success, null, false, component);
  }

  public static HhCardHospitalSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCardHospitalSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from hh_card_hospital_success.
    return (HhCardHospitalSuccessBinding)bind(component, view, R.layout.hh_card_hospital_success);
  }
}
