/*
 * Binds the drug-count layout to a DrugCountVM: the view model's tips text and click listener are
 * both set on the add button, and an included toolbar binding is kept in step. Setting the view
 * model or a whole-object change sets bits in mDirtyFlags and requests a rebind; executeBindings
 * reads and clears them under the object lock. The tips and listener come from plain getters, so
 * they are re-read only when the view model is replaced, notifies a whole-object change or the
 * binding is fully invalidated. Invalidation, pending checks, the lifecycle owner and execution
 * are passed on to the toolbar.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityDrugAddCountLayoutBindingImpl extends ActivityDrugAddCountLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 view slots: the root at 0, the button at 1 and the included toolbar binding at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {2},
            new int[] {R.layout.hp_bind_system_toolbar});
        // No views are found by id alone; every slot is tagged or included.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDrugAddCountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDrugAddCountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 the toolbar and 1 the view model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[2]
            );
        this.addBtn.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside the 0x6 mask, so the button is
                // rewritten.
                mDirtyFlags = 0x4L;
        }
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
        // Pending means own flags are non-zero or the toolbar still has work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.drug.DrugCountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.drug.DrugCountVM ViewModel) {
        // Moves the listener on slot 1 to the new view model so its changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x6, so the button's text and listener are both refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result from either case means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galmenix.app.patient.module.drug.DrugCountVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside 0x6, so a toolbar change updates none of this binding's own
                    // views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.drug.DrugCountVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.drug.DrugCountVM viewModel = mViewModel;
        java.lang.String viewModelMDrugTips = null;
        android.view.View.OnClickListener viewModelOnClick = null;

        // 0x6 is 0x2 | 0x4: a new or changed view model, or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves both values null, clearing the button's text and click
                // handler.
                if (viewModel != null) {
                    // read viewModel.mDrugTips
                    viewModelMDrugTips = viewModel.getMDrugTips();
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addBtn, viewModelMDrugTips);
            this.addBtn.setOnClickListener(viewModelOnClick);
        }
        // Runs the toolbar's pending bindings after the button is set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
