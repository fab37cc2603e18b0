/*
 * Ties the parts of a device list row to typed fields. The root QMUILinearLayout, the icon, the
 * title, the unbind text and the bind button each get a field, and no variable is bound. The
 * public constructor builds a five-slot array with mapBindings, using sViewsWithIds to place each
 * id at its index. The private constructor casts those slots into the superclass fields. The
 * dirty-flag methods only track whether a rebind is pending, and executeBindings clears the flags
 * without writing to any view.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HhDeviceListItemLayoutBindingImpl extends HhDeviceListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root and the four ids take slots 1 to 4. The array size of 5 and
        // the casts in the private constructor depend on these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hh_icon, 1);
        sViewsWithIds.put(R.id.hh_title, 2);
        sViewsWithIds.put(R.id.hh_un_bind, 3);
        sViewsWithIds.put(R.id.hh_bind_btn, 4);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HhDeviceListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HhDeviceListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tag on the root view once it has been mapped into the array, and setRootTag
        // then attaches this binding to root.
        this.hhDeviceParent.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Reports every id as set, although nothing is stored and no view changes.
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
        // Reads and zeroes the flags under the same lock as invalidateAll, so the two never
        // interleave. No view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
