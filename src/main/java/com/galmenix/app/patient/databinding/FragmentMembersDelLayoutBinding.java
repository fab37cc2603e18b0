/*
 * Declares the typed binding for the fragment_members_del_layout layout. It exposes the toolbar, a
 * divider view and two RecyclerViews, plus a bindable MembersDelVM. setViewModel is left to the
 * implementation, which also writes mViewModel, while getViewModel reads it back. The static
 * inflate and bind factories all go through ViewDataBinding with this layout's id, either with the
 * default component or with a given one.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.health.viewModel.MembersDelVM;

public abstract class FragmentMembersDelLayoutBinding extends ViewDataBinding {

  @NonNull
  public final View hpToolbarLine;

  @NonNull
  public final RecyclerView recyclerAlready;

  @NonNull
  public final RecyclerView recyclerNearly;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view model bound by setViewModel. It is null until one is set, or when null is
   * passed.
   */
  @Bindable
  protected MembersDelVM mViewModel;

  /**
   * The views are located by the subclass and stored once. The local field count sets how many
   * observable slots the subclass may register.
   */
  protected FragmentMembersDelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View hpToolbarLine, RecyclerView recyclerAlready,
      RecyclerView recyclerNearly, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpToolbarLine = hpToolbarLine;
    this.recyclerAlready = recyclerAlready;
    this.recyclerNearly = recyclerNearly;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the model, observe it and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MembersDelVM viewModel);

  @Nullable
  public MembersDelVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMembersDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembersDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentMembersDelLayoutBinding>inflateInternal(inflater, R.layout.fragment_members_del_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembersDelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembersDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the returned root still has to be attached by the
    // caller.
    return ViewDataBinding.<FragmentMembersDelLayoutBinding>inflateInternal(inflater, R.layout.fragment_members_del_layout, null, false, component);
  }

  public static FragmentMembersDelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembersDelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that was inflated from this layout, then casts it to this
    // type.
    return (FragmentMembersDelLayoutBinding)bind(component, view, R.layout.fragment_members_del_layout);
  }
}
