/*
 * Exposes typed references to the views of the activity_add_member layout and holds the AddMember
 * view model shown by it. Callers get an instance from inflate, which inflates the layout and
 * builds the concrete binding, or from bind, which wraps a view that is already inflated. The
 * protected constructor only stores the view references it is handed. The view model is written
 * through the abstract setViewModel, which a subclass implements, and is read back with
 * getViewModel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.android.sdk.uikit.widget.HHEditText;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.family.viewModel.AddMember;

public abstract class ActivityAddMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton addMemberMan;

  @NonNull
  public final RadioGroup addMemberSexGroup;

  @NonNull
  public final AppCompatRadioButton addMemberWoman;

  @NonNull
  public final TextView age;

  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final HHEditText childNumber;

  @NonNull
  public final LinearLayout hhSexSelectLayout;

  @NonNull
  public final Switch hpAccountSwitch;

  @NonNull
  public final LinearLayout layoutAccountPhone;

  @NonNull
  public final LinearLayout layoutAddMemberIdcard;

  @NonNull
  public final HHEditText mainNumber;

  @NonNull
  public final TextView relationText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvAddMemberTitle;

  /**
   * Protected so that the subclass's setViewModel can write it; getViewModel returns null until a
   * view model has been set.
   */
  @Bindable
  protected AddMember mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed slots. Every view argument
   * is stored in a final field, so the set of views stays fixed for the life of the binding.
   */
  protected ActivityAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton addMemberMan, RadioGroup addMemberSexGroup,
      AppCompatRadioButton addMemberWoman, TextView age, Button bottomBtn, HHEditText childNumber,
      LinearLayout hhSexSelectLayout, Switch hpAccountSwitch, LinearLayout layoutAccountPhone,
      LinearLayout layoutAddMemberIdcard, HHEditText mainNumber, TextView relationText,
      Toolbar toolbar, LinearLayout toolbarLayout, TextView tvAddMemberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemberMan = addMemberMan;
    this.addMemberSexGroup = addMemberSexGroup;
    this.addMemberWoman = addMemberWoman;
    this.age = age;
    this.bottomBtn = bottomBtn;
    this.childNumber = childNumber;
    this.hhSexSelectLayout = hhSexSelectLayout;
    this.hpAccountSwitch = hpAccountSwitch;
    this.layoutAccountPhone = layoutAccountPhone;
    this.layoutAddMemberIdcard = layoutAddMemberIdcard;
    this.mainNumber = mainNumber;
    this.relationText = relationText;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAddMemberTitle = tvAddMemberTitle;
  }

  /**
   * Implementations store the view model in mViewModel and schedule a rebind so that the views
   * pick up its values; null is accepted.
   */
  public abstract void setViewModel(@Nullable AddMember viewModel);

  @Nullable
  public AddMember getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater: when attachToRoot is true and root is
   * non-null, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMemberBinding>inflateInternal(inflater, R.layout.activity_add_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the result has no parent and no layout
   * params from one.
   */
  @NonNull
  @Deprecated
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMemberBinding>inflateInternal(inflater, R.layout.activity_add_member, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_add_member layout, because the result is
   * cast to this binding type.
   */
  public static ActivityAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddMemberBinding)bind(component, view, R.layout.activity_add_member);
  }
}
