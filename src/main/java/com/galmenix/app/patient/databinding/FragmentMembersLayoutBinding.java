/*
 * Exposes the views of the fragment_members_layout layout as typed fields and holds the MembersVM
 * that drives them. Callers get an instance only through the static inflate and bind factories.
 * Each of them ends in ViewDataBinding's inflateInternal or bind, keyed by that layout resource. A
 * concrete subclass supplies setViewModel and the logic that pushes view model state into the
 * views; the constructor here only stores the view references it is handed.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.uikit.satusView.ProgressRelativeLayout;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.health.viewModel.MembersVM;

public abstract class FragmentMembersLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button hhBtAddMember;

    @NonNull
    public final ProgressRelativeLayout hhLoading;

    @NonNull
    public final View hpToolbarLine;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Assigned only by a subclass's setViewModel; getViewModel returns it unchanged, so it stays
     * null until a view model is set.
     */
    @Bindable
    protected MembersVM mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and must cover every observable slot the
     * subclass registers.
     */
    protected FragmentMembersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button hhBtAddMember, ProgressRelativeLayout hhLoading, View hpToolbarLine,
        RecyclerView recycler, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hhBtAddMember = hhBtAddMember;
        this.hhLoading = hhLoading;
        this.hpToolbarLine = hpToolbarLine;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MembersVM viewModel);

    @Nullable
    public MembersVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated layout is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The non-deprecated overloads delegate here with DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static FragmentMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMembersLayoutBinding>inflateInternal(inflater, R.layout.fragment_members_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so no layout parameters come from a container.
     */
    @NonNull
    public static FragmentMembersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMembersLayoutBinding>inflateInternal(inflater, R.layout.fragment_members_layout, null, false, component);
    }
    /**
     * Expects the root view inflated from fragment_members_layout, since the lookup is keyed by
     * that layout resource.
     */
    @NonNull
    public static FragmentMembersLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMembersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMembersLayoutBinding)bind(component, view, R.layout.fragment_members_layout);
    }
}
