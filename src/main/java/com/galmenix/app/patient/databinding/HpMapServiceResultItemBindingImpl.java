/*
 * Fills a result row from a ServiceResultVM with the hospital, address, discount and description
 * texts. It also sets the visibility of the first-discount marker, the description block and the
 * phone view, and sets the phone view's click listener. The model's values are read through plain
 * getters and nothing on the model is observed, so the row refreshes only after setViewModel or
 * invalidateAll marks it dirty. A change inside the model therefore needs setViewModel again to
 * show. Bit 0x1 means a new model and 0x2 a full invalidate, and mask 0x3 gates a single block
 * that reads every value and writes every view.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.map.viewModel.ServiceResultVM;

public class HpMapServiceResultItemBindingImpl extends HpMapServiceResultItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The detail layout is found by id at slot 8 and handed to the superclass; no value is
        // bound to it.
        sViewsWithIds.put(R.id.detail_layout, 8);
    }
    /**
     * -1 keeps all bits dirty until invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView hospitalView;
    @NonNull
    private final android.widget.TextView firstDiscountView;
    @NonNull
    private final android.widget.LinearLayout desLayout;
    @NonNull
    private final android.widget.TextView desView;

    public HpMapServiceResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the tagged views at 1 to 7 and the detail layout at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HpMapServiceResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fields take address from slot 4, detailLayout from 8, discount from 3 and
        // tel from 5; the remaining slots fill the private fields below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // address, discount and tel receive values in executeBindings, so their tags are cleared
        // like those of the private views.
        this.address.setTag(null);
        this.discount.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hospitalView = (android.widget.TextView) bindings[1];
        this.hospitalView.setTag(null);
        this.firstDiscountView = (android.widget.TextView) bindings[2];
        this.firstDiscountView.setTag(null);
        this.desLayout = (android.widget.LinearLayout) bindings[6];
        this.desLayout.setTag(null);
        this.desView = (android.widget.TextView) bindings[7];
        this.desView.setTag(null);
        this.tel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass writes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((ServiceResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ServiceResultVM ViewModel) {
        // There is no updateRegistration here because the model is not observed, so its later
        // changes appear only after another call to this method or to invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bindable model property has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a setViewModel that
            // arrives mid-pass leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHaveDes = false;
        boolean viewModelShowTel = false;
        java.lang.String viewModelAddress = null;
        android.view.View.OnClickListener viewModelOnCall = null;
        java.lang.String viewModelHospital = null;
        boolean viewModelFirstDiscount = false;
        java.lang.String viewModelDes = null;
        java.lang.String viewModelDiscount = null;
        ServiceResultVM viewModel = mViewModel;
        int viewModelHaveDesViewVISIBLEViewGONE = 0;
        int viewModelShowTelViewVISIBLEViewGONE = 0;
        int viewModelFirstDiscountViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the three booleans stay false and the strings stay null, so the
            // texts are cleared, the three toggled views become GONE and the phone click listener
            // is removed.
            if (viewModel != null) {
                // read viewModel.haveDes
                viewModelHaveDes = viewModel.getHaveDes();
                // read viewModel.showTel
                viewModelShowTel = viewModel.getShowTel();
                // read viewModel.address
                viewModelAddress = viewModel.getAddress();
                // read viewModel.onCall
                viewModelOnCall = viewModel.getOnCall();
                // read viewModel.hospital
                viewModelHospital = viewModel.getHospital();
                // read viewModel.firstDiscount
                viewModelFirstDiscount = viewModel.getFirstDiscount();
                // read viewModel.des
                viewModelDes = viewModel.getDes();
                // read viewModel.discount
                viewModelDiscount = viewModel.getDiscount();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHaveDes) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowTel) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFirstDiscount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.haveDes ? View.VISIBLE : View.GONE
                viewModelHaveDesViewVISIBLEViewGONE = ((viewModelHaveDes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showTel ? View.VISIBLE : View.GONE
                viewModelShowTelViewVISIBLEViewGONE = ((viewModelShowTel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.firstDiscount ? View.VISIBLE : View.GONE
                viewModelFirstDiscountViewVISIBLEViewGONE = ((viewModelFirstDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view is written under the one mask, because all values depend on the same two
        // dirty bits.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, viewModelDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalView, viewModelHospital);
            // For example, firstDiscount true gives VISIBLE and false gives GONE, which also
            // removes the marker's space from the layout.
            this.firstDiscountView.setVisibility(viewModelFirstDiscountViewVISIBLEViewGONE);
            this.desLayout.setVisibility(viewModelHaveDesViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desView, viewModelDes);
            this.tel.setVisibility(viewModelShowTelViewVISIBLEViewGONE);
            // The listener is set even when the phone view is GONE, but it can only receive clicks
            // once showTel makes the view VISIBLE.
            this.tel.setOnClickListener(viewModelOnCall);
        }
    }

}
