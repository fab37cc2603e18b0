/*
 * Binds a CardExpertVM model to a card whose root LinearLayout and one CardExpertView child are
 * placed by mapBindings into a two-slot array. setModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and, if any bit is set, puts the model's expert click listener on the root. No observable
 * fields are registered, so changes inside the model reach the view only after setModel or
 * invalidateAll runs again.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galmenix.app.patient.R;

public class HpCardExpertVideoBindingImpl extends HpCardExpertVideoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The info view is found by id and stored in slot 1, and slot 0 holds the root, which is
        // why mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.info, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HpCardExpertVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HpCardExpertVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.galmenix.app.patient.module.card.widget.CardExpertView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single 0x2 bit, so the first bind still
        // passes the 0x3 test even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3, the id setModel reports to notifyPropertyChanged, is accepted; any other id
        // returns false without touching the model.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardExpertVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardExpertVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copying and clearing under the lock means a setModel that arrives mid-bind sets a fresh
        // bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelExpertExpertOnClick = null;
        com.galmenix.app.patient.module.card.viewModel.CardExpertVM model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or a null expert leaves the listener null, which removes any
                // listener an earlier bind set on the root.
                if (model != null) {
                    // read model.expert
                    com.galmenix.app.patient.module.card.widget.CardExpertInfo modelExpert = model.getExpert();


                    if (modelExpert != null) {
                        // read model.expert.onClick
                        modelExpertExpertOnClick = modelExpert.getOnClick();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(((android.view.View.OnClickListener) modelExpertExpertOnClick));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
