/*
 * Copies a HealthAppointmentVM onto the appointment card. The constructor maps six views, keeps
 * the two that have no public field, and schedules a full bind. setModel sets dirty bits and
 * requests a rebind. executeBindings then reads the model and its data once and sets up the bottom
 * button, the phone button and the tips text. It follows the same dirty-flag flow as the
 * success-v2 binding, with phone and tips visibility in place of tips and jump text.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HpCardHealthAppointmentLayoutBindingImpl extends HpCardHealthAppointmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are filled by view id, for the title widget and the card list. Slots 0 to
        // 3 hold the tagged views.
        sViewsWithIds.put(R.id.card_title, 4);
        sViewsWithIds.put(R.id.layout_card_list, 5);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HpCardHealthAppointmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HpCardHealthAppointmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galmenix.app.patient.module.widget.TitleView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the tagged views have their tags reset; cardTitle and layoutCardList were found by
        // id.
        this.hpCardBottomBtn.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 so the next executeBindings recomputes everything,
                // even without a model.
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
        // Id 3 selects the model. Other ids return false to report that they were not handled.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.HealthAppointmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.HealthAppointmentVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0. No field callback
        // ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps a concurrent setModel from being
            // dropped. Its bits land after the clear and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelPhoneClick = null;
        java.lang.String modelDataPhoneNum = null;
        com.galmenix.app.patient.module.card.viewModel.HealthAppointmentVM model = mModel;
        java.lang.String modelDataTips = null;
        int modelDataTipsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelDataButtonName = null;
        com.galmenix.app.patient.module.card.data.HealthAppointmentJson modelData = null;
        boolean modelIsSuccessBooleanTrueModelIsSuccessFalse = false;
        android.view.View.OnClickListener modelMOnClick = null;
        int modelDataPhoneNumEmptyViewGONEViewVISIBLE = 0;
        boolean modelIsSuccess = false;
        boolean modelDataPhoneNumEmpty = false;
        boolean modelDataTipsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, data stays null and isSuccess stays false. Both buttons then end
            // up enabled with null listeners.
            if (model != null) {
                // read model.data
                modelData = model.getData();
                // read model.mPhoneClick
                modelPhoneClick = model.getMPhoneClick();
                // read model.mOnClick
                modelMOnClick = model.getMOnClick();
                // read model.isSuccess
                modelIsSuccess = model.isSuccess() != 0;
            }


            if (modelData != null) {
                // read model.data.phoneNum
                modelDataPhoneNum = modelData.getPhoneNum();
                // read model.data.tips
                modelDataTips = modelData.getTips();
                // read model.data.buttonName
                modelDataButtonName = modelData.getButtonName();
            }
            // read model.isSuccess == false
            modelIsSuccessBooleanTrueModelIsSuccessFalse = ((modelIsSuccess) == (false)) ? true : false;


            // A null phone number counts as not empty, so mboundView2 stays VISIBLE. Only a
            // zero-length number makes it empty and maps to View.GONE.
            if (modelDataPhoneNum != null) {
                // read model.data.phoneNum.empty
                modelDataPhoneNumEmpty = modelDataPhoneNum.isEmpty();
            }


            // Records which visibility branch was taken in local bit 0x8 or 0x4, following the
            // mapping at the end of the class.
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelDataPhoneNumEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Tips follow the same rule. Null keeps mboundView3 VISIBLE with no text, and zero
            // length hides it.
            if (modelDataTips != null) {
                // read model.data.tips.empty
                modelDataTipsEmpty = modelDataTips.isEmpty();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if(modelDataTipsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read model.data.phoneNum.empty ? View.GONE : View.VISIBLE
            modelDataPhoneNumEmptyViewGONEViewVISIBLE = ((modelDataPhoneNumEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read model.data.tips.empty ? View.GONE : View.VISIBLE
            modelDataTipsEmptyViewGONEViewVISIBLE = ((modelDataTipsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bottom button and the phone button are enabled only while isSuccess is false.
            // For example, isSuccess 2 counts as success and disables both.
            this.hpCardBottomBtn.setEnabled(modelIsSuccessBooleanTrueModelIsSuccessFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpCardBottomBtn, modelDataButtonName);
            // The bottom button and the main container share the same mOnClick listener, so a tap
            // on either reaches one handler.
            this.hpCardBottomBtn.setOnClickListener(modelMOnClick);
            this.mainContent.setOnClickListener(modelMOnClick);
            this.mboundView2.setEnabled(modelIsSuccessBooleanTrueModelIsSuccessFalse);
            this.mboundView2.setVisibility(modelDataPhoneNumEmptyViewGONEViewVISIBLE);
            this.mboundView2.setOnClickListener(modelPhoneClick);
            this.mboundView3.setVisibility(modelDataTipsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDataTips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.data.phoneNum.empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.data.phoneNum.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.data.tips.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): model.data.tips.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
