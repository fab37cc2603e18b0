/*
 * Binds a CardHealthReportVM to the report card, where only the bottom button is bound: its text
 * comes from buttonText and its click listener from mOnClick. setModel and invalidateAll set dirty
 * bits and request a rebind. executeBindings takes and clears the bits under the lock, then reads
 * the model once. Nothing in the model is observed, so changes show only after setModel or
 * invalidateAll is called again.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardHealthReportLayoutBindingImpl extends HpCardHealthReportLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and the list have ids but no expressions; they fill slots 2 and 3.
        sViewsWithIds.put(R.id.card_title, 2);
        sViewsWithIds.put(R.id.layout_card_list, 3);
    }

    public HpCardHealthReportLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 root, 1 button, 2 title, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HpCardHealthReportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galmenix.app.patient.module.widget.TitleView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Removes the binding markers from the two tagged views.
        this.hpCardBottomBtn.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        // Schedules the first bind and narrows the all-ones flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending model bit; the 0x3 test in executeBindings still catches
                // it.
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
        // The same id that setModel reports; any other id returns false and is ignored.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardHealthReportVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardHealthReportVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps an invalidate bit that is still pending.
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
        synchronized(this) {
            // Clearing the bits inside the lock lets a concurrent setModel schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelButtonText = null;
        com.galmenix.app.patient.module.card.viewModel.CardHealthReportVM model = mModel;
        android.view.View.OnClickListener modelMOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the button text and listener are both set to null, which
                // clears the earlier values.
                if (model != null) {
                    // read model.buttonText
                    modelButtonText = model.getButtonText();
                    // read model.mOnClick
                    modelMOnClick = model.getMOnClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root view receives no binding here; only the button is updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpCardBottomBtn, modelButtonText);
            this.hpCardBottomBtn.setOnClickListener(modelMOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
