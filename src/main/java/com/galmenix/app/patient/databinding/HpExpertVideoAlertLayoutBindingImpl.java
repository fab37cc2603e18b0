/*
 * Drives the video alert card and the wait panel it includes. The constructor maps eight slots,
 * keeps the root and passes the included binding and six id-located views to the base. It then
 * registers the included binding as contained, and from then on invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each carry over to the wait binding as well. setViewModel
 * stores a VideoNotifyVM and raises bit 0x2. executeBindings copies the model's expert name,
 * hospital, department and video time into four text views before running the wait binding's pass.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpExpertVideoAlertLayoutBindingImpl extends HpExpertVideoAlertLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, six views located by id at 1 to 6, and the included layout's
        // binding at 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits directly under the root at index 0, and its binding goes to slot 7.
        sIncludes.setIncludes(0,
            new String[] {"hp_expert_video_state_wait_layout"},
            new int[] {7},
            new int[] {R.layout.hp_expert_video_state_wait_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.expert_icon, 2);
        sViewsWithIds.put(R.id.expert_name, 3);
        sViewsWithIds.put(R.id.hospital, 4);
        sViewsWithIds.put(R.id.depart_info, 5);
        sViewsWithIds.put(R.id.video_time, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpExpertVideoAlertLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HpExpertVideoAlertLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.galmenix.app.patient.databinding.HpExpertVideoStateWaitLayoutBinding) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of waitLayout, so rebind requests from the wait layout
        // run through this binding.
        setContainedBinding(this.waitLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the one executeBindings tests, so the first pass always writes the texts.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so it also gets a first pass.
        waitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending while either this binding or the wait layout still has dirty flags.
        return waitLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner.
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged; an object of another type
        // makes the cast throw ClassCastException.
        if (com.galmenix.app.patient.BR.viewModel == variableId) {
            setViewModel((com.galmenix.app.patient.module.expert.widget.VideoNotifyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.expert.widget.VideoNotifyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.galmenix.app.patient.BR.viewModel);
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
        com.galmenix.app.patient.module.expert.widget.VideoNotifyVM viewModel = mViewModel;
        // Only bit 0x2 triggers these writes, and both invalidateAll and setViewModel set it. A
        // null model sets all four texts to null. expertIcon and mainContent are never written
        // here.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expertName, viewModel == null ? null : viewModel.getMExpertName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospital, viewModel == null ? null : viewModel.getMHospital());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departInfo, viewModel == null ? null : viewModel.getMDepartInfo());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTime, viewModel == null ? null : viewModel.getMVideoTime());
        }
        // Runs the wait layout's pending pass after the card's own views, on every call and
        // whatever the dirty flags are.
        executeBindingsOn(waitLayout);
    }
}
