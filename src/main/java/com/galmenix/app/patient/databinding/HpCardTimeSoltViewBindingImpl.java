/*
 * Shows an appointment slot: five TextViews for start day, start hour, end day, end hour and
 * status are filled from a TimeSlotVM on each rebind. The status text, its background and its text
 * colour come from model methods that need the root view's Context. setModel and invalidateAll set
 * dirty bits under a lock and request a rebind, and executeBindings takes the bits and writes the
 * views. Changes inside the model are not observed, so showing a new slot needs setModel or
 * invalidateAll.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardTimeSoltViewBindingImpl extends HpCardTimeSoltViewBinding {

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
    private final android.widget.TextView mboundStartDay;
    @NonNull
    private final android.widget.TextView mboundStartHour;
    @NonNull
    private final android.widget.TextView mboundEndDay;
    @NonNull
    private final android.widget.TextView mboundEndHour;
    @NonNull
    private final android.widget.TextView mboundState;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardTimeSoltViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 is the root LinearLayout and 1 to 5 are, in order, start day,
        // start hour, end day, end hour and status. The id table is null, so no slot is looked up
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HpCardTimeSoltViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is mapped, and setRootTag later attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundStartDay = (android.widget.TextView) bindings[1];
        this.mboundStartDay.setTag(null);
        this.mboundStartHour = (android.widget.TextView) bindings[2];
        this.mboundStartHour.setTag(null);
        this.mboundEndDay = (android.widget.TextView) bindings[3];
        this.mboundEndDay.setTag(null);
        this.mboundEndHour = (android.widget.TextView) bindings[4];
        this.mboundEndHour.setTag(null);
        this.mboundState = (android.widget.TextView) bindings[5];
        this.mboundState.setTag(null);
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
        // Only id 3 is accepted; any other id returns false and leaves the model as it was.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.TimeSlotVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.TimeSlotVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under the same id that setVariable accepts, then schedules executeBindings
        // instead of binding right away.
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
        com.galmenix.app.patient.module.card.viewModel.TimeSlotVM model = mModel;
        if (dirtyFlags != 0) {
            // With a null model no view is written, so the slot keeps whatever it showed before.
            if (model != null) {
                // The Context is taken from the root view, so the status methods see the Context
                // the layout was inflated with.
                android.content.Context context = getRoot().getContext();
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundStartDay, model.getStartDay());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundStartHour, model.getStartHour());
                // getEndDay can throw ParseException; the end-day text is then set to null, and
                // the end hour and status views are still bound.
                try {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundEndDay, model.getEndDay());
                } catch (java.text.ParseException e) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundEndDay, null);
                }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundEndHour, model.getEndHour());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundState, model.currentState(context));
                this.mboundState.setBackgroundResource(model.currentStateBg());
                this.mboundState.setTextColor(model.textColor(context));
            }
        }
    }
}
