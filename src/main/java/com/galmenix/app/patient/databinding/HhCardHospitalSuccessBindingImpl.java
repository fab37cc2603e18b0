/*
 * Copies a HospitalSuccess record taken from HospitalSuccessVM into five text views. setModel
 * stores the model, sets bit 0x2 and requests a rebind. executeBindings then clears the flags
 * under the lock and, if any were set, reads the record and the listener once and writes every
 * view. No observable is registered, so later changes inside the model or the record reach the
 * views only after setModel or invalidateAll is called again.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

/**
 * Fills hh_card_hospital_success from the booked registration: patient, time, hospital and
 * department, and the foot button with the click of the model.
 */
public class HhCardHospitalSuccessBindingImpl extends HhCardHospitalSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null map means no view is found by id; all six bound views are located by their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundPatientName;
    @NonNull
    private final android.widget.TextView mboundOrderRegTime;
    @NonNull
    private final android.widget.TextView mboundHospitalName;
    @NonNull
    private final android.widget.TextView mboundDeptName;
    @NonNull
    private final android.widget.TextView mboundFootButton;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HhCardHospitalSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 is the root, and slots 1 to 5 are the text views in the
        // order the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HhCardHospitalSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are reserved, which is why onFieldChange returns false for every
        // change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundPatientName = (android.widget.TextView) bindings[1];
        this.mboundPatientName.setTag(null);
        this.mboundOrderRegTime = (android.widget.TextView) bindings[2];
        this.mboundOrderRegTime.setTag(null);
        this.mboundHospitalName = (android.widget.TextView) bindings[3];
        this.mboundHospitalName.setTag(null);
        this.mboundDeptName = (android.widget.TextView) bindings[4];
        this.mboundDeptName.setTag(null);
        this.mboundFootButton = (android.widget.TextView) bindings[5];
        this.mboundFootButton.setTag(null);
        setRootTag(root);
        // The 0x1 set here makes the first pass run even with no model; that pass writes null into
        // every text view.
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
        // Only variable id 3 is taken, the id that setModel passes to notifyPropertyChanged; any
        // other id returns false.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.HospitalSuccessVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.HospitalSuccessVM Model) {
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
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.HospitalSuccessVM model = mModel;
        if (dirtyFlags != 0) {
            com.galmenix.app.patient.module.card.data.CardParser.HospitalSuccess data = null;
            java.lang.String button = null;
            android.view.View.OnClickListener click = null;
            if (model != null) {
                // The record and the listener are each read once per pass, so the views show one
                // consistent snapshot of the model.
                data = model.getHospitalSuccessModel();
                click = model.getOnClick();
            }
            // The button label needs both the record and its footButton. For example, a record
            // with patientName set and footButton null fills the name but sets the button text to
            // null.
            if (data != null && data.footButton != null) {
                button = data.footButton.name;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundPatientName, data != null ? data.patientName : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundOrderRegTime, data != null ? data.orderRegTime : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundHospitalName, data != null ? data.hospitalName : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundDeptName, data != null ? data.deptName : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundFootButton, button);
            // With a null model the listener is null, which removes any earlier click handler from
            // the button.
            this.mboundFootButton.setOnClickListener(click);
        }
    }
}
