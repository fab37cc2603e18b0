/*
 * Pushes a HealthAppointmentSuccessV2VM onto the success-v2 card views. The constructor maps the
 * inflated tree into a nine-slot array, keeps the views that have no public field, and calls
 * invalidateAll. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads the model and its data once, and writes
 * text, enabled state, visibility, click listeners and the photo in a single pass. Every write
 * sits under the same 0x3 check, so any rebind rewrites every bound view.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HpCardHealthApSuccessV2LayoutBindingImpl extends HpCardHealthApSuccessV2LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds tells mapBindings which slot to use for
        // views found by id rather than by binding tag. Only the time-slot widget is found this
        // way, at slot 8, after the tagged views in slots 0 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hh_card_time_slot, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * These bound views have no public field. mboundView3 shows the title, mboundView5 carries the
     * upload listener, mboundView6 shows the tips, and mboundView7 shows the jump text and carries
     * the change-date listener.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public HpCardHealthApSuccessV2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-entry array from the root, indexing each view by its binding
        // tag or by the slot given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HpCardHealthApSuccessV2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.galmenix.app.patient.module.card.widget.TimeSlotView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            );
        this.doctorName.setTag(null);
        this.hpCardBottomBtn.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.photo.setTag(null);
        // Stores this binding on the root view so it can be looked up from there, then schedules
        // the first full binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind even when there is no model. It replaces the
                // current flags rather than ORing into them.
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
        // Variable id 3 is the model. Any other id returns false, so a generic caller knows the
        // value was not applied. A value of the wrong type fails the cast.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessV2VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessV2VM Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. The rebind is deferred, so several setModel
            // calls before it runs collapse into one executeBindings that uses the last model.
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
            // The flags are read and cleared under the lock. A setModel that arrives mid-bind
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDataTips = null;
        android.view.View.OnClickListener modelInVideoListener = null;
        java.lang.String modelDataButtonName = null;
        boolean dataTipsEmpty = false;
        java.lang.String modelDataTitle = null;
        android.view.View.OnClickListener modelUploadListener = null;
        boolean modelIsSuccess = false;
        android.view.View.OnClickListener modelChangeDateListener = null;
        com.galmenix.app.patient.module.card.data.HealthAppointmentSuccessV2Json modelData = null;
        android.view.View.OnClickListener modelMOnClick = null;
        java.lang.String modelDataDoctorName = null;
        com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessV2VM model = mModel;
        boolean modelIsSuccessBooleanTrueModelIsSuccessFalse = false;
        boolean modelDataJumpTextJavaLangObjectNull = false;
        java.lang.String modelDataJumpText = null;
        int modelDataTipsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelDataDoctorPhotoUrl = null;
        int modelDataJumpTextJavaLangObjectNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every value keeps its default: null texts, null listeners and
            // isSuccess false. isSuccess returns a number and any nonzero value counts as success,
            // so 1 gives true and 0 gives false.
            if (model != null) {
                // read model.changeDateListener
                modelChangeDateListener = model.getChangeDateListener();
                // read model.isSuccess
                modelIsSuccess = model.isSuccess() != 0;
                // read model.uploadListener
                modelUploadListener = model.getUploadListener();
                // read model.data
                modelData = model.getData();
                // read model.mOnClick
                modelMOnClick = model.getMOnClick();
                // read model.inVideoListener
                modelInVideoListener = model.getInVideoListener();
            }
            // read model.isSuccess == false
            modelIsSuccessBooleanTrueModelIsSuccessFalse = ((modelIsSuccess) == (false)) ? true : false;


            // A null data object leaves all six strings null, which clears the texts in the write
            // pass.
            if (modelData != null) {
                // read model.data.tips
                modelDataTips = modelData.getTips();
                // read model.data.buttonName
                modelDataButtonName = modelData.getButtonName();
                // read model.data.jumpText
                modelDataJumpText = modelData.getJumpText();
                // read model.data.doctorPhotoUrl
                modelDataDoctorPhotoUrl = modelData.getDoctorPhotoUrl();
                // read model.data.doctorName
                modelDataDoctorName = modelData.getDoctorName();
                // read model.data.title
                modelDataTitle = modelData.getTitle();
            }


            // Null tips count as not empty, so mboundView6 stays VISIBLE with no text. Only a
            // zero-length string hides it, while tips such as "Bring your card" show as VISIBLE.
            if (modelDataTips != null) {
                // read model.data.tips.empty
                dataTipsEmpty = modelDataTips.isEmpty();
            }


            // Records which branch of the tips visibility choice was taken, using local bits 0x8
            // and 0x4 from the mapping at the end of the class.
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataTipsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read model.data.tips.empty ? View.GONE : View.VISIBLE
            modelDataTipsEmptyViewGONEViewVISIBLE = ((dataTipsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read model.data.jumpText == null
            modelDataJumpTextJavaLangObjectNull = (modelDataJumpText) == (null);


            // Records the jump-text choice the same way, with bits 0x20 and 0x10. A null jumpText
            // hides mboundView7, but a zero-length jumpText keeps it VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelDataJumpTextJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read model.data.jumpText == null ? View.GONE : View.VISIBLE
            modelDataJumpTextJavaLangObjectNullViewGONEViewVISIBLE = ((modelDataJumpTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The bottom button and mboundView7 are enabled only while isSuccess is false. For
        // example, isSuccess 1 disables both, while their click listeners stay attached.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorName, modelDataDoctorName);
            this.hpCardBottomBtn.setEnabled(modelIsSuccessBooleanTrueModelIsSuccessFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpCardBottomBtn, modelDataButtonName);
            this.hpCardBottomBtn.setOnClickListener(modelInVideoListener);
            this.mainContent.setOnClickListener(modelMOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDataTitle);
            this.mboundView5.setOnClickListener(modelUploadListener);
            this.mboundView6.setVisibility(modelDataTipsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelDataTips);
            this.mboundView7.setEnabled(modelIsSuccessBooleanTrueModelIsSuccessFalse);
            this.mboundView7.setVisibility(modelDataJumpTextJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelDataJumpText);
            this.mboundView7.setOnClickListener(modelChangeDateListener);
            com.galmenix.app.patient.module.card.BindingAdapterKt.loadImageArc(this.photo, modelDataDoctorPhotoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.data.tips.empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.data.tips.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.data.jumpText == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): model.data.jumpText == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
