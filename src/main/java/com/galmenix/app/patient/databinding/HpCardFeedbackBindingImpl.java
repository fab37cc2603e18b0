/*
 * Binds a CardFeedbackVM to the feedback card: title text, a click on the root, and a button whose
 * text, click and visibility come from the model. No observable fields are registered, so only
 * setModel (bit 0x1) or invalidateAll (bit 0x2) refresh the views. executeBindings applies every
 * value together when either bit is set. The button shows only while the model's rate is not above
 * zero.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galmenix.app.patient.R;

public class HpCardFeedbackBindingImpl extends HpCardFeedbackBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // item_layout is found by id into slot 3, beside the three tagged views in slots 0 to 2;
        // it is the only mapped view whose tag is left alone, and no binding writes to it.
        sViewsWithIds.put(R.id.item_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;

    public HpCardFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HpCardFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.feedbackTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 so the first pass runs; with no model yet
        // the title and button text are null and the button is visible.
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
        // Only id 3, the id setModel reports, is accepted.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardFeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardFeedbackVM Model) {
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
        synchronized(this) {
            // Copy and clear under the lock so a setModel during binding sets a new bit and causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        android.view.View.OnClickListener modelClickFeedback = null;
        java.lang.String modelButtonTitle = null;
        int modelRateInt8 = 0;
        int modelRate = 0;
        com.galmenix.app.patient.module.card.viewModel.CardFeedbackVM model = mModel;
        android.view.View.OnClickListener modelClick = null;
        boolean modelRateInt2ModelRateInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {




                // A null model leaves every value null and the rate at 0, which keeps the button
                // visible with no text or listener.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.clickFeedback
                    modelClickFeedback = model.getClickFeedback();
                    // read model.buttonTitle
                    modelButtonTitle = model.getButtonTitle();
                    // read model.rate
                    modelRate = model.getRate();
                    // read model.click
                    modelClick = model.getClick();
                }


                // read model.rate > 0
                modelRateInt2ModelRateInt0 = (modelRate) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRateInt2ModelRateInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.rate > 0 ? View.GONE : View.VISIBLE
                modelRateInt8 = ((modelRateInt2ModelRateInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackTitle, modelTitle);
            // The whole card root takes clickFeedback, while the button inside it takes the
            // separate click listener.
            this.mboundView0.setOnClickListener(((android.view.View.OnClickListener) modelClickFeedback));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelButtonTitle);
            // Example: a rate of 0 gives VISIBLE, a rate of 4 gives GONE, and a negative rate
            // gives VISIBLE, because only values above zero hide the button.
            this.mboundView2.setVisibility(modelRateInt8);
            this.mboundView2.setOnClickListener(((android.view.View.OnClickListener) modelClick));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.rate > 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.rate > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
