/*
 * Shows a CardDoctorVideo's time and getDepart text, and makes the whole card run its tap action.
 * setModel records the model and asks for a rebind. executeBindings then copies getTime and
 * getDepart into two text views and sets getOnClick as the root's click listener.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

/**
 * Fills hp_card_recommend_doctor from a CardDoctorVideo; its owner loads the icon.
 */
public class HpCardRecommendDoctorBindingImpl extends HpCardRecommendDoctorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, in slot 3 of four. Slot 0 is the root and slots 1 and 2
        // are the text views.
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundTime;
    @NonNull
    private final android.widget.TextView mboundDepart;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardRecommendDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HpCardRecommendDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the icon as its only extra view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundTime = (android.widget.TextView) bindings[1];
        this.mboundTime.setTag(null);
        this.mboundDepart = (android.widget.TextView) bindings[2];
        // Clears the tag that mapBindings matched on, like the two lines above; the icon keeps its
        // own tag.
        this.mboundDepart.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which writes null texts and no listener if setModel has not run
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 asks for a full pass and overwrites any pending bits.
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
        // Id 3 is the id setModel notifies; other ids return false.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo Model) {
        this.mModel = Model;
        synchronized(this) {
            // Combines with any 0x1 already pending, for example 0x1 | 0x2 = 0x3, which one pass
            // handles.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the model never trigger a rebind; call
        // setModel again instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so a setModel during the pass schedules a fresh
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo model = mModel;
        if (dirtyFlags != 0) {
            java.lang.String time = null;
            java.lang.String depart = null;
            // Stays null unless the model supplies one, so a null model also removes an earlier
            // listener from the root.
            android.view.View.OnClickListener click = null;
            if (model != null) {
                time = model.getTime();
                depart = model.getDepart();
                click = model.getOnClick();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundTime, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundDepart, depart);
            // The listener sits on the root LinearLayout rather than on a single child.
            this.mboundView0.setOnClickListener(click);
        }
    }
}
