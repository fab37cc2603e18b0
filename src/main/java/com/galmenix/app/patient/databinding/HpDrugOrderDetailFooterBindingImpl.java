/*
 * Binds an order footer that includes the confirm-footer price rows as a nested binding. A model
 * set through setViewModel or setVariable id 4 raises flag 0x1 and schedules a pass. That pass
 * fills the count and carrier texts, hands the same model to the nested rows and runs their
 * bindings immediately. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the
 * nested binding as well, so the outer and nested bindings stay in step.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.drug.viewModel.OrderPriceInfo;

public class HpDrugOrderDetailFooterBindingImpl extends HpDrugOrderDetailFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 0 root, 1 count, 2 carrier (tagged), 3 the included price rows, 4 and 5 found by id
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the root at index 0, and its binding is stored in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"hp_drug_order_confirm_footer"},
            new int[] {3},
            new int[] {R.layout.hp_drug_order_confirm_footer});
        // Slots 4 and 5 are filled by id; slots 1 and 2 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hp_pay_time_layout, 4);
        sViewsWithIds.put(R.id.hp_time, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpDrugOrderDetailFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, two tagged texts, the included binding and two views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HpDrugOrderDetailFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.galmenix.app.patient.databinding.HpDrugOrderConfirmFooterBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the nested binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.hpPriceRows);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both bindings are invalidated so that the first pass rewrites the outer texts and
            // the nested rows.
            mDirtyFlags = 0x2L;
        }
        hpPriceRows.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags are set or the nested rows still have work.
        return hpPriceRows.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((OrderPriceInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderPriceInfo ViewModel) {
        // As in the price rows, the model is stored before the flag is set so that the scheduled
        // pass sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the nested binding on the same lifecycle as this one.
        hpPriceRows.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderPriceInfo viewModel = mViewModel;
        // The mask covers the model bit 0x1 and the full-rebind bit 0x2. After construction the
        // flags are 0x2, so the block runs with a null model: both texts are cleared and
        // mboundView2 is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // the price rows take the same view model
            hpPriceRows.setViewModel(viewModel);
            // The count text is empty when no model is set.
            TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getCountInfo() : null);
            TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getLogistics() : null);
            // Hidden unless a model is present and getShowBottomCpInfo returns true; the text is
            // written either way.
            this.mboundView2.setVisibility(viewModel != null && viewModel.getShowBottomCpInfo() ? View.VISIBLE : View.GONE);
        }
        // Runs the nested binding's pending pass now, inside this pass, so the price rows update
        // together with the outer texts.
        executeBindingsOn(hpPriceRows);
    }
}
