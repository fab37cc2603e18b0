/*
 * Binds a CardExpertVideoCardVM to the expert video card: doctor name, photo, flag, hospital,
 * video state, two buttons and three click targets. Plain properties are read again only when the
 * model is replaced (bit 0x20) or everything is invalidated (0x40). Five ObservableFields are
 * registered as local fields 0 to 4, and a change to any of them sets its own bit from 0x1 to 0x10
 * through onFieldChange. executeBindings snapshots and clears the bits, recomputes only the values
 * whose mask overlaps them, registers again each observable it reads, then applies the view
 * updates under the same masks.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galmenix.app.patient.R;

public class HpCardExpertVideoLayoutBindingImpl extends HpCardExpertVideoLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only hhCardStep is found by id, into slot 10, and slots 0 to 9 are the tagged views,
        // giving the array size of 11; it is the only mapped view whose tag is left alone and that
        // no binding writes to.
        sViewsWithIds.put(R.id.hh_card_step, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public HpCardExpertVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HpCardExpertVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the five registration slots used in executeBindings and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (com.galmenix.app.patient.module.card.widget.ExpertStepView) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            );
        this.doctorName.setTag(null);
        this.hhExpertTextDetail.setTag(null);
        this.hpWaitDoctor.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.photo.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x40, which every group mask includes, so
        // the first pass computes and applies every value even while the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is assigned rather than OR-ed in; because it already sits in every mask,
                // dropping other pending bits loses nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x40 full-invalidate bit, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id setModel passes to notifyPropertyChanged; any other id returns false and
        // leaves the model as it was.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardExpertVideoCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardExpertVideoCardVM Model) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every group mask because a new model can return different
            // ObservableField instances, so each one must be read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and that fixes
        // the type each cast expects: slots 0, 2 and 3 hold Boolean fields, and slots 1 and 4 hold
        // String fields.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVideoStatesShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTextExpertButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelShowInvite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelShowTextExpertDetail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelVideoButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVideoStatesShow(androidx.databinding.ObservableField<java.lang.Boolean> ModelVideoStatesShow, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that id marks the value
        // as changed; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextExpertButtonText(androidx.databinding.ObservableField<java.lang.String> ModelTextExpertButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowInvite(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowTextExpertDetail(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowTextExpertDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVideoButtonText(androidx.databinding.ObservableField<java.lang.String> ModelVideoButtonText, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a field change that arrives during binding
            // sets a fresh bit and triggers another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHospitalName = null;
        java.lang.String modelExpertDoctorPhotourl = null;
        androidx.databinding.ObservableField<java.lang.String> modelTextExpertButtonText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelShowInvite = null;
        android.view.View.OnClickListener modelInviteVideoClick = null;
        java.lang.Boolean modelShowTextExpertDetailBoolean = null;
        int modelVideoStatesShowInt = 0;
        java.lang.String modelName = null;
        int modelShowInviteInt = 0;
        android.view.View.OnClickListener modelWaitExpertClick = null;
        int modelShowTextExpertDetailInt = 0;
        java.lang.String modelFlag = null;
        com.galmenix.app.patient.module.card.data.CardParser.ExpertVideoJson modelExpertCardData = null;
        java.lang.String modelVideoButtonText = null;
        java.lang.Boolean modelVideoStatesShowGetValue = null;
        java.lang.String modelVideoState = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelVideoStatesShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelShowTextExpertDetail = null;
        java.lang.String modelTextExpertButtonTextGet = null;
        android.view.View.OnClickListener modelOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelVideoButtonText1 = null;
        com.galmenix.app.patient.module.card.viewModel.CardExpertVideoCardVM model = mModel;
        java.lang.Boolean modelShowInviteGet = null;
        boolean modelVideoStatesShowBoolean = false;
        boolean modelShowInviteBoolean = false;

        // 0x7f is the union of bits 0x1 to 0x40, so any pending change enters this block; each
        // inner mask is one field bit plus 0x60, for example 0x64 is showInvite plus model plus
        // invalidate-all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // None of these plain properties is observed, so only a new model or a full
            // invalidation refreshes them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (model != null) {
                        // read model.hospitalName
                        modelHospitalName = model.getHospitalName();
                        // read model.inviteVideoClick
                        modelInviteVideoClick = model.getInviteVideoClick();
                        // read model.name
                        modelName = model.getName();
                        // read model.waitExpertClick
                        modelWaitExpertClick = model.getWaitExpertClick();
                        // read model.expertCardData
                        modelExpertCardData = model.getExpertCardData();
                        // read model.flag
                        modelFlag = model.getFlag();
                        // read model.videoState
                        modelVideoState = model.getVideoState();
                        // read model.onClick
                        modelOnClick = model.getOnClick();
                    }


                    // The photo URL stays null when the card data or its doctor is missing, and
                    // that null is still passed to loadImageArc below.
                    if (modelExpertCardData != null) {
                        // read model.expertCardData.doctor
                        com.galmenix.app.patient.module.expert.entity.HHDoctorInfo modelExpertCardDataDoctor = modelExpertCardData.doctor;


                        if (modelExpertCardDataDoctor != null) {
                            // read model.expertCardData.doctor.photourl
                            modelExpertDoctorPhotourl = modelExpertCardDataDoctor.photourl;
                        }
                    }
            }
            // Example: if only videoStatesShow changes, dirtyFlags is 0x1, so this block and the
            // matching apply block for mboundView5 run while every other group is skipped.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (model != null) {
                        // read model.videoStatesShow
                        modelVideoStatesShow = model.getVideoStatesShow();
                    }
                    // Registering slot 0 with the current field, or with null when the model is
                    // null, replaces the observer left from an earlier bind, so a field from a
                    // replaced model no longer triggers rebinds.
                    updateRegistration(0, modelVideoStatesShow);


                    // A null field or a null value unboxes to false below, which hides
                    // mboundView5.
                    if (modelVideoStatesShow != null) {
                        // read model.videoStatesShow.get()
                        modelVideoStatesShowGetValue = modelVideoStatesShow.get();
                    }


                    // read safeUnbox(model.videoStatesShow.get())
                    modelVideoStatesShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelVideoStatesShowGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(modelVideoStatesShowBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(model.videoStatesShow.get()) ? View.VISIBLE : View.GONE
                    modelVideoStatesShowInt = ((modelVideoStatesShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (model != null) {
                        // read model.textExpertButtonText
                        modelTextExpertButtonText = model.getTextExpertButtonText();
                    }
                    updateRegistration(1, modelTextExpertButtonText);


                    if (modelTextExpertButtonText != null) {
                        // read model.textExpertButtonText.get()
                        modelTextExpertButtonTextGet = modelTextExpertButtonText.get();
                    }
            }
            // Example: setting showInvite to false sets bit 0x4; the 0x64 mask matches here, the
            // value unboxes to false and gives GONE, and hpWaitDoctor and mboundView8 are hidden
            // while their text and listeners stay unchanged.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (model != null) {
                        // read model.showInvite
                        modelShowInvite = model.getShowInvite();
                    }
                    updateRegistration(2, modelShowInvite);


                    if (modelShowInvite != null) {
                        // read model.showInvite.get()
                        modelShowInviteGet = modelShowInvite.get();
                    }


                    // read safeUnbox(model.showInvite.get())
                    modelShowInviteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelShowInviteGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(modelShowInviteBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(model.showInvite.get()) ? View.VISIBLE : View.GONE
                    modelShowInviteInt = ((modelShowInviteBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (model != null) {
                        // read model.showTextExpertDetail
                        modelShowTextExpertDetail = model.getShowTextExpertDetail();
                    }
                    updateRegistration(3, modelShowTextExpertDetail);


                    // The same variable first holds the raw Boolean and is then overwritten by its
                    // unboxed value, so a null field or value ends as false and the detail button
                    // is GONE.
                    if (modelShowTextExpertDetail != null) {
                        // read model.showTextExpertDetail.get()
                        modelShowTextExpertDetailBoolean = modelShowTextExpertDetail.get();
                    }


                    // read safeUnbox(model.showTextExpertDetail.get())
                    modelShowTextExpertDetailBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelShowTextExpertDetailBoolean);
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelShowTextExpertDetailBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(model.showTextExpertDetail.get()) ? View.VISIBLE : View.GONE
                    modelShowTextExpertDetailInt = ((modelShowTextExpertDetailBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (model != null) {
                        // read model.videoButtonText
                        modelVideoButtonText1 = model.getVideoButtonText();
                    }
                    updateRegistration(4, modelVideoButtonText1);


                    // A null field leaves the text null, and setText below then applies that null
                    // to hpWaitDoctor.
                    if (modelVideoButtonText1 != null) {
                        // read model.videoButtonText.get()
                        modelVideoButtonText = modelVideoButtonText1.get();
                    }
            }
        }
        // Text goes through TextViewBindingAdapter.setText, which skips setting text that is
        // unchanged.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorName, modelName);
            // hhExpertTextDetail and mboundView9 share the same model.onClick listener.
            this.hhExpertTextDetail.setOnClickListener(((android.view.View.OnClickListener) modelOnClick));
            this.hpWaitDoctor.setOnClickListener(((android.view.View.OnClickListener) modelWaitExpertClick));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelHospitalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelVideoState);
            this.mboundView8.setOnClickListener(((android.view.View.OnClickListener) modelInviteVideoClick));
            this.mboundView9.setOnClickListener(((android.view.View.OnClickListener) modelOnClick));
            com.galmenix.app.patient.module.card.BindingAdapterKt.loadImageArc(this.photo, modelExpertDoctorPhotourl);
        }
        // The visibility and the text of hhExpertTextDetail come from separate observables, so
        // each is applied only under its own mask.
        if ((dirtyFlags & 0x68L) != 0) {

            this.hhExpertTextDetail.setVisibility(modelShowTextExpertDetailInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hhExpertTextDetail, modelTextExpertButtonTextGet);
        }
        // One showInvite value drives both the wait button and mboundView8.
        if ((dirtyFlags & 0x64L) != 0) {

            this.hpWaitDoctor.setVisibility(modelShowInviteInt);
            this.mboundView8.setVisibility(modelShowInviteInt);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpWaitDoctor, modelVideoButtonText);
        }
        // Only the visibility of mboundView5 follows videoStatesShow; its text, the video state,
        // is set in the 0x60 block.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView5.setVisibility(modelVideoStatesShowInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.videoStatesShow
        flag 1 (0x2L): model.textExpertButtonText
        flag 2 (0x4L): model.showInvite
        flag 3 (0x8L): model.showTextExpertDetail
        flag 4 (0x10L): model.videoButtonText
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): model.videoStatesShow.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.videoStatesShow.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.showTextExpertDetail.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.showTextExpertDetail.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.showInvite.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.showInvite.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
