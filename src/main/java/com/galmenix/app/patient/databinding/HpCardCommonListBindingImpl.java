/*
 * Maps a card list layout and fills its single button from a CommonListVM. The button's text,
 * enabled state, clickable state and click listener all come from the model. The two identified
 * containers, main_content and content_parent, go into superclass fields. The button, found
 * without an id, sits in slot 1. setVariable routes id 3 to setModel, which marks bit 0x2 dirty,
 * notifies observers of property 3 and requests a rebind. executeBindings then copies the flags
 * and model under the lock and applies every button value whenever any flag is set.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

/**
 * Fills the button of hp_card_common_list from a CommonListVM; its owner adds the rows.
 */
public class HpCardCommonListBindingImpl extends HpCardCommonListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 and 3 come from ids. Slot 1, the button, has no entry here, so mapBindings
        // must find it another way, and slot 0 is the root.
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.content_parent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button is kept privately, so only executeBindings changes its text, state and listener.
     */
    @NonNull
    private final android.widget.TextView mboundButton;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardCommonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HpCardCommonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, the button's tag is cleared once it has been placed in the array.
        this.mboundButton = (android.widget.TextView) bindings[1];
        this.mboundButton.setTag(null);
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
        // Id 3 is the model. The same number is passed to notifyPropertyChanged in setModel, so
        // the two must stay in step.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CommonListVM) variable);
        }
        else {
            // Any other id is refused, so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CommonListVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed, while invalidateAll uses 0x1. executeBindings
            // only checks that some bit is set, so either bit leads to a full pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 3 before the rebind is requested, so they learn of the
        // new model even while the views still show the old one.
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
            mDirtyFlags = 0;
        }
        // Reads the model after the flags are cleared. If setModel runs in between, it sets 0x2
        // again and requests another pass, so the newer model is applied next time.
        com.galmenix.app.patient.module.card.viewModel.CommonListVM model = mModel;
        // Any set bit, whether 0x1 after invalidateAll or 0x2 after setModel, applies all three
        // button values.
        if (dirtyFlags != 0) {
            java.lang.String btnTitle = null;
            boolean canClick = false;
            android.view.View.OnClickListener click = null;
            // With a null model the defaults stay. For example, after setModel(null) the button
            // gets null text, is disabled and has no listener.
            if (model != null) {
                btnTitle = model.getBtnTitle();
                canClick = model.getCanClick();
                click = model.getOnClick();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundButton, btnTitle);
            // canClick drives both the enabled state and, on the next line, whether the button is
            // clickable.
            this.mboundButton.setEnabled(canClick);
            // Sets the listener from the model and makes the button clickable only when canClick
            // is true. With canClick false, any listener is still set but the button is not
            // clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundButton, click, canClick);
        }
    }
}
