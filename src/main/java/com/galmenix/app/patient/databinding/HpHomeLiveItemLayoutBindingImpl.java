/*
 * Implements the live-item binding. The static table gives each view with an id a slot, and the
 * constructor maps the inflated tree into that array, hands slots 1 to 4 to the parent and
 * schedules a first pass. One dirty bit covers the whole view model: setViewModel and
 * invalidateAll set it and request a rebind. executeBindings takes and clears the bits under the
 * lock before writing the listener and text.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpHomeLiveItemLayoutBindingImpl extends HpHomeLiveItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor; for example, main_content
        // at 1 becomes mainContent and message at 4 becomes message.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.state_icon, 3);
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpHomeLiveItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HpHomeLiveItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared, then setRootTag stores this binding on the root, which is
        // what later bind and getBinding lookups find.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and a value of another type throws ClassCastException
        // at this cast. Any other id returns false.
        if (com.galmenix.app.patient.BR.viewModel == variableId) {
            setViewModel((com.galmenix.app.patient.module.manager.widget.LiveItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.manager.widget.LiveItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-changed listeners on this binding hear first. requestRebind then schedules
        // executeBindings rather than running it; executePendingBindings applies it at once.
        notifyPropertyChanged(com.galmenix.app.patient.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so later changes inside the view model show only after
        // setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setViewModel call made during the
            // writes below sets the bit again for another pass.
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.manager.widget.LiveItemVM viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null model passes null here, which removes any listener set by an earlier pass.
            this.mainContent.setOnClickListener(viewModel == null ? null : viewModel.getOnClick());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModel == null ? null : viewModel.getMMessage());
        }
    }
}
