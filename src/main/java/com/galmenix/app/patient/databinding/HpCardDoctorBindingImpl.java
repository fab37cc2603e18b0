/*
 * Copies the name, tips and times of an AppointDoctor into three text views whenever a rebind
 * runs. setModel and invalidateAll set dirty bits under the instance lock and request a rebind.
 * executeBindings takes and clears the bits, and any nonzero value rewrites all three texts. The
 * model is not observed, so edits to it appear only after setModel or invalidateAll.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardDoctorBindingImpl extends HpCardDoctorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is located by id, into slot 4 of the five-slot array. Slots 1 to 3 hold
        // the text views and slot 0 the root.
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundName;
    @NonNull
    private final android.widget.TextView mboundTips;
    @NonNull
    private final android.widget.TextView mboundTimes;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HpCardDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the icon up to the base class, which exposes it as a public field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundName = (android.widget.TextView) bindings[1];
        // Releases the tag that mapBindings matched on, leaving the view's tag unused.
        this.mboundName.setTag(null);
        this.mboundTips = (android.widget.TextView) bindings[2];
        this.mboundTips.setTag(null);
        this.mboundTimes = (android.widget.TextView) bindings[3];
        this.mboundTimes.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the texts are written on the next rebind, as null if no model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to 0x1 outright, dropping other pending bits because a full pass
            // covers them.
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
        // Only id 3 is accepted; every other id makes setVariable return false.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.AppointDoctor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.AppointDoctor Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps earlier bits: 0x1 from construction plus 0x2 gives 0x3, which is still
            // a single pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so concurrent setModel calls are not
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.AppointDoctor model = mModel;
        if (dirtyFlags != 0) {
            java.lang.String name = null;
            java.lang.String tips = null;
            java.lang.String times = null;
            if (model != null) {
                name = model.getName();
                // Tips and times come from getMTips and getMTimes. A null model leaves all three
                // texts null.
                tips = model.getMTips();
                times = model.getMTimes();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundTips, tips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundTimes, times);
        }
    }
}
