/*
 * Wires a video card's click. The constructor maps the root LinearLayout and the cover ImageView,
 * and each rebind sets the root's OnClickListener from CardVideoVM.getOnClick. setModel and
 * invalidateAll mark dirty bits under a lock and request a rebind, and executeBindings takes and
 * clears the bits before writing. The cover image is not set here.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardVideoBindingImpl extends HpCardVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cover is found by id and goes to slot 1 of the two-entry bindings array, which the
        // constructor passes to the parent; slot 0 is the root.
        sViewsWithIds.put(R.id.cover, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HpCardVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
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
            setModel((com.galmenix.app.patient.module.card.viewModel.CardVideoVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardVideoVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a bit that invalidateAll already set: after construction 0x1 becomes
            // 0x3, which still means one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; a listener replaced inside the
        // model shows up only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.CardVideoVM model = mModel;
        if (dirtyFlags != 0) {
            // A null model sets a null listener, which removes any earlier click handler from the
            // card.
            this.mboundView0.setOnClickListener(model != null ? model.getOnClick() : null);
        }
    }
}
