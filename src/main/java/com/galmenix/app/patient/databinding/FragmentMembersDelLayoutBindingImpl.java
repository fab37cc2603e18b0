/*
 * Shows or hides three text views based on two nullable Boolean observables on MembersDelVM.
 * hasDelNearly drives the first two text views and hasDelAlready drives the third. Setting the
 * view model or changing either observable sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-reads only the affected observables and
 * updates only the matching views. Observable slot 0 is hasDelAlready, slot 1 is the view model
 * and slot 2 is hasDelNearly.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMembersDelLayoutBindingImpl extends FragmentMembersDelLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts.
        sIncludes = null;
        // The toolbar, divider and two lists are found by id into slots 4 to 7. Slots 0 to 3 hold
        // the root and the three text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galmenix.app.patient.R.id.toolbar, 4);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.hp_toolbar_line, 5);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.recycler_nearly, 6);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.recycler_already, 7);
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

    public FragmentMembersDelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[8], indexed to match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMembersDelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields cover the observable slots 0, 1 and 2 used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Field initializers have already run, so the following invalidateAll replaces the
        // all-ones initial bits with 0x8.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks 0xb and 0xe, so a full invalidation recomputes all
                // three text views.
                mDirtyFlags = 0x8L;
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
        // Only variable id 4 is handled. Other ids return false and change nothing.
        boolean variableSet = true;
        // 4 is the id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.health.viewModel.MembersDelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.health.viewModel.MembersDelVM ViewModel) {
        // Slot 1 is moved to the new model. Bit 0x2 is part of both masks, so every visibility is
        // recomputed, even when the model is null.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot that registered the observable. Returning true tells
        // the parent class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasDelAlready((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galmenix.app.patient.module.health.viewModel.MembersDelVM) object, fieldId);
            case 2 :
                return onChangeViewModelHasDelNearly((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasDelAlready(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasDelAlready, int fieldId) {
        // Only change id 0 is handled. Bit 0x1 falls in mask 0xb alone, so only the third text
        // view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.health.viewModel.MembersDelVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDelNearly(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasDelNearly, int fieldId) {
        // Bit 0x4 falls in mask 0xe alone, so only the first two text views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving mid-pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.health.viewModel.MembersDelVM viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelAlreadyGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasDelNearly = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasDelAlready = null;
        java.lang.Boolean viewModelHasDelNearlyGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelNearlyGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelHasDelAlreadyGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelNearlyGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelAlreadyGet = false;

        // Mask 0xf covers bits 0 to 3. Every bit that can be set leads into this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is hasDelAlready (0x1), the view model (0x2) or a full refresh (0x8). A
            // change to hasDelNearly alone skips this block.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDelAlready
                        viewModelHasDelAlready = viewModel.getHasDelAlready();
                    }
                    // Registration is renewed on every pass, so the field being observed belongs
                    // to the current view model.
                    updateRegistration(0, viewModelHasDelAlready);


                    if (viewModelHasDelAlready != null) {
                        // read viewModel.hasDelAlready.get()
                        viewModelHasDelAlreadyGet = viewModelHasDelAlready.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasDelAlready.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelAlreadyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDelAlreadyGet);
                if((dirtyFlags & 0xbL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelAlreadyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasDelAlready.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelAlreadyGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelAlreadyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe is hasDelNearly (0x4), the view model (0x2) or a full refresh (0x8). For
            // example, a field holding true shows both of the first two text views.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasDelNearly
                        viewModelHasDelNearly = viewModel.getHasDelNearly();
                    }
                    updateRegistration(2, viewModelHasDelNearly);


                    if (viewModelHasDelNearly != null) {
                        // read viewModel.hasDelNearly.get()
                        viewModelHasDelNearlyGet = viewModelHasDelNearly.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasDelNearly.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelNearlyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDelNearlyGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelNearlyGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasDelNearly.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelNearlyGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelNearlyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The first two text views share one computed visibility, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelNearlyGetViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelNearlyGetViewVISIBLEViewGONE);
        }
        // The third text view follows hasDelAlready, and is only updated when mask 0xb was hit.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasDelAlreadyGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasDelAlready
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.hasDelNearly
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.hasDelNearly.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasDelNearly.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.hasDelAlready.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.hasDelAlready.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
