/*
 * Binds an ExpertDetailViewModel to an expert detail layout by writing its name, hospital-pro,
 * hospital and rate fields into four text views. The constructor maps the inflated views into a
 * six-slot array, keeps the root and the four text views, hands the icon image to the base class
 * and marks everything dirty. setViewModel stores the model, raises a dirty bit and requests a
 * rebind. The later executeBindings pass snapshots and clears the flags under the lock and then
 * rewrites all four texts. mDirtyFlags is the only state the setter and that pass share.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpExpertDetailViewBindingImpl extends HpExpertDetailViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.icon has no binding expression, so it is located by id and stored at slot 5; slots
        // 0 to 4 are found through their binding tags.
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundName;
    @NonNull
    private final android.widget.TextView mboundHospitalPro;
    @NonNull
    private final android.widget.TextView mboundHospital;
    @NonNull
    private final android.widget.TextView mboundRate;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpExpertDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HpExpertDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker left by inflation; each bound text view gets
        // the same treatment below.
        this.mboundView0.setTag(null);
        this.mboundName = (android.widget.TextView) bindings[1];
        this.mboundName.setTag(null);
        this.mboundHospitalPro = (android.widget.TextView) bindings[2];
        this.mboundHospitalPro.setTag(null);
        this.mboundHospital = (android.widget.TextView) bindings[3];
        this.mboundHospital.setTag(null);
        this.mboundRate = (android.widget.TextView) bindings[4];
        this.mboundRate.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even when no view model has been set, in
        // which case all four texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them; executeBindings treats any non-zero value
            // alike, so this 0x1 and setViewModel's 0x2 have the same effect.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or from any set call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the numeric id of the view-model variable; an object of another type makes the cast
        // throw ClassCastException, and any other id leaves the binding unchanged and returns
        // false.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.expert.viewModel.ExpertDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.expert.viewModel.ExpertDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is raised under the lock, so a pass already running either sees it or is
            // followed by the rebind requested below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            // Reading and clearing together under the lock means a setViewModel that lands after
            // this point sets a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.expert.viewModel.ExpertDetailViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // Each text is read straight from a model field; a null model, as before the first
            // setViewModel, sets all four texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundName, viewModel != null ? viewModel.name : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundHospitalPro, viewModel != null ? viewModel.mHospitalPro : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundHospital, viewModel != null ? viewModel.mHospital : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundRate, viewModel != null ? viewModel.mRate : null);
        }
    }
}
