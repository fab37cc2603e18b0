/*
 * Finds the nine named header views by id, passes them to the parent in slot order and keeps the
 * root LinearLayout. With no layout variables, setVariable refuses every id and executeBindings
 * only clears the dirty flag set at construction. Any data shown in the header has to be written
 * to the exposed views directly.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galmenix.app.patient.R;

public class HpDrugOrderHeaderBindingImpl extends HpDrugOrderHeaderBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 9 in the same order as the parent constructor's parameters; for
        // example, hp_address goes to slot 5 and is cast to OrderAddressView.
        sViewsWithIds.put(R.id.hh_cp_time_layout, 1);
        sViewsWithIds.put(R.id.hh_cp_time_layout_line, 2);
        sViewsWithIds.put(R.id.hh_drug_cp_name, 3);
        sViewsWithIds.put(R.id.hh_drug_cp_time, 4);
        sViewsWithIds.put(R.id.hp_address, 5);
        sViewsWithIds.put(R.id.hp_state, 6);
        sViewsWithIds.put(R.id.hp_state_bottom, 7);
        sViewsWithIds.put(R.id.write_layout, 8);
        sViewsWithIds.put(R.id.write_tips, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpDrugOrderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped: the root at 0 and the nine ids. There are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private HpDrugOrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class does not match its cast, such as hp_state not being an
        // OrderStateView, throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.galmenix.app.patient.module.drug.widget.OrderAddressView) bindings[5]
            , (com.galmenix.app.patient.module.drug.widget.OrderStateView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one flag set so a single empty pass is scheduled.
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
            // True only from invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written.
            mDirtyFlags = 0;
        }
    }
}
