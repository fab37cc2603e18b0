/*
 * Fills a summary card from a CardSummaryVM. The constructor takes the root LinearLayout and two
 * TextViews from the mapped views, and each rebind copies the model's name, time and click
 * listener onto them. A long of dirty flags, guarded by synchronized(this), records that a rebind
 * is due. invalidateAll and setModel set bits and ask for a rebind, and executeBindings takes and
 * clears the bits before it touches the views. Changes inside the model are not observed, so only
 * setModel or invalidateAll start a new pass.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardSummaryBindingImpl extends HpCardSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundName;
    @NonNull
    private final android.widget.TextView mboundTime;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 the name and 2 the time TextView. The id
        // table is null, so no slot is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HpCardSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundName = (android.widget.TextView) bindings[1];
        this.mboundName.setTag(null);
        this.mboundTime = (android.widget.TextView) bindings[2];
        this.mboundTime.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view;
        // invalidateAll then marks the first full pass as due.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the starting all-ones value with a single bit; any non-zero value makes
            // executeBindings rewrite every view.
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
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardSummaryVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardSummaryVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a bit already set: right after construction the flags are 0x1, so
            // setModel makes them 0x1 | 0x2 = 0x3, and executeBindings only checks for non-zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to the parent is
        // 0, so nothing inside the model triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a bit set by another thread after this
            // point stays set for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.CardSummaryVM model = mModel;
        if (dirtyFlags != 0) {
            java.lang.String name = null;
            java.lang.String time = null;
            android.view.View.OnClickListener click = null;
            // A null model leaves all three values null, which clears both texts and removes the
            // card's click listener.
            if (model != null) {
                name = model.getName();
                time = model.getTime();
                click = model.getOnSummaryClick();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundTime, time);
            this.mboundView0.setOnClickListener(click);
        }
    }
}
