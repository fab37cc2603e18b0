/*
 * Connects the address dialog to a SelectVM: mTitle fills the title, the onConfirm flag switches
 * between the list section and the confirm panel, and the VM's back and add listeners go on their
 * views. Changes only set bits in mDirtyFlags: 0x1 title, 0x2 onConfirm, 0x4 the VM, 0x8 the
 * included confirm binding, 0x10 full invalidation. executeBindings then updates views section by
 * section. The included confirm layout is invalidated, checked and executed together with this
 * binding, so callers handle a single binding.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HpAddressDialogBindingImpl extends HpAddressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes hp_address_confirm_layout, and its binding is stored in slot
        // 5 of the 8-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"hp_address_confirm_layout"},
            new int[] {5},
            new int[] {com.galmenix.app.patient.R.layout.hp_address_confirm_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Cancel and the RecyclerView are found by id into slots 6 and 7; the remaining slots come
        // from binding tags.
        sViewsWithIds.put(R.id.hp_cancel, 6);
        sViewsWithIds.put(R.id.hp_recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HpAddressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HpAddressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 registration slots are 0 mTitle, 1 onConfirm, 2 the VM, 3 the included confirm
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.galmenix.app.patient.databinding.HpAddressConfirmLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.hpAddBtn.setTag(null);
        this.hpBack.setTag(null);
        this.hpListContent.setTag(null);
        // Makes the confirm binding a child of this one, so it is rebound through this binding
        // rather than on its own.
        setContainedBinding(this.hpShowConfirm);
        this.hpTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every section mask (0x15, 0x14, 0x16), so a full invalidation
                // refreshes every view.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so one call refreshes the whole dialog.
        hpShowConfirm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included confirm binding counts as pending here, because this
        // binding's executeBindings is what runs it.
        if (hpShowConfirm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for viewModel; other ids return false.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.address.viewModel.SelectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.address.viewModel.SelectVM ViewModel) {
        // Observes the new VM in slot 2 in place of the previous one; null just drops the
        // registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 belongs to every section mask, so a new VM re-reads the title, the listeners and
            // the visibility flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its lifecycle-aware observation
        // matches the dialog's.
        hpShowConfirm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to fieldId 0, the whole-object change that ObservableField and
        // ObservableBoolean report on set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOnConfirm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.galmenix.app.patient.module.address.viewModel.SelectVM) object, fieldId);
            case 3 :
                return onChangeHpShowConfirm((com.galmenix.app.patient.databinding.HpAddressConfirmLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnConfirm(androidx.databinding.ObservableBoolean ViewModelOnConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.address.viewModel.SelectVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHpShowConfirm(com.galmenix.app.patient.databinding.HpAddressConfirmLayoutBinding HpShowConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during the update
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTitleGet = null;
        int viewModelOnConfirmViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTitle = null;
        com.galmenix.app.patient.module.address.viewModel.SelectVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelOnConfirm = null;
        boolean viewModelOnConfirmGet = false;
        android.view.View.OnClickListener viewModelOnBackClick = null;
        android.view.View.OnClickListener viewModelOnAddClick = null;
        int viewModelOnConfirmViewVISIBLEViewGONE = 0;

        // Example: after setViewModel the flags are 0x4, which passes 0x17, 0x15, 0x14 and 0x16,
        // so every view is updated; after only mTitle changes (0x1), only the title is.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTitle
                        viewModelMTitle = viewModel.getMTitle();
                    }
                    // Slot 0 follows the current VM's mTitle field, so changes to a replaced VM's
                    // field are no longer observed; a missing field leaves the title null.
                    updateRegistration(0, viewModelMTitle);

                    // read viewModel.mTitle.get()
                    viewModelMTitleGet = (viewModelMTitle != null) ? viewModelMTitle.get() : null;
                }


                // The listeners are plain properties, so they are re-read only when the VM changes
                // or everything is invalidated.
                if ((dirtyFlags & 0x14L) != 0) {
        
                        if(viewModel != null) {
                            // read viewModel.onBackClick
                            viewModelOnBackClick = viewModel.getOnBackClick();
                            // read viewModel.onAddClick
                            viewModelOnAddClick = viewModel.getOnAddClick();
                        }
                }

            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onConfirm
                        viewModelOnConfirm = viewModel.getOnConfirm();
                    }
                    // Slot 1 follows the current onConfirm flag; a missing VM or field reads as
                    // false.
                    updateRegistration(1, viewModelOnConfirm);

                    // read viewModel.onConfirm.get()
                    viewModelOnConfirmGet = (viewModelOnConfirm != null) ? viewModelOnConfirm.get() : false;
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelOnConfirmGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.onConfirm.get() ? View.VISIBLE : View.GONE
                    viewModelOnConfirmViewVISIBLEViewGONE = ((viewModelOnConfirmGet) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // read viewModel.onConfirm.get() ? View.GONE : View.VISIBLE
                    viewModelOnConfirmViewGONEViewVISIBLE = ((viewModelOnConfirmGet) ? android.view.View.GONE : android.view.View.VISIBLE);
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // onConfirm true shows the back button and the confirm panel and hides the list
            // section; false hides both and shows the list.
            this.hpBack.setVisibility(viewModelOnConfirmViewVISIBLEViewGONE);
            this.hpListContent.setVisibility(viewModelOnConfirmViewGONEViewVISIBLE);
            this.hpShowConfirm.getRoot().setVisibility(viewModelOnConfirmViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // With no VM both listeners are set to null, which removes any previous ones.
            this.hpAddBtn.setOnClickListener(viewModelOnAddClick);
            this.hpBack.setOnClickListener(viewModelOnBackClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpTitle, viewModelMTitleGet);
        }
        // Runs the included confirm binding's pending work after this layout's views are updated.
        executeBindingsOn(hpShowConfirm);
    }
}
