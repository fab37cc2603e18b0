/*
 * Wires the pay-for-goods screen to a PayGoodsVM. The constructor maps six view slots from the
 * inflated tree, and setViewModel stores the model and marks it dirty. executeBindings later
 * copies the model's price into the amount text and puts its pay-click handler on the button.
 * Dirty bits in mDirtyFlags, guarded by synchronizing on this, record what changed between a
 * request and the next pass. The included toolbar binding is invalidated, rebound and given the
 * lifecycle owner along with this one.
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
import com.galmenix.app.patient.module.pay.viewModel.PayGoodsVM;

public class ActivityPayForGoodsLayoutBindingImpl extends ActivityPayForGoodsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 0 root, 1 amount and 2 pay button (tagged), 3 the toolbar, 4 and 5 found by id
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"hp_bind_system_toolbar"},
            new int[] {3},
            new int[] {R.layout.hp_bind_system_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_info_layout, 4);
        sViewsWithIds.put(R.id.pay_ways, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // dirty flags: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPayForGoodsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-element array. Tagged views and the
        // include land in slots 0 to 3, and the id-listed views in 4 and 5; the private
        // constructor then casts each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPayForGoodsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galmenix.app.patient.module.pay.widget.ways.PayWaysView) bindings[5]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that identified bound views during mapping are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starting with only the full-rebind bit 0x2 makes the first pass set both views even
        // before a view model is given, since 0x2 & 0x3 is non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, so a clean outer binding still reports
        // true while the toolbar is dirty.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((PayGoodsVM) variable);
            return true;
        }
        // Any other id is refused, which tells callers the variable does not belong to this
        // layout.
        return false;
    }

    @Override
    public void setViewModel(@Nullable PayGoodsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about property 4 at once, but the new values reach the
        // views only on the next executeBindings pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set by another thread during this
            // pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayGoodsVM viewModel = mViewModel;
        // Example: a fresh binding holds 0x2, and a later setViewModel adds 0x1; either bit passes
        // the 0x3 mask. A null view model clears the text and removes the click listener rather
        // than skipping the update.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getPrice() : null);
            this.mboundView2.setOnClickListener(viewModel != null ? viewModel.getOnPayClick() : null);
        }
        executeBindingsOn(toolbarLayout);
    }
}
