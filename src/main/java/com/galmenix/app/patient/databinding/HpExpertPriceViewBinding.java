package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.module.expert.viewModel.PriceViewModel;

/**
 * Binding for hp_expert_price_view: an expert's price, "from" when it is the lowest of several, and
 * the original price.
 */
public abstract class HpExpertPriceViewBinding extends ViewDataBinding {
  @Bindable
  protected PriceViewModel mModel;

  protected HpExpertPriceViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PriceViewModel model);

  @Nullable
  public PriceViewModel getModel() {
    return mModel;
  }
}
