/*
 * Keeps the views of the doctor-appointment card in step with a CardAppointDoctorVM held in
 * mModel. setModel, invalidateAll or a change in one of five observable fields on the model sets
 * bits in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits and re-reads only the values whose bits are set. It then writes them to the
 * views. Bits 0x20 (a new model) and 0x40 (invalidate all) appear in every group mask, so either
 * one refreshes every bound view. The registration slots 0 to 4 used in executeBindings map the
 * observable fields to bits 0x1 to 0x10 through onFieldChange.
 */
package com.galmenix.app.patient.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HhCardAppointDoctorLayoutBindingImpl extends HhCardAppointDoctorLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // hh_card_step has an id but no expression, so it is found by id and lands in slot 10 of
        // the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hh_card_step, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Takes the cancel click listener, and its visibility follows cancelButtonShow.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Shown only while waitAcceptShow holds true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Takes the disagree click listener.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Takes the agree click listener.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Shows model.tips and is hidden when the tips are null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    public HhCardAppointDoctorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an 11-slot array (0 to 10); the indices cast below must
        // match the slots the layout assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HhCardAppointDoctorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives the five registration slots that onFieldChange handles.
        // The array slots are 2 for doctorName, 10 for the step view, 4 for hpWaitDoctor, 0 for
        // the root mainContent and 1 for photo.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (com.galmenix.app.patient.module.card.widget.ExpertStepView) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            );
        this.doctorName.setTag(null);
        this.hpWaitDoctor.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.photo.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, once every view field is set, so that the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, but 0x40 is part of every group mask in
                // executeBindings, so no pending change is lost.
                mDirtyFlags = 0x40L;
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
        // Id 3 is the model variable; any other id returns false to show the value was not taken.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardAppointDoctorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardAppointDoctorVM Model) {
        // The field is stored before the bit is set, so the pass that 0x20 triggers reads the new
        // model. notifyPropertyChanged(3) then tells listeners on this binding that the model
        // property changed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // sets bit 1<<n. An unknown slot returns false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVideoButtonEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelWaitAcceptShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelVideoButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCancelButtonShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelVideoButtonShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVideoButtonEnable(androidx.databinding.ObservableField<java.lang.Boolean> ModelVideoButtonEnable, int fieldId) {
        // Only fieldId 0, a change to the whole observable, counts. Returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, which sets bit 0x2.
     */
    private boolean onChangeModelWaitAcceptShow(androidx.databinding.ObservableField<java.lang.Boolean> ModelWaitAcceptShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4.
     */
    private boolean onChangeModelVideoButtonText(androidx.databinding.ObservableField<java.lang.String> ModelVideoButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8.
     */
    private boolean onChangeModelCancelButtonShow(androidx.databinding.ObservableField<java.lang.Boolean> ModelCancelButtonShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10.
     */
    private boolean onChangeModelVideoButtonShow(androidx.databinding.ObservableField<java.lang.Boolean> ModelVideoButtonShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        java.lang.Boolean modelVideoButtonEnableGet = null;
        com.galmenix.app.patient.module.card.viewModel.CardAppointDoctorVM model = mModel;
        boolean videoButtonEnabled = false;
        int modelVideoButtonShowViewVISIBLEViewGONE = 0;
        java.lang.Boolean modelCancelButtonShowGet = null;
        java.lang.Boolean modelVideoButtonShowGet = null;
        int modelCancelButtonShowViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener videoClick = null;
        android.view.View.OnClickListener disagreeClick = null;
        java.lang.String modelVideoButtonTextGet = null;
        java.lang.Boolean modelWaitAcceptShowGet = null;
        java.lang.String tips = null;
        int tipsViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener cancelClick = null;
        android.view.View.OnClickListener agreeClick = null;
        boolean tipsEmpty = false;
        int modelWaitAcceptShowViewVISIBLEViewGONE = 0;
        java.lang.String videoState = null;
        java.lang.String url = null;
        com.galmenix.app.patient.module.card.data.mode.AppointDoctorCardJson modelAppointDoctorCardData = null;
        com.galmenix.app.patient.module.expert.entity.HHDoctorInfo doctor = null;
        ObservableField<Boolean> modelVideoButtonEnable = null;
        ObservableField<Boolean> modelWaitAcceptShow = null;
        ObservableField<String> modelVideoButtonText = null;
        ObservableField<Boolean> modelCancelButtonShow = null;
        ObservableField<Boolean> modelVideoButtonShow = null;
        boolean modelWaitAcceptShowUnboxed = false;
        boolean modelCancelButtonShowUnboxed = false;
        boolean modelVideoButtonShowUnboxed = false;

        // 0x60 is the new-model bit plus the invalidate bit. Plain getters such as name, tips and
        // the click listeners are re-read only then, so changing one of them on the same model
        // shows nothing until setModel or invalidateAll runs again.
        if ((dirtyFlags & 0x60L) != 0) {


                // With a null model every value stays null, so the texts are cleared, the
                // listeners are removed and the image gets a null url.
                if (model != null) {
                    // read model.appointDoctorCardData
                    modelAppointDoctorCardData = model.getAppointDoctorCardData();
                    // read model.name
                    name = model.getName();
                    // read model.cancelClick
                    cancelClick = model.getCancelClick();
                    // read model.videoState
                    videoState = model.getVideoState();
                    // read model.disagreeClick
                    disagreeClick = model.getDisagreeClick();
                    // read model.tips
                    tips = model.getTips();
                    // read model.videoClick
                    videoClick = model.getVideoClick();
                    // read model.agreeClick
                    agreeClick = model.getAgreeClick();
                }


                // A null card data or a null doctor leaves url as null.
                if (modelAppointDoctorCardData != null) {
                    // read model.appointDoctorCardData.doctor
                    doctor = modelAppointDoctorCardData.getDoctor();
                }


                // read android.text.TextUtils.isEmpty(model.tips)
                tipsEmpty = TextUtils.isEmpty(tips);
            // This repeats the outer mask and records the chosen branch only in the local copy:
            // 0x4000 for empty tips, 0x2000 otherwise.
            if((dirtyFlags & 0x60L) != 0) {
                if(tipsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                if (doctor != null) {
                    // read model.appointDoctorCardData.doctor.photourl
                    url = doctor.photourl;
                }
                // read android.text.TextUtils.isEmpty(model.tips) ? View.GONE : View.VISIBLE
                tipsViewVISIBLEViewGONE = ((tipsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x61 adds the videoButtonEnable bit.
        if ((dirtyFlags & 0x61L) != 0) {


                if (model != null) {
                    // read model.videoButtonEnable
                    modelVideoButtonEnable = model.getVideoButtonEnable();
                }
                // Moves the slot-0 listener onto the current observable, or drops it when that
                // observable is null, so later set() calls reach onFieldChange slot 0.
                updateRegistration(0, modelVideoButtonEnable);


                if (modelVideoButtonEnable != null) {
                    // read model.videoButtonEnable.get()
                    modelVideoButtonEnableGet = modelVideoButtonEnable.get();
                }
            // safeUnbox maps null to false, so a missing field or a missing value disables the
            // button.
            videoButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelVideoButtonEnableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (model != null) {
                    // read model.waitAcceptShow
                    modelWaitAcceptShow = model.getWaitAcceptShow();
                }
                // Slot 1 follows waitAcceptShow in the same way that slot 0 follows
                // videoButtonEnable.
                updateRegistration(1, modelWaitAcceptShow);


                if (modelWaitAcceptShow != null) {
                    // read model.waitAcceptShow.get()
                    modelWaitAcceptShowGet = modelWaitAcceptShow.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.waitAcceptShow.get())
                modelWaitAcceptShowUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelWaitAcceptShowGet);
            if((dirtyFlags & 0x62L) != 0) {
                if(modelWaitAcceptShowUnboxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.waitAcceptShow.get()) ? View.VISIBLE : View.GONE
                modelWaitAcceptShowViewVISIBLEViewGONE = ((modelWaitAcceptShowUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x64 covers the button text. The text is not unboxed, so null passes through to setText.
        if ((dirtyFlags & 0x64L) != 0) {


                if (model != null) {
                    // read model.videoButtonText
                    modelVideoButtonText = model.getVideoButtonText();
                }
                updateRegistration(2, modelVideoButtonText);


                if (modelVideoButtonText != null) {
                    // read model.videoButtonText.get()
                    modelVideoButtonTextGet = modelVideoButtonText.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (model != null) {
                    // read model.cancelButtonShow
                    modelCancelButtonShow = model.getCancelButtonShow();
                }
                // Slot 3 follows cancelButtonShow.
                updateRegistration(3, modelCancelButtonShow);


                if (modelCancelButtonShow != null) {
                    // read model.cancelButtonShow.get()
                    modelCancelButtonShowGet = modelCancelButtonShow.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.cancelButtonShow.get())
                modelCancelButtonShowUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelCancelButtonShowGet);
            if((dirtyFlags & 0x68L) != 0) {
                if(modelCancelButtonShowUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.cancelButtonShow.get()) ? View.VISIBLE : View.GONE
                modelCancelButtonShowViewVISIBLEViewGONE = ((modelCancelButtonShowUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x70 covers videoButtonShow, the visibility of hpWaitDoctor.
        if ((dirtyFlags & 0x70L) != 0) {


                if (model != null) {
                    // read model.videoButtonShow
                    modelVideoButtonShow = model.getVideoButtonShow();
                }
                // Slot 4 follows videoButtonShow.
                updateRegistration(4, modelVideoButtonShow);


                if (modelVideoButtonShow != null) {
                    // read model.videoButtonShow.get()
                    modelVideoButtonShowGet = modelVideoButtonShow.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.videoButtonShow.get())
                modelVideoButtonShowUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelVideoButtonShowGet);
            if((dirtyFlags & 0x70L) != 0) {
                if(modelVideoButtonShowUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.videoButtonShow.get()) ? View.VISIBLE : View.GONE
                modelVideoButtonShowViewVISIBLEViewGONE = ((modelVideoButtonShowUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // All reads end before any view is written, and each write uses the same mask as its
            // read. This block writes every value that is read only from plain getters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorName, name);
            // hpWaitDoctor takes its click listener here. Its visibility, enabled state and text
            // come from three separate observables below.
            this.hpWaitDoctor.setOnClickListener(videoClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoState);
            this.mboundView5.setOnClickListener(cancelClick);
            this.mboundView7.setOnClickListener(disagreeClick);
            this.mboundView8.setOnClickListener(agreeClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, tips);
            this.mboundView9.setVisibility(tipsViewVISIBLEViewGONE);
            // Loads the doctor photo into the photo view from url, which is null when there is no
            // doctor.
            com.galmenix.app.patient.module.card.BindingAdapterKt.loadImageArc(this.photo, url);
        }
        // For example, videoButtonShow.set(false) sets only 0x10. The next pass then matches only
        // mask 0x70 and calls setVisibility(GONE) alone.
        if ((dirtyFlags & 0x70L) != 0) {

            this.hpWaitDoctor.setVisibility(modelVideoButtonShowViewVISIBLEViewGONE);
        }
        // Runs after a videoButtonEnable change or a full refresh.
        if ((dirtyFlags & 0x61L) != 0) {

            this.hpWaitDoctor.setEnabled(videoButtonEnabled);
        }
        // Runs after a videoButtonText change or a full refresh.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpWaitDoctor, modelVideoButtonTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Visibility of the cancel button follows cancelButtonShow.
            this.mboundView5.setVisibility(modelCancelButtonShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Visibility of the wait container follows waitAcceptShow.
            this.mboundView6.setVisibility(modelWaitAcceptShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.videoButtonEnable
        flag 1 (0x2L): model.waitAcceptShow
        flag 2 (0x4L): model.videoButtonText
        flag 3 (0x8L): model.cancelButtonShow
        flag 4 (0x10L): model.videoButtonShow
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(model.cancelButtonShow.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(model.cancelButtonShow.get()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(model.videoButtonShow.get()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(model.videoButtonShow.get()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(model.waitAcceptShow.get()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(model.waitAcceptShow.get()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): android.text.TextUtils.isEmpty(model.tips) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): android.text.TextUtils.isEmpty(model.tips) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
