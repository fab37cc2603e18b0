/*
 * Implements the real-name binding with a three-bit dirty set: flag 0 for the toolbar, flag 1 for
 * the model and flag 2 for a full invalidation. setViewModel and onChangeViewModel set flag 1, and
 * invalidateAll assigns flag 2. executeBindings takes and clears the flags under the lock. It
 * reads the button text and submit listener from the RealNameVM only when flag 1 or flag 2 is set.
 * The included toolbar binding is invalidated, given the lifecycle owner and rebound together with
 * this one.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class ActivityRealNameLayoutBindingImpl extends ActivityRealNameLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 and 2 are tagged views, 3 is the toolbar include,
        // and 4 and 5 are views with ids only.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {3},
            new int[] {R.layout.hp_bind_system_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.real_name_parent, 4);
        sViewsWithIds.put(R.id.hh_real_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;

    public ActivityRealNameLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 local fields matches the two onFieldChange cases. bindings[0] is the
        // root, which is also exposed as hhTopLayout.
        super(bindingComponent, root, 2
            , (com.galmenix.android.sdk.module.realname.widget.RealNameContainerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[3]
            );
        this.hhTopLayout.setTag(null);
        // mboundView1 is only kept and untagged. mboundView2 is the view that receives the text
        // and the click listener.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning flag 2 alone is enough, because the only model section tests 0x6,
                // which includes it.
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
            setViewModel((com.galmenix.app.patient.module.drug.RealNameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.drug.RealNameVM ViewModel) {
        // Slot 1 watches whole-object changes of the RealNameVM, replacing whatever was registered
        // in that slot before.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Slot 0 is the toolbar binding and slot 1 is the model, matching the ids passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galmenix.app.patient.module.drug.RealNameVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.drug.RealNameVM ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. Notifications for individual properties return
        // false and cause no rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock lets a change during binding set new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTopBtnText = null;
        com.galmenix.app.patient.module.drug.RealNameVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnSubmit = null;

        // 0x6 is flag 1 or flag 2. A toolbar-only change (0x1) gives 0 here, so the model reads
        // are skipped and the button is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                    // Without a model both values stay null, so the button text is cleared and its
                    // listener is removed.
                    if (viewModel != null) {
                        // read viewModel.topBtnText
                        viewModelTopBtnText = viewModel.getTopBtnText();
                        // read viewModel.getOnSubmit()
                        viewModelOnSubmit = viewModel.getOnSubmit();
                    }
        }
        // This uses the same mask as the read above, so the view update runs exactly when the
        // values were read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTopBtnText);
            this.mboundView2.setOnClickListener(viewModelOnSubmit);
        }
        // The toolbar binds on every pass, because its dirty state is tracked inside its own
        // binding.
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
