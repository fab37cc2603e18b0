/*
 * Fills the hospital detail views from a ServiceResultVM. The constructor maps the layout's twelve
 * views into an array, with slots 10 and 11 taken by the tel title and icon, and then calls
 * invalidateAll to schedule a first pass. setViewModel sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears these bits under the object lock, reads every getter of
 * the model once, and, if either bit was set, pushes texts, a click listener and visibilities to
 * the views. No local fields are observed, so values that change inside the model reach the views
 * only after setViewModel or invalidateAll runs again.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityHospitalDetailLayoutBindingImpl extends ActivityHospitalDetailLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the binding array. The size 12 passed to mapBindings has to
        // cover the highest slot, which is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tel_title, 10);
        sViewsWithIds.put(R.id.tel_icon, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityHospitalDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 12-slot array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHospitalDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches the empty onFieldChange: this binding observes
        // nothing itself.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Guarantees a first binding pass even if no model is ever set. In that case all texts are
        // null and the optional views are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, but 0x2 alone still passes the 0x3 mask in
                // executeBindings, so the next pass is still a full one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts. Any other id leaves the binding untouched
        // and returns false so the caller can tell.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.map.viewModel.ServiceResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.map.viewModel.ServiceResultVM ViewModel) {
        // The field is set before the dirty bit, so a pass that sees 0x1 reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that bindable property 4 changed, then
        // schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel call during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTel = null;
        java.lang.String viewModelDes = null;
        java.lang.String viewModelDiscount = null;
        java.lang.String viewModelHospital = null;
        boolean viewModelShowTel = false;
        boolean viewModelHaveDes = false;
        int viewModelHaveDesViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnCall = null;
        int viewModelShowTelViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelTags = null;
        com.galmenix.app.patient.module.map.viewModel.ServiceResultVM viewModel = mViewModel;

        // Either bit (0x1 model set, 0x2 invalidate) leads to reading every getter again.
        if ((dirtyFlags & 0x3L) != 0) {


            // For a null model every value keeps its default: strings null, listener null,
            // booleans false.
            if (viewModel != null) {
                    // read viewModel.discount
                    viewModelDiscount = viewModel.getDiscount();
                    // read viewModel.des
                    viewModelDes = viewModel.getDes();
                    // read viewModel.tel
                    viewModelTel = viewModel.getTel();
                    // read viewModel.haveDes
                    viewModelHaveDes = viewModel.getHaveDes();
                    // read viewModel.showTel
                    viewModelShowTel = viewModel.getShowTel();
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.tags
                    viewModelTags = viewModel.getTags();
                    // read viewModel.onCall
                    viewModelOnCall = viewModel.getOnCall();
                    // read viewModel.hospital
                    viewModelHospital = viewModel.getHospital();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHaveDes) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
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
                // Example: haveDes true gives View.VISIBLE for views 7, 8 and 9, while false gives
                // View.GONE, which also removes them from layout.
                if(viewModelHaveDes) {
                    viewModelHaveDesViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewModelHaveDesViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if(viewModelShowTel) {
                    viewModelShowTelViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewModelShowTelViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        // There is no per-property diffing. Whenever either bit is set, every bound view is
        // rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHospital);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDiscount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAddress);
                // The whole row in view 4 takes the model's onCall listener as its click handler.
                this.mboundView4.setOnClickListener(viewModelOnCall);
                // The call row is shown only when showTel is true.
                this.mboundView4.setVisibility(viewModelShowTelViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTags);
                // Views 7, 8 and 9 share one visibility taken from haveDes. View 9 also receives
                // the des text.
                this.mboundView7.setVisibility(viewModelHaveDesViewVISIBLEViewGONE);
                this.mboundView8.setVisibility(viewModelHaveDesViewVISIBLEViewGONE);
                this.mboundView9.setVisibility(viewModelHaveDesViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.showTel ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.showTel ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.haveDes ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.haveDes ? View.VISIBLE : View.GONE
    flag mapping end*/
}
