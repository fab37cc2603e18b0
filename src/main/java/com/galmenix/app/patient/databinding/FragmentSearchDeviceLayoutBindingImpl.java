/*
 * Binds the device-search fragment layout, a LinearLayout root with a toolbar and four included
 * sub-layouts, to a BindDeviceVM. Setting the view model passes it to every included binding and
 * observes its step field. When the view model, its step or a full invalidation is flagged,
 * executeBindings reads the step, shows the matching included layout and hides the others. Changes
 * are stored as bits in mDirtyFlags under the object lock and applied on the next pass, which ends
 * by running each child's own pending bindings.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchDeviceLayoutBindingImpl extends FragmentSearchDeviceLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots in total. The four layouts included at root slot 0 take slots 1 to 4
        // in the order of the name array, so the constructor casts must use those same indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"hh_bind_search_device_layout", "hh_bind_search_result_layout", "hh_bind_input_random_code_layout", "hh_bind_device_success_layout"},
            new int[] {1, 2, 3, 4},
            new int[] {com.galmenix.app.patient.R.layout.hh_bind_search_device_layout,
                com.galmenix.app.patient.R.layout.hh_bind_search_result_layout,
                com.galmenix.app.patient.R.layout.hh_bind_input_random_code_layout,
                com.galmenix.app.patient.R.layout.hh_bind_device_success_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is the only view found by id rather than by include, and it takes the last
        // slot, 5.
        sViewsWithIds.put(com.galmenix.android.sdk.lego.R.id.toolbar, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns six entries: the root LinearLayout, the
        // four included bindings, then the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.galmenix.app.patient.databinding.HhBindDeviceSuccessLayoutBinding) bindings[4]
            , (com.galmenix.app.patient.databinding.HhBindInputRandomCodeLayoutBinding) bindings[3]
            , (com.galmenix.app.patient.databinding.HhBindSearchDeviceLayoutBinding) bindings[1]
            , (com.galmenix.app.patient.databinding.HhBindSearchResultLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Links each included binding to this one, so rebind requests from the children are routed
        // through this binding.
        setContainedBinding(this.bindCompleteLayout);
        setContainedBinding(this.inputCodeLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.searchLayout);
        setContainedBinding(this.searchResultLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-refresh bit. It lies inside both masks, 0x42 and 0x46, that
                // executeBindings tests, so the next pass re-sends the view model and recomputes
                // all four visibilities.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, because each keeps its own dirty flags, which this
        // binding's bit does not cover.
        searchLayout.invalidateAll();
        searchResultLayout.invalidateAll();
        inputCodeLayout.invalidateAll();
        bindCompleteLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, then each child's, so a child with unapplied
        // changes also makes this binding report pending work.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (searchResultLayout.hasPendingBindings()) {
            return true;
        }
        if (inputCodeLayout.hasPendingBindings()) {
            return true;
        }
        if (bindCompleteLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the same id setVm announces through notifyPropertyChanged, is accepted; any
        // other id leaves the binding unchanged and returns false.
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
        // Moves the observer in slot 1 from the previous view model to this one, so onChangeVm
        // fires only for the new object; a null argument just drops the old registration.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 lies inside both masks, so the next pass hands the new view model to every
            // included layout and re-reads its step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included binding, so all of them follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
        searchResultLayout.setLifecycleOwner(lifecycleOwner);
        inputCodeLayout.setLifecycleOwner(lifecycleOwner);
        bindCompleteLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by observer slot. Each handler sets the bit 1 shifted left
        // by its slot number, so slot 0 sets 0x1 and slot 5 sets 0x20, and only when the whole
        // object is reported changed.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResultLayout((com.galmenix.app.patient.databinding.HhBindSearchResultLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.galmenix.app.patient.module.iot.vm.BindDeviceVM) object, fieldId);
            case 2 :
                return onChangeVmStep((androidx.databinding.ObservableField<com.galmenix.app.patient.module.iot.vm.BindStep>) object, fieldId);
            case 3 :
                return onChangeInputCodeLayout((com.galmenix.app.patient.databinding.HhBindInputRandomCodeLayoutBinding) object, fieldId);
            case 4 :
                return onChangeSearchLayout((com.galmenix.app.patient.databinding.HhBindSearchDeviceLayoutBinding) object, fieldId);
            case 5 :
                return onChangeBindCompleteLayout((com.galmenix.app.patient.databinding.HhBindDeviceSuccessLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResultLayout(com.galmenix.app.patient.databinding.HhBindSearchResultLayoutBinding SearchResultLayout, int fieldId) {
        // fieldId 0 is the notification for the whole object; a change to a single named property
        // returns false and triggers no rebind.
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
    private boolean onChangeVmStep(androidx.databinding.ObservableField<com.galmenix.app.patient.module.iot.vm.BindStep> VmStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies inside mask 0x46 but not 0x42, so a new step value recomputes
                    // the visibilities without re-sending the view model to the children.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputCodeLayout(com.galmenix.app.patient.databinding.HhBindInputRandomCodeLayoutBinding InputCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 lies outside both masks tested in executeBindings; it only keeps the
                    // binding marked pending until the next pass clears it.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.galmenix.app.patient.databinding.HhBindSearchDeviceLayoutBinding SearchLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindCompleteLayout(com.galmenix.app.patient.databinding.HhBindDeviceSuccessLayoutBinding BindCompleteLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boolVmStepIsBindCompleteViewVISIBLEViewGONE = 0;
        boolean boolVmStepIsBindComplete = false;
        boolean boolVmStepIsFindDevice = false;
        boolean boolVmStepIsSearchDevice = false;
        boolean boolVmStepIsInputCode = false;
        int boolVmStepIsFindDeviceViewVISIBLEViewGONE = 0;
        int boolVmStepIsSearchDeviceViewVISIBLEViewGONE = 0;
        int boolVmStepIsInputCodeViewVISIBLEViewGONE = 0;
        com.galmenix.app.patient.module.iot.vm.BindDeviceVM vm = mVm;
        androidx.databinding.ObservableField<com.galmenix.app.patient.module.iot.vm.BindStep> vmStep = null;
        com.galmenix.app.patient.module.iot.vm.BindStep vmStepGet = null;

        // Mask 0x46 is set when the view model was replaced, its step changed or a full refresh
        // was requested; only then is the step re-read.
        if ((dirtyFlags & 0x46L) != 0) {


                if (vm != null) {
                    // read vm.step
                    vmStep = vm.getStep();
                }


                // Re-points observer slot 2 at the current view model's step field, so replacing
                // the view model moves the step listener with it; with no view model the slot is
                // cleared.
                updateRegistration(2, vmStep);


                // A null view model or step leaves vmStepGet null, which makes every step
                // comparison false and so sets all four included layouts to GONE.
                if (vmStep != null) {
                    // read vm.step.get()
                    vmStepGet = vmStep.get();
                }


                // read vm.step.get() == BindStep.FindDevice
                boolVmStepIsFindDevice = (vmStepGet) == (com.galmenix.app.patient.module.iot.vm.BindStep.FindDevice);
                // read vm.step.get() == BindStep.SearchDevice
                boolVmStepIsSearchDevice = (vmStepGet) == (com.galmenix.app.patient.module.iot.vm.BindStep.SearchDevice);
                // read vm.step.get() == BindStep.InputCode
                boolVmStepIsInputCode = (vmStepGet) == (com.galmenix.app.patient.module.iot.vm.BindStep.InputCode);
                // read vm.step.get() == BindStep.BindComplete
                boolVmStepIsBindComplete = (vmStepGet) == (com.galmenix.app.patient.module.iot.vm.BindStep.BindComplete);
            // These bits record in the local copy which side of each step comparison was taken;
            // for example, 0x100 is set when the step is SearchDevice and 0x80 otherwise.
            if((dirtyFlags & 0x46L) != 0) {
                if(boolVmStepIsFindDevice) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x46L) != 0) {
                if(boolVmStepIsSearchDevice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x46L) != 0) {
                if(boolVmStepIsInputCode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x46L) != 0) {
                if(boolVmStepIsBindComplete) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read vm.step.get() == BindStep.FindDevice ? View.VISIBLE : View.GONE
                boolVmStepIsFindDeviceViewVISIBLEViewGONE = ((boolVmStepIsFindDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.step.get() == BindStep.SearchDevice ? View.VISIBLE : View.GONE
                boolVmStepIsSearchDeviceViewVISIBLEViewGONE = ((boolVmStepIsSearchDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.step.get() == BindStep.InputCode ? View.VISIBLE : View.GONE
                boolVmStepIsInputCodeViewVISIBLEViewGONE = ((boolVmStepIsInputCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.step.get() == BindStep.BindComplete ? View.VISIBLE : View.GONE
                boolVmStepIsBindCompleteViewVISIBLEViewGONE = ((boolVmStepIsBindComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x42 is set when the view model was replaced or a full refresh was requested, so
        // every included layout receives the current view model, even when it is null.
        if ((dirtyFlags & 0x42L) != 0) {

            this.bindCompleteLayout.setVm(vm);
            this.inputCodeLayout.setVm(vm);
            this.searchLayout.setVm(vm);
            this.searchResultLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // Example: with step SearchDevice only searchLayout becomes VISIBLE and the other
            // three are GONE; searchResultLayout is shown only for FindDevice.
            this.bindCompleteLayout.getRoot().setVisibility(boolVmStepIsBindCompleteViewVISIBLEViewGONE);
            this.inputCodeLayout.getRoot().setVisibility(boolVmStepIsInputCodeViewVISIBLEViewGONE);
            this.searchLayout.getRoot().setVisibility(boolVmStepIsSearchDeviceViewVISIBLEViewGONE);
            this.searchResultLayout.getRoot().setVisibility(boolVmStepIsFindDeviceViewVISIBLEViewGONE);
        }
        // Each child's pending bindings run after the setVm calls above, so the children render
        // the new view model in this same pass.
        executeBindingsOn(searchLayout);
        executeBindingsOn(searchResultLayout);
        executeBindingsOn(inputCodeLayout);
        executeBindingsOn(bindCompleteLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
