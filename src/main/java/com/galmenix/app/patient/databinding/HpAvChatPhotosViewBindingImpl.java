/*
 * Maps the photo view's FrameLayout root and its cover image into a two-slot array and stores the
 * image in the superclass field. It accepts one variable, the ThumbnailViewModel. setVariable
 * sends that id to setViewModel, which only stores the reference. executeBindings reads and clears
 * the dirty flags but writes nothing to the views, so the model does not alter the cover here.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpAvChatPhotosViewBindingImpl extends HpAvChatPhotosViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The cover takes slot 1 and slot 0 is the FrameLayout root, which is why the array size
        // is 2.
        sViewsWithIds.put(R.id.cover, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpAvChatPhotosViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HpAvChatPhotosViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings runs once.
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
        // 4 is the generated id of the "viewModel" variable
        if (4 == variableId) {
            // An object of another type throws ClassCastException at this cast. A null passes the
            // cast and clears the model.
            setViewModel((com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel) variable);
            return true;
        }
        // Any other id is refused, so a caller can tell the variable does not belong to this
        // layout.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel ViewModel) {
        // Sets no dirty flag and requests no rebind, so hasPendingBindings does not change when
        // the model changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock. The copy in dirtyFlags is not read afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
