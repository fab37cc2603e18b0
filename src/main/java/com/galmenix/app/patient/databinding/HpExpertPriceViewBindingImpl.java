/*
 * Fills a price row from a PriceViewModel: the shown price, a marker whose visibility depends on
 * two model flags, and the old price in a struck-through text view. The constructor takes the four
 * views from their tags, applies the paint flag once and marks the binding dirty. setModel stores
 * the model, sets bit 0x1 and requests a rebind. executeBindings then clears the flags and
 * rewrites all three views from whatever model is current.
 */
package com.galmenix.app.patient.databinding;

import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmenix.app.patient.module.expert.viewModel.PriceViewModel;

public class HpExpertPriceViewBindingImpl extends HpExpertPriceViewBinding {
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flags: 0x1 model, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpExpertPriceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for both includes and id-only views means all four slots are filled from
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private HpExpertPriceViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // the original price is shown struck through
        this.mboundView3.setPaintFlags(this.mboundView3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setRootTag(root);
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
            // The return happens inside the lock, so the read is consistent with setModel and
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the id of the model variable
        if (3 == variableId) {
            // A value of another type makes the cast throw ClassCastException.
            setModel((PriceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PriceViewModel Model) {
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
        synchronized(this) {
            // The flags are cleared without being read, so every pass rewrites all three views,
            // whichever bit caused it.
            mDirtyFlags = 0;
        }
        PriceViewModel model = mModel;
        TextViewBindingAdapter.setText(this.mboundView1, model != null ? model.mShowPrice : null);
        // "from" when the price is the lowest of several
        this.mboundView2.setVisibility(model != null && model.showMinPrice && model.showMultiPrices ? View.VISIBLE : View.GONE);
        // A null model leaves both price texts null.
        TextViewBindingAdapter.setText(this.mboundView3, model != null ? model.mOldPrice : null);
    }
}
