/*
 * Binds the auto-buy VIP layout to an AutoBuyViewModel: the model's mName and mVipDate observable
 * strings are written into two text views, and an included toolbar binding is refreshed alongside.
 * Changes reach onFieldChange, which ORs a bit into mDirtyFlags under the object lock, and a later
 * executeBindings takes and clears those bits and updates only the views they cover. The
 * constructor maps the view tree into six slots, keeps slots 0 to 2 here and hands slots 3 to 5 to
 * the parent. It ends with invalidateAll, so the first pass sets both texts.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class ActivityVipAutoBuyLayoutBindingImpl extends ActivityVipAutoBuyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, indexes 0 to 5; the toolbar layout included inside the root (slot 0) fills
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {3},
            new int[] {R.layout.hp_bind_system_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and switch take slots 4 and 5, which the constructor casts to the image view
        // and the switch.
        sViewsWithIds.put(R.id.hp_icon, 4);
        sViewsWithIds.put(R.id.hp_switch, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityVipAutoBuyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 must cover every index used in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVipAutoBuyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots handled in onFieldChange: 0 toolbar, 1 mName, 2
        // viewModel, 3 mVipDate.
        super(bindingComponent, root, 4
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view while the layout was mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings tests (0x1e, 0x16, 0x1c), so one bit
                // forces both texts to be re-read.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.vip.AutoBuyViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout; returning false reports that.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.vip.AutoBuyViewModel ViewModel) {
        // Moves observation in slot 2 to the new model, dropping the old one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x16 and 0x1c, so a new model refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.galmenix.app.patient.module.vip.AutoBuyViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelMVipDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        // fieldId 0 is the whole-object change id; other property ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1, so this bit only triggers a pass, and
                    // executeBindingsOn updates the toolbar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMName(androidx.databinding.ObservableField<java.lang.String> ViewModelMName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.vip.AutoBuyViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMVipDate(androidx.databinding.ObservableField<java.lang.String> ViewModelMVipDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 lies in 0x1c but not in 0x16, so only the date text is reset.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change that arrives during the pass
            // sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMName1 = null;
        com.galmenix.app.patient.module.vip.AutoBuyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMVipDate = null;
        java.lang.String viewModelMVipDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMName = null;

        if ((dirtyFlags & 0x1eL) != 0) {

            // For example, a change to mName alone gives 0x2: 0x2 & 0x16 is nonzero and 0x2 & 0x1c
            // is zero, so only the name text updates.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mName
                    viewModelMName = viewModel.getMName();
                }
                // Re-points slot 1 at the current field, which may be null, so a replaced
                // ObservableField is observed and the old one is let go.
                updateRegistration(1, viewModelMName);


                // A null model or field leaves the text value null.
                if (viewModelMName != null) {
                    // read viewModel.mName.get()
                    viewModelMName1 = viewModelMName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mVipDate
                    viewModelMVipDate = viewModel.getMVipDate();
                }
                updateRegistration(3, viewModelMVipDate);


                if (viewModelMVipDate != null) {
                    // read viewModel.mVipDate.get()
                    viewModelMVipDateGet = viewModelMVipDate.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMName1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMVipDateGet);
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.mName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.mVipDate
        flag 4 (0x10L): null
    flag mapping end*/
}
