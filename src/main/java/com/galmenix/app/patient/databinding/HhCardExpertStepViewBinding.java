/*
 * Declares the binding type for hh_card_expert_step_view, with its two LinearLayout containers and
 * a bindable ExpertStepVM model. Static factories either inflate this layout or bind an existing
 * view tree to it. A subclass stores the model through setModel, and getModel returns the same
 * reference.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.ExpertStepVM;

public abstract class HhCardExpertStepViewBinding extends ViewDataBinding {
  /**
   * The containers for step names and step points; the layout gives them no data expressions.
   */
  @NonNull
  public final LinearLayout layoutNameContainer;

  @NonNull
  public final LinearLayout layoutPointContainer;

  /**
   * Written by the subclass's setModel and read back by getModel; it is null until a model is set.
   */
  @Bindable
  protected ExpertStepVM mModel;

  /**
   * The subclass locates the two containers and passes them in, so they are fixed for the life of
   * the binding.
   */
  protected HhCardExpertStepViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNameContainer, LinearLayout layoutPointContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNameContainer = layoutNameContainer;
    this.layoutPointContainer = layoutPointContainer;
  }

  /**
   * Implementations decide whether a new model also triggers a rebind.
   */
  public abstract void setModel(@Nullable ExpertStepVM model);

  @Nullable
  public ExpertStepVM getModel() {
    return mModel;
  }

  @NonNull
  public static HhCardExpertStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCardExpertStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return (HhCardExpertStepViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_card_expert_step_view, root, attachToRoot, component);
  }

  @NonNull
  public static HhCardExpertStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhCardExpertStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HhCardExpertStepViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hh_card_expert_step_view, null, false, component);
  }

  public static HhCardExpertStepViewBinding bind(@NonNull View view) {
    // Binds an already-inflated view tree of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhCardExpertStepViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HhCardExpertStepViewBinding)bind(component, view, R.layout.hh_card_expert_step_view);
  }
}
