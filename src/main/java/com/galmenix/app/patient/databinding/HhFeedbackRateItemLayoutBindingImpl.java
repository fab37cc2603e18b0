/*
 * Implements the rate item binding: it maps the layout's views into slots, keeps pending work in a
 * bit mask and, when a rebind runs, copies the model's title into rateText. Bit 0x1 means the
 * model was replaced and bit 0x2 means everything must refresh; setModel and invalidateAll set
 * them and request a rebind, and executeBindings consumes them.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.widget.CardRateItemVM;

public class HhFeedbackRateItemLayoutBindingImpl extends HhFeedbackRateItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rate_icon is found by its id and stored in slot 2; mapBindings fills slots 0 and 1 from
        // view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rate_icon, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HhFeedbackRateItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is rateText, 2 is rateIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HhFeedbackRateItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared once mapping is done so the views carry no leftover binding markers.
        this.mboundView0.setTag(null);
        this.rateText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already selects every binding, and this also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the property id of the model variable; any other id is reported as not handled.
        if (3 == variableId) {
            setModel((CardRateItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CardRateItemVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: setModel sets 0x1, and 0x1 & 0x3 is non-zero, so the next executeBindings
            // rereads the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no field change
        // ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setModel that arrives during binding
            // leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.galmenix.app.patient.module.card.widget.CardRateItemVM model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelTitle null, and that null is still passed to the text
                // adapter.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
