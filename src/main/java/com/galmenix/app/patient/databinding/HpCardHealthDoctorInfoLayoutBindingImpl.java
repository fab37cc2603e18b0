/*
 * Fills the doctor info card from a CardHealthDoctorInfoVM: an image, the name and speciality
 * texts, and a click listener on the root. setModel and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings swaps those bits out under the lock, reads the four model
 * values once and applies them. Changes inside the model show only after setModel or invalidateAll
 * is called again.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardHealthDoctorInfoLayoutBindingImpl extends HpCardHealthDoctorInfoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title has an id without an expression; it takes slot 4, after the tagged slots
        // 0 to 3.
        sViewsWithIds.put(R.id.card_title, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public HpCardHealthDoctorInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root, 1 icon, 2 name, 3 speciality text, 4 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HpCardHealthDoctorInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galmenix.app.patient.module.widget.TitleView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the markers that mapBindings relied on.
        this.icon.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Schedules the first bind; mDirtyFlags goes from all ones to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending model bit; the 0x3 mask in executeBindings still triggers
                // the full update.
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
        // Matches the id that setModel passes to notifyPropertyChanged; other ids return false.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardHealthDoctorInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardHealthDoctorInfoVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending invalidate bit set.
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
            // The bits are taken and cleared together, so a setModel during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImg = null;
        java.lang.String modelName = null;
        android.view.View.OnClickListener modelMOnClick = null;
        java.lang.String modelSpeciality = null;
        com.galmenix.app.patient.module.card.viewModel.CardHealthDoctorInfoVM model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four values null, so the texts and the root listener are
                // cleared and loadImage receives null.
                if (model != null) {
                    // read model.img
                    modelImg = model.getImg();
                    // read model.mOnClick
                    modelMOnClick = model.getMOnClick();
                    // read model.name
                    modelName = model.getName();
                    // read model.speciality
                    modelSpeciality = model.getSpeciality();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // modelImg is passed through as is, including null.
            com.galmenix.app.patient.module.card.BindingAdapterKt.loadImage(this.icon, modelImg);
            this.mainContent.setOnClickListener(modelMOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelSpeciality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
