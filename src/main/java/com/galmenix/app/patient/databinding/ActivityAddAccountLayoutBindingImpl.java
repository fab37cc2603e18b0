/*
 * Concrete binding for activity_add_account_layout. The constructor maps four view slots, links
 * the included toolbar binding and requests a first pass; setViewModel observes the view model and
 * marks it dirty. executeBindings then copies the view model's mRelationClick listener onto
 * relationLayout and runs the toolbar's own bindings. One dirty bit each tracks the toolbar, the
 * view model and a full invalidation.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.BR;
import com.galmenix.app.patient.R;

public class ActivityAddAccountLayoutBindingImpl extends ActivityAddAccountLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes hp_bind_system_toolbar, whose binding lands in slot 2 of
        // four.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {2},
            new int[] {com.galmenix.app.patient.R.layout.hp_bind_system_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is located through this id table; the root, the relation layout and the
        // included toolbar fill slots 0, 1 and 2.
        sViewsWithIds.put(R.id.hp_r_title, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout relationLayout;

    public ActivityAddAccountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddAccountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 for the toolbar binding and 1 for the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relationLayout = (android.widget.RelativeLayout) bindings[1];
        this.relationLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full rebind; the included binding is invalidated too so both
                // refresh together.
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
        // Pending work in the included toolbar also counts.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged below.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.health.account.AddAccountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.health.account.AddAccountVM ViewModel) {
        // Moves the observer in field slot 1 to the new view model, so its change notifications
        // reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that viewModel changed, then schedules a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so anything it observes follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galmenix.app.patient.module.health.account.AddAccountVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        // Only a BR._all notification sets the flag; a single-property notification is reported as
        // not handled, and onChangeViewModel below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.health.account.AddAccountVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelRelationClickAndroidViewViewOnClickListener = null;
        com.galmenix.app.patient.module.health.account.AddAccountVM viewModel = mViewModel;
        // 0x6 covers a new view model (0x2) and a full invalidation (0x4); a null view model sets
        // a null click listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.mRelationClick
            viewModelRelationClickAndroidViewViewOnClickListener = (((dirtyFlags & 0x6L) != 0) & (viewModel != null)) ? viewModel.mRelationClick : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.relationLayout.setOnClickListener(viewModelRelationClickAndroidViewViewOnClickListener);
        }
        // Runs the included toolbar's pending bindings after this layout's own.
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
