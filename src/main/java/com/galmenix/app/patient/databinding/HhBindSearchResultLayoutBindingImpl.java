/*
 * Connects a device-search result row to a BindDeviceVM: the VM's deviceName fills the title
 * label, its showBinding flag switches visibility between a LinearLayout and the tip text, and its
 * start-bind listener goes on the button. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bit 0x1 marks deviceName, 0x2 marks showBinding, 0x4 marks
 * the VM itself, and 0x8, set by invalidateAll, covers everything.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HhBindSearchResultLayoutBindingImpl extends HhBindSearchResultLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is looked up by id, into slot 5 of the bindings array; the other slots are
        // filled by mapBindings from the layout's binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.sear_result_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HhBindSearchResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 6-slot array whose indices must match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HhBindSearchResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots: 0 for deviceName, 1 for
        // showBinding, 2 for the VM, which are the same cases onFieldChange handles.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used leaves these views with no tag.
        this.bind.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.searchResultTip.setTag(null);
        this.searchResultTitleLabel.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so with no VM set the title gets null, the LinearLayout is
        // GONE, the tip is VISIBLE and the button has no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 lies inside every section mask (0xd, 0xe, 0xc),
                // so it alone refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for vm; any other id returns false so the caller knows this layout
        // has no such variable.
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
        // Moves observation from the previous VM to the new one, so its own property changes reach
        // onChangeVm; a null VM just drops the old registration.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 belongs to all three masks, so replacing the VM re-reads the name, the
            // visibility flag and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration, and each handler
        // reacts only to fieldId 0, the id ObservableField and ObservableBoolean report when set.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowBinding((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVm((com.galmenix.app.patient.module.iot.vm.BindDeviceVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowBinding(androidx.databinding.ObservableBoolean VmShowBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.galmenix.app.patient.module.iot.vm.BindDeviceVM Vm, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so changes made while views are updated
        // set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        boolean vmShowBindingGet = false;
        com.galmenix.app.patient.module.iot.vm.BindDeviceVM vm = mVm;
        android.view.View.OnClickListener vmOnStartBindClick = null;
        androidx.databinding.ObservableBoolean vmShowBinding = null;
        int vmShowBindingTipViewGONEViewVISIBLE = 0;
        int vmShowBindingTipViewVISIBLEViewGONE = 0;

        // Example: if only showBinding changed the flags are 0x2, so 0xd and 0xc fail and only the
        // two visibilities are recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.getDeviceName();
                    }
                    // Re-registers slot 0 on the current deviceName field, so a new VM's field is
                    // observed instead of the old one; null clears the slot.
                    updateRegistration(0, vmDeviceName);

                    // read vm.deviceName.get()
                    vmDeviceNameGet = (vmDeviceName != null) ? vmDeviceName.get() : null;
                }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.showBinding
                        vmShowBinding = vm.getShowBinding();
                    }
                    // Same re-registration for showBinding in slot 1; a missing VM or field reads
                    // as false.
                    updateRegistration(1, vmShowBinding);

                    // read vm.showBinding.get()
                    vmShowBindingGet = (vmShowBinding != null) ? vmShowBinding.get() : false;
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmShowBindingGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read vm.showBinding.get() ? View.GONE : View.VISIBLE
                    vmShowBindingTipViewGONEViewVISIBLE = ((vmShowBindingGet) ? android.view.View.GONE : android.view.View.VISIBLE);
                    // read vm.showBinding.get() ? View.VISIBLE : View.GONE
                    vmShowBindingTipViewVISIBLEViewGONE = ((vmShowBindingGet) ? android.view.View.VISIBLE : android.view.View.GONE);
                }


                // The listener is not observable, so it is only re-read when the VM is replaced or
                // everything is invalidated (bits 0x4 or 0x8).
                if ((dirtyFlags & 0xcL) != 0) {
        
                        if(vm != null) {
                            // read vm.onStartBindClick
                            vmOnStartBindClick = vm.getOnStartBindClick();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.bind.setOnClickListener(vmOnStartBindClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The two views are shown one at a time: showBinding true shows the LinearLayout and
            // hides the tip, and false does the reverse.
            this.mboundView3.setVisibility(vmShowBindingTipViewVISIBLEViewGONE);
            this.searchResultTip.setVisibility(vmShowBindingTipViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The label receives null when the VM or its deviceName field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResultTitleLabel, vmDeviceNameGet);
        }
    }
}
