/*
 * Shows or hides an error TextView and sets its text from two observables on BindDeviceVM. setVm
 * registers the view model at local id 1, and executeBindings registers its showErrorTips and
 * errorTips observables at ids 0 and 2. A change to any of the three reaches onFieldChange, which
 * sets one dirty bit and returns true so the library schedules executeBindings. That method takes
 * and clears the bits under the lock, recomputes only the values whose inputs changed, and writes
 * only the affected view properties. Bit 0x8 from invalidateAll forces both values to be
 * recomputed.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HhBindInputRandomCodeLayoutBindingImpl extends HhBindInputRandomCodeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title, icon and code view are looked up by id; the error text in slot 1 and the
        // root in slot 0 are found by their binding tags.
        sViewsWithIds.put(R.id.input_code_title, 2);
        sViewsWithIds.put(R.id.input_code_icon, 3);
        sViewsWithIds.put(R.id.code, 4);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public HhBindInputRandomCodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root, the tagged error text and the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HhBindInputRandomCodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observable slots 0 to 2 for showErrorTips, the view model
        // and errorTips, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.galmenix.app.patient.uikit.widget.numberCode.NumberCodeView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is also the codeParent field, so its binding tag is cleared through that
        // reference.
        this.codeParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings (0xb, 0xe and 0xf), so the next
                // pass recomputes both visibility and text.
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
        boolean variableSet = true;
        // Id 5 is the only variable accepted and routes to setVm; other ids return false.
        // notifyPropertyChanged in setVm uses the same id.
        if (5 == variableId) {
            setVm((com.galmenix.app.patient.module.iot.vm.BindDeviceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galmenix.app.patient.module.iot.vm.BindDeviceVM Vm) {
        // Moves the listener at local id 1 to the new view model; passing null drops the old
        // registration.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in both 0xb and 0xe, so a new view model refreshes the visibility and the
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot has its own handler that sets its own bit, 0x1, 0x2 or 0x4; an unknown
        // slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowErrorTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.galmenix.app.patient.module.iot.vm.BindDeviceVM) object, fieldId);
            case 2 :
                return onChangeVmErrorTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowErrorTips(androidx.databinding.ObservableBoolean VmShowErrorTips, int fieldId) {
        // Only field id 0 counts; other field ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.galmenix.app.patient.module.iot.vm.BindDeviceVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorTips(androidx.databinding.ObservableField<java.lang.String> VmErrorTips, int fieldId) {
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives while the views
            // are being written sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmShowErrorTips = null;
        boolean vmShowErrorTipsGet = false;
        com.galmenix.app.patient.module.iot.vm.BindDeviceVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmErrorTips = null;
        int vmShowErrorTipsViewVISIBLEViewGONE = 0;
        java.lang.String vmErrorTipsGet = null;

        // Mask 0xf is the union of the four input bits; with none set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers showErrorTips, vm and invalidate. Example: showErrorTips.set(true)
            // sets 0x1, 0x1 & 0xb is nonzero, get() returns true and the text view becomes
            // VISIBLE, while 0x1 & 0xe is 0, so its text is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.showErrorTips
                        vmShowErrorTips = vm.getShowErrorTips();
                    }
                    // Registering on every pass moves the listener to the current vm's observable;
                    // when vm is null this passes null and the old listener is dropped.
                    updateRegistration(0, vmShowErrorTips);

                    // With no vm or no observable the flag stays false, so the text view ends up
                    // GONE.
                    if (vmShowErrorTips != null) {
                        // read vm.showErrorTips.get()
                        vmShowErrorTipsGet = vmShowErrorTips.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmShowErrorTipsGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.showErrorTips.get() ? View.VISIBLE : View.GONE
                    vmShowErrorTipsViewVISIBLEViewGONE = ((vmShowErrorTipsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe covers vm, errorTips and invalidate; a change to showErrorTips alone skips
            // this read.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.errorTips
                        vmErrorTips = vm.getErrorTips();
                    }
                    // Same listener switching as for showErrorTips, here at local id 2.
                    updateRegistration(2, vmErrorTips);


                    // With no vm or no observable the text passed on stays null.
                    if (vmErrorTips != null) {
                        // read vm.errorTips.get()
                        vmErrorTipsGet = vmErrorTips.get();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view property is only touched when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmErrorTipsGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setVisibility(vmShowErrorTipsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showErrorTips
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.errorTips
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.showErrorTips.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.showErrorTips.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
