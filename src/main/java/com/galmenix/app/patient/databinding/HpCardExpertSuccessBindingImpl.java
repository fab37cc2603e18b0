/*
 * Shows a CardExpertDate on the hp_card_expert_success views: the model's name and time as text,
 * three click listeners, and an invite button that is visible only when showInvite is true.
 * setModel sets dirty bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it reads every
 * getter once and applies the values. Because no model field is observed, the views change only
 * after another setModel or invalidateAll.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HpCardExpertSuccessBindingImpl extends HpCardExpertSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all five slots come from binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardExpertSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are assigned by position: 3 is hpWaitDoctor, 1 is name, and 0, 2 and 4 are held
        // privately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HpCardExpertSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.hpWaitDoctor.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        // The lookup tags are cleared on every bound view, and the root tag links the root back to
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value and marks a full rebind.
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
        // Variable id 3 is the only one handled; others return false without touching the model.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardExpertDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardExpertDate Model) {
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
            // Copies and resets the flags under the lock, so a setModel racing this pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelInviteVideoClick = null;
        int modelShowInviteViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener modelOnClick = null;
        java.lang.String modelName = null;
        android.view.View.OnClickListener modelWaitExpertClick = null;
        boolean modelShowInvite = false;
        java.lang.String modelTime = null;

        com.galmenix.app.patient.module.card.viewModel.CardExpertDate model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every listener null and showInvite false. All listeners are
                // then removed, the texts cleared and mboundView4 hidden.
                if (model != null) {
                    // read model.inviteVideoClick
                    modelInviteVideoClick = model.getInviteVideoClick();
                    // read model.onClick
                    modelOnClick = model.getOnClick();
                    // read model.name
                    modelName = model.getName();
                    // read model.waitExpertClick
                    modelWaitExpertClick = model.getWaitExpertClick();
                    // read model.showInvite
                    modelShowInvite = model.getShowInvite();
                    // read model.time
                    modelTime = model.getTime();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowInvite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.showInvite ? View.VISIBLE : View.GONE
                modelShowInviteViewVISIBLEViewGONE = ((modelShowInvite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with showInvite true, mboundView4 is shown with inviteVideoClick attached.
            // With showInvite false the button is GONE but still receives the listener.
            this.hpWaitDoctor.setOnClickListener(modelWaitExpertClick);
            this.mboundView0.setOnClickListener(modelOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
            this.mboundView4.setVisibility(modelShowInviteViewVISIBLEViewGONE);
            this.mboundView4.setOnClickListener(modelInviteVideoClick);
            // The public field name receives model.getTime(), while mboundView2 receives
            // model.getName().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelTime);
        }
    }
}
