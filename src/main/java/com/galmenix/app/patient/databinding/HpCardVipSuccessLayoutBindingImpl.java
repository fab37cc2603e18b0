/*
 * Binds the membership-success card. The constructor maps six views, hands four of them (the
 * bottom bars, content and rights) to the parent, and keeps the root and one TextView. Each rebind
 * copies CardVipSuccess's text into that TextView and puts one click listener on both bottom bars.
 * Dirty bits set by setModel and invalidateAll under a lock mark a pass as due, and
 * executeBindings takes and clears them. content and rights are not touched by the binding pass.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardVipSuccessLayoutBindingImpl extends HpCardVipSuccessLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map views to slots 2 to 5; slots 0 and 1, the root and the text view, are not in
        // this table and are found without an id.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.rights, 3);
        sViewsWithIds.put(R.id.bottom_old_layout, 4);
        sViewsWithIds.put(R.id.bottom_new_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundEx;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardVipSuccessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HpCardVipSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameter list: slot 5 is bottomNewLayout,
        // 4 is bottomOldLayout, 2 is content and 3 is rights.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.galmenix.app.patient.module.card.widget.CardProductRightsView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundEx = (android.widget.TextView) bindings[1];
        this.mboundEx.setTag(null);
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
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardVipSuccess) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardVipSuccess Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, 0x1 from construction ORed with 0x2 gives 0x3, and one pass covers
            // both.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any bit set by another thread after this read for the
            // following pass.
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.CardVipSuccess model = mModel;
        if (dirtyFlags != 0) {
            java.lang.String ex = null;
            android.view.View.OnClickListener click = null;
            if (model != null) {
                ex = model.getEx();
                click = model.getOnClick();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundEx, ex);
            // The same listener goes on both bottom bars, so a click on either has the same
            // effect; a null model sets null on both, which removes their click handlers and
            // clears the text.
            this.bottomOldLayout.setOnClickListener(click);
            this.bottomNewLayout.setOnClickListener(click);
        }
    }
}
