/*
 * Declares the binding for the order-success layout: it holds four text views, the complete button
 * and the included toolbar binding as final fields, and offers static factories that either
 * inflate the layout or bind an existing view. The overloads without a component pass
 * DataBindingUtil's default component, and every path goes through ViewDataBinding, which returns
 * the binding object for this layout.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public abstract class FragmentOrderSuccessLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView birthday;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton completeBtn;
    @NonNull
    public final android.widget.TextView des;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView sex;
    @NonNull
    public final com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding toolbarLayout;
    protected FragmentOrderSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView birthday
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton completeBtn
        , android.widget.TextView des
        , android.widget.TextView name
        , android.widget.TextView sex
        , com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding toolbarLayout
    ) {
        // _localFieldCount tells the base class how many observables the subclass may register;
        // the views are stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.birthday = birthday;
        this.completeBtn = completeBtn;
        this.des = des;
        this.name = name;
        this.sex = sex;
        this.toolbarLayout = toolbarLayout;
    }
    @NonNull
    public static FragmentOrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_order_success_layout under root; when attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentOrderSuccessLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_success_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return ViewDataBinding.<FragmentOrderSuccessLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_success_layout, null, false, component);
    }
    public static FragmentOrderSuccessLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderSuccessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view using this layout's id; the cast expects view
        // to be the root of that layout.
        return (FragmentOrderSuccessLayoutBinding)bind(component, view, R.layout.fragment_order_success_layout);
    }
}
