/*
 * Fills a purchase card from a CardBuyService. A title TextView and a button TextView get their
 * texts, and the button's enabled state, clickability and click listener follow the model's
 * canClick value. Dirty bits, set by setModel and invalidateAll under a lock, tell executeBindings
 * that a pass is due, and it takes and clears them before writing. Changes inside the model are
 * not observed.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardVipServiceBindingImpl extends HpCardVipServiceBinding {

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
    private final android.widget.TextView mboundTitle;
    @NonNull
    private final android.widget.TextView mboundButton;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardVipServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, none looked up by id: 0 is the root LinearLayout, 1 the title
        // and 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HpCardVipServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundTitle = (android.widget.TextView) bindings[1];
        this.mboundTitle.setTag(null);
        this.mboundButton = (android.widget.TextView) bindings[2];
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
        // Only id 3 sets the model; setVariable returns false for any other id.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardBuyService) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardBuyService Model) {
        this.mModel = Model;
        synchronized(this) {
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
            // Taking and clearing the flags together means a setModel from another thread during
            // this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.CardBuyService model = mModel;
        if (dirtyFlags != 0) {
            java.lang.String title = null;
            java.lang.String btnTitle = null;
            // These are the defaults for a null model: no texts, no listener, and a button that
            // ends up disabled and not clickable.
            boolean canClick = false;
            android.view.View.OnClickListener click = null;
            if (model != null) {
                title = model.getMCardTitle();
                btnTitle = model.getBtnTitle();
                canClick = model.getCanClick();
                click = model.getOnClick();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundButton, btnTitle);
            // Both the enabled state and clickability follow canClick; for example, with canClick
            // false the button is disabled and not clickable even when the model supplies a
            // listener.
            this.mboundButton.setEnabled(canClick);
            // The adapter sets the listener first and clickability after it, because
            // setOnClickListener makes a view clickable and would otherwise undo a false canClick.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundButton, click, canClick);
        }
    }
}
