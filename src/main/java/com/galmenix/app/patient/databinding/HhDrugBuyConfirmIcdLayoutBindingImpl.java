/*
 * Maps the confirmation layout's root LinearLayout and its five identified views into a six-slot
 * array. The identified views go into the superclass fields and the root goes into a private
 * field. No variables are accepted, so executeBindings only clears the dirty flags. invalidateAll
 * and hasPendingBindings let the binding framework know whether a pass is still due.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galmenix.app.patient.R;

public class HhDrugBuyConfirmIcdLayoutBindingImpl extends HhDrugBuyConfirmIcdLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the array size 6
        // in the public constructor is one more than the highest index, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_upload, 1);
        sViewsWithIds.put(R.id.confirm_icd, 2);
        sViewsWithIds.put(R.id.confirm_icd_text, 3);
        sViewsWithIds.put(R.id.confirm_taboo, 4);
        sViewsWithIds.put(R.id.record, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HhDrugBuyConfirmIcdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for included layouts means no nested binding is built for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private HhDrugBuyConfirmIcdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (com.galmenix.app.patient.medicRecords.widget.RecordPhotoView) bindings[5]
            );
        // The root is kept privately rather than exposed. Its tag is cleared after mapping, and
        // setRootTag then links this binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a caller setting a variable learns that this layout has
        // none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock shared with invalidateAll and hasPendingBindings, and
        // then has nothing to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
