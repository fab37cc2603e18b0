/*
 * Gives typed access to the hp_card_common_list views, which are two LinearLayouts named
 * contentParent and mainContent, and holds a CommonListVM model. Callers get an instance from one
 * of the inflate overloads or from bind on an existing view. ViewDataBinding creates the concrete
 * binding for this layout id, and that binding supplies setModel.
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
import com.galmenix.app.patient.module.card.viewModel.CommonListVM;

public abstract class HpCardCommonListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final LinearLayout mainContent;

  @Bindable
  protected CommonListVM mModel;

  protected HpCardCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentParent, LinearLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both containers come from the view tree mapped by the subclass and never change after
    // construction.
    this.contentParent = contentParent;
    this.mainContent = mainContent;
  }

  public abstract void setModel(CommonListVM model);

  public CommonListVM getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; attachToRoot decides whether the new
    // view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardCommonListBinding>inflateInternal(inflater, R.layout.hp_card_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<HpCardCommonListBinding>inflateInternal(inflater, R.layout.hp_card_common_list, null, false, component);
  }

  public static HpCardCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from hp_card_common_list; the cast relies on the binding created for
    // that layout id.
    return (HpCardCommonListBinding)bind(component, view, R.layout.hp_card_common_list);
  }
}
