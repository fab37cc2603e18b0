/*
 * Locates the nine id-bearing views of hp_card_doctor_state, hands them to the base class and
 * otherwise binds nothing. Rebinds still run after invalidateAll, but executeBindings only clears
 * the dirty flags. As a result hasPendingBindings turns false without any view being changed.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardDoctorStateBindingImpl extends HpCardDoctorStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot from 1 to 9. Slot 0 is the root, which gives the array size
        // of 10 used below.
        sViewsWithIds.put(R.id.card_title, 1);
        sViewsWithIds.put(R.id.free_layout, 2);
        sViewsWithIds.put(R.id.free, 3);
        sViewsWithIds.put(R.id.free_text, 4);
        sViewsWithIds.put(R.id.busy_layout, 5);
        sViewsWithIds.put(R.id.busy, 6);
        sViewsWithIds.put(R.id.busy_text, 7);
        sViewsWithIds.put(R.id.error_tips, 8);
        sViewsWithIds.put(R.id.state_loading, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardDoctorStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HpCardDoctorStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's field order, not slot order. Busy is slot 6,
        // busyLayout 5, busyText 7, cardTitle 1, errorTips 8, free 3, freeLayout 2, freeText 4 and
        // stateLoading 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.galmenix.app.patient.module.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view matched by tag, so it is the only tag cleared.
        this.mboundView0.setTag(null);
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
        // Returns true for every id and stores nothing, as this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; nothing is read or written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
