/*
 * Copies a CardExpertInfo's name, department info and hospital into three TextViews and installs
 * its click listener on the root LinearLayout. setModel sets bit 0x1 in mDirtyFlags and
 * invalidateAll sets 0x2; both request a rebind. executeBindings later copies and clears those
 * bits under the lock. If either bit is set, it reads every getter once and pushes the values to
 * the views. No field of the model is observed, so changes inside the model appear only after
 * another setModel or invalidateAll.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardExpertInfoBindingImpl extends HpCardExpertInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // icon has no binding expression, so it is found by id and placed in slot 4, after the
        // tagged slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardExpertInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are cast by position: 4 to icon, 1 to name, and 0, 2 and 3 to the private
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HpCardExpertInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        // The lookup tags are cleared above. The root tag lets DataBindingUtil return this binding
        // for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites the all-ones start value. hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.widget.CardExpertInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.widget.CardExpertInfo Model) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock, so a concurrent setModel's bit is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelDepartInfo = null;
        java.lang.String modelHospital = null;
        android.view.View.OnClickListener modelOnClick = null;

        com.galmenix.app.patient.module.card.widget.CardExpertInfo model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals stay null, so the texts are cleared and the
                // root loses its click listener.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.departInfo
                    modelDepartInfo = model.getDepartInfo();
                    // read model.hospital
                    modelHospital = model.getHospital();
                    // read model.onClick
                    modelOnClick = model.getOnClick();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(modelOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDepartInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelHospital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
        }
    }
}
