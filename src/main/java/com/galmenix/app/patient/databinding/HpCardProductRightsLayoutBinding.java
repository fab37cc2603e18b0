/*
 * Declares the single RecyclerView field for the product rights card, with static factories that
 * inflate or bind its layout. Every overload ends in a ViewDataBinding helper called with
 * R.layout.hp_card_product_rights_layout. There is no model variable, so callers fill the recycler
 * themselves after inflating.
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

@SuppressWarnings("unchecked")
public abstract class HpCardProductRightsLayoutBinding extends ViewDataBinding {

     /**
      * Found by id in the subclass; its adapter and content are left to the caller.
      */
     @NonNull
     public final androidx.recyclerview.widget.RecyclerView recycler;


    /**
     * Receives the recycler already located; localFieldCount is the number of observable fields to
     * track.
     */
    protected HpCardProductRightsLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }
    @NonNull
    public static HpCardProductRightsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HpCardProductRightsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; root otherwise only supplies layout
        // params.
        return ViewDataBinding.<HpCardProductRightsLayoutBinding>inflateInternal(inflater, R.layout.hp_card_product_rights_layout, root, attachToRoot, component);
    }
    @NonNull
    public static HpCardProductRightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HpCardProductRightsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the view detached.
        return ViewDataBinding.<HpCardProductRightsLayoutBinding>inflateInternal(inflater, R.layout.hp_card_product_rights_layout, null, false, component);
    }
    public static HpCardProductRightsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HpCardProductRightsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view came from this layout.
        return (HpCardProductRightsLayoutBinding)bind(component, view, R.layout.hp_card_product_rights_layout);
    }
}
