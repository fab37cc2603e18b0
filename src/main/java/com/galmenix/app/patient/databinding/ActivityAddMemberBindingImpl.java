/*
 * Binds the add-member screen's views to an AddMember view model in both directions. Each
 * observable of the view model is registered under a local id from 0 to 13, and each change
 * notification sets one bit in mDirtyFlags through onFieldChange. setViewModel sets bit 0x1000 and
 * invalidateAll sets bit 0x4000. executeBindings takes and clears the flags, reads only the values
 * whose bits are set, and pushes text, checked states, colors, visibility and click listeners into
 * the views. Five text watchers, installed on a full pass, copy edited text back into mPhone,
 * mPhoneNum, mName, mRealNameType and mIdCard; every access to the flag word is synchronized on
 * this instance.
 */
package com.galmenix.app.patient.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galmenix.android.sdk.uikit.widget.HHClearEditText;
import com.galmenix.android.sdk.uikit.widget.HHEditText;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.family.viewModel.AddMember;

public class ActivityAddMemberBindingImpl extends ActivityAddMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and get fixed slots 28 to
        // 32 in the bindings array, after the bound views, which fill slots 0 to 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.tv_add_member_title, 30);
        sViewsWithIds.put(R.id.add_member_sex_group, 31);
        sViewsWithIds.put(R.id.hp_account_switch, 32);
    }

    /**
     * Two-way link for childNumber: each text change is read from the view and stored in mPhone.
     * That set notifies local id 6, marks bit 0x40 and leads to a rebind that writes the same text
     * back through TextViewBindingAdapter.setText.
     */
    private InverseBindingListener childNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(childNumber);
            // localize variables for thread safety
            AddMember viewModel = mViewModel;
            // mViewModel is read once into a local so the null check and the write use the same
            // object even if setViewModel runs meanwhile. With no view model, or a null field, the
            // edit is simply dropped.
            if (viewModel != null) {
                ObservableField<String> viewModelMPhone = viewModel.mPhone;
                if (viewModelMPhone != null) {
                    viewModelMPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mainNumber, writing into mPhoneNum (local id 0, bit 0x1).
     */
    private InverseBindingListener mainNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhoneNum.get()
            //         is viewModel.mPhoneNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mainNumber);
            // localize variables for thread safety
            AddMember viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMPhoneNum = viewModel.mPhoneNum;
                if (viewModelMPhoneNum != null) {
                    viewModelMPhoneNum.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the name field mboundView4, writing into mName (local id 3, bit 0x8).
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mName.get()
            //         is viewModel.mName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            AddMember viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMName = viewModel.mName;
                if (viewModelMName != null) {
                    viewModelMName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView6, writing into mRealNameType (local id 11, bit 0x800).
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mRealNameType.get()
            //         is viewModel.mRealNameType.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            AddMember viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMRealNameType = viewModel.mRealNameType;
                if (viewModelMRealNameType != null) {
                    viewModelMRealNameType.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView9, writing into mIdCard (local id 9, bit 0x200).
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mIdCard.get()
            //         is viewModel.mIdCard.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            AddMember viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMIdCard = viewModel.mIdCard;
                if (viewModelMIdCard != null) {
                    viewModelMIdCard.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4000. Bit 1 << id belongs to local field id id, for ids 0 to
     * 13; 0x1000 is the view model's own bit, and 0x4000 means rebind everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * The digits in each mboundView name are the view's slot in the bindings array; these views
     * are reached only through that slot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final View mboundView23;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final HHClearEditText mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the tree under root and fills a 33-slot array. Tagged views go into slots
     * 0 to 27, and views listed in sViewsWithIds go into slots 28 to 32.
     */
    public ActivityAddMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ActivityAddMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 tells the base class how many local field ids, 0 to 13, this binding registers
        // observables under. The cast views become the named fields inherited from the base class.
        super(bindingComponent, root, 14
                , (AppCompatRadioButton) bindings[15]
                , (RadioGroup) bindings[31]
                , (AppCompatRadioButton) bindings[16]
                , (TextView) bindings[18]
                , (Button) bindings[27]
                , (HHEditText) bindings[25]
                , (LinearLayout) bindings[14]
                , (Switch) bindings[32]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[8]
                , (HHEditText) bindings[21]
                , (TextView) bindings[2]
                , (Toolbar) bindings[29]
                , (LinearLayout) bindings[28]
                , (TextView) bindings[30]
        );
        // The layout tags used to locate bound views are cleared here; the root instead receives
        // this binding through setRootTag below.
        this.addMemberMan.setTag(null);
        this.addMemberWoman.setTag(null);
        this.age.setTag(null);
        this.bottomBtn.setTag(null);
        this.childNumber.setTag(null);
        this.hhSexSelectLayout.setTag(null);
        this.layoutAccountPhone.setTag(null);
        this.layoutAddMemberIdcard.setTag(null);
        this.mainNumber.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (HHClearEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.relationText.setTag(null);
        setRootTag(root);
        // Queues the first full pass. Only bit 0x4000 enables the step that installs the five text
        // watchers, so this call is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because 0x4000 alone enables every block in
            // executeBindings: each mask tested there includes it.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including bits from field notifications that
        // executeBindings has not yet consumed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4, the view model, is accepted; any other id returns false and changes
        // nothing. A value for id 4 that is not an AddMember fails the cast.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((AddMember) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddMember ViewModel) {
        // Moves the local id 12 listener onto the new object, so change notifications from the
        // view model itself reach onChangeViewModel.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1000 is part of every read mask in executeBindings, so the next pass rereads
            // every value from the new view model and re-registers each nested observable.
            mDirtyFlags |= 0x1000L;
        }
        // Observers of this binding are told that variable 4 changed before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observable registered under localFieldId to its handler. Each
        // handler only sets a bit, and a true result leads the base class to request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMPhoneNum((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMAuth((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelMSexState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelMName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelShowSubAccount((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelMSex((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelMPhone((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelMRelation((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelMAge((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelMIdCard((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelMAgeState((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelMRealNameType((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModel((AddMember) object, fieldId);
            case 13:
                return onChangeViewModelMRelationState((ObservableBoolean) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested for them.
        return false;
    }

    private boolean onChangeViewModelMPhoneNum(ObservableField<String> ViewModelMPhoneNum, int fieldId) {
        // Only field id 0 marks bit 0x1; this is the id an ObservableField notifies with when it
        // is set. Any other field id returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * mAuth's bit 0x2 also appears in the sex and age masks 0x5006 and 0x5402, because both of
     * those text colors depend on it.
     */
    private boolean onChangeViewModelMAuth(ObservableBoolean ViewModelMAuth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMSexState(ObservableBoolean ViewModelMSexState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMName(ObservableField<String> ViewModelMName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowSubAccount(ObservableBoolean ViewModelShowSubAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMSex(ObservableField<String> ViewModelMSex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMPhone(ObservableField<String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMRelation(ObservableField<String> ViewModelMRelation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMAge(ObservableField<String> ViewModelMAge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMIdCard(ObservableField<String> ViewModelMIdCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMAgeState(ObservableBoolean ViewModelMAgeState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMRealNameType(ObservableField<String> ViewModelMRealNameType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AddMember ViewModel, int fieldId) {
        // Only a notification with field id 0 marks the view model dirty. A property change that
        // the view model notifies under any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 is tested only through mask 0x7000, which combines it with the view-model and
     * full-invalidate bits.
     */
    private boolean onChangeViewModelMRelationState(ObservableBoolean ViewModelMRelationState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads the values whose bits are set and re-registers each
     * nested observable; then it writes into the views. A view is touched only when a bit its
     * value depends on is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mViewModel keeps the whole pass on one object. When it is null, the
        // reads are skipped and every boolean stays false. With authGet false, for example,
        // authShownVisibility becomes View.GONE and the name field is enabled.
        AddMember currentViewModel = mViewModel;
        String ageText = null;
        String phoneText = null;
        String phoneNumText = null;
        String nameText = null;
        String sexText = null;
        String relationValue = null;
        String idCardValue = null;
        String realNameTypeValue = null;
        View.OnClickListener saveClick = null;
        View.OnClickListener relationClick = null;
        View.OnClickListener datePicker = null;
        ObservableBoolean viewModelMAuth = null;
        boolean authGet = false;
        boolean sexStateGet = false;
        boolean ageStateGet = false;
        boolean notAuth = false;
        boolean sexIsMan = false;
        boolean sexIsWoman = false;
        // Each visibility and color local is written to its view under the same mask that computed
        // it, so a default of 0 from a block that did not run is never applied.
        int accountLoginVisibility = 0;
        int editSelfVisibility = 0;
        int notEditSelfVisibility = 0;
        int authHiddenVisibility = 0;
        int authShownVisibility = 0;
        int subAccountVisibility = 0;
        int idCardTextColor = 0;
        int realNameTypeTextColor = 0;
        int nameTextColor = 0;
        int relationTextColor = 0;

        // 0x7fff covers bits 0 to 14, so any field change, a new view model or invalidateAll
        // enters the read phase.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each read mask is the field's own bit plus 0x1000 and 0x4000. Here 0x5001 reacts to
            // an mPhoneNum change (0x1), a new view model, or a full invalidate.
            if ((dirtyFlags & 0x5001L) != 0) {
                // read viewModel.mPhoneNum
                ObservableField<String> viewModelMPhoneNum = null;
                if (currentViewModel != null) {
                    viewModelMPhoneNum = currentViewModel.mPhoneNum;
                }
                // Re-registering under id 0 on each read keeps the listener attached to whichever
                // mPhoneNum object the current view model holds.
                updateRegistration(0, viewModelMPhoneNum);
                if (viewModelMPhoneNum != null) {
                    phoneNumText = viewModelMPhoneNum.get();
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                // read viewModel.mAuth and viewModel.mDatePicker
                if (currentViewModel != null) {
                    // mDatePicker is a plain field, but it is read here as well, so it is
                    // refreshed whenever mAuth changes.
                    viewModelMAuth = currentViewModel.mAuth;
                    datePicker = currentViewModel.mDatePicker;
                }
                updateRegistration(1, viewModelMAuth);
                if (viewModelMAuth != null) {
                    authGet = viewModelMAuth.get();
                }
                if (authGet) {
                    // These high bits record which branch was taken. They live only in this local
                    // copy and are never stored back into mDirtyFlags.
                    dirtyFlags |= 0x10000L | 0x40000L | 0x400000L | 0x4000000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L | 0x200000L | 0x2000000L | 0x80000000L;
                }
                // With authGet true, the sex selector and mboundView19 are GONE, the id-card rows
                // are VISIBLE, and the name, id-card and real-name-type texts use hp_hint. With
                // authGet false it is the opposite, and the name uses hp_name_color.
                authHiddenVisibility = authGet ? View.GONE : View.VISIBLE;
                idCardTextColor = getColorFromResource(mboundView9, authGet ? R.color.hp_hint : R.color.hp_black_33);
                authShownVisibility = authGet ? View.VISIBLE : View.GONE;
                realNameTypeTextColor = getColorFromResource(mboundView6, authGet ? R.color.hp_hint : R.color.hp_black_33);
                nameTextColor = getColorFromResource(mboundView4, authGet ? R.color.hp_hint : R.color.hp_name_color);
                // notAuth controls both whether the name field is enabled and whether the date
                // picker row is clickable.
                notAuth = !authGet;
            }
            // 0x5006 runs when mSexState (0x4) or mAuth (0x2) changes, because the sex text color
            // depends on both.
            if ((dirtyFlags & 0x5006L) != 0) {
                // read viewModel.mSexState
                ObservableBoolean viewModelMSexState = null;
                if (currentViewModel != null) {
                    viewModelMSexState = currentViewModel.mSexState;
                }
                updateRegistration(2, viewModelMSexState);
                if (viewModelMSexState != null) {
                    sexStateGet = viewModelMSexState.get();
                }
                // The false-branch bit 0x8000000 later forces mAuth to be read when this block ran
                // without the mAuth block.
                dirtyFlags |= sexStateGet ? 0x10000000L : 0x8000000L;
            }
            // These members are plain fields, not observables. They are picked up only on a new
            // view model or a full invalidate; changing them alone does not update the screen.
            if ((dirtyFlags & 0x5000L) != 0) {
                // read viewModel.isEditSelf, viewModel.isAccountLogin and click listeners
                boolean viewModelIsEditSelf = false;
                boolean viewModelIsAccountLogin = false;
                if (currentViewModel != null) {
                    relationClick = currentViewModel.mRelationClick;
                    viewModelIsEditSelf = currentViewModel.isEditSelf;
                    saveClick = currentViewModel.mSaveClick;
                    viewModelIsAccountLogin = currentViewModel.isAccountLogin;
                }
                if (viewModelIsEditSelf) {
                    dirtyFlags |= 0x400000000L | 0x4000000000L;
                } else {
                    dirtyFlags |= 0x200000000L | 0x2000000000L;
                }
                dirtyFlags |= viewModelIsAccountLogin ? 0x1000000L : 0x800000L;
                editSelfVisibility = viewModelIsEditSelf ? View.VISIBLE : View.GONE;
                notEditSelfVisibility = viewModelIsEditSelf ? View.GONE : View.VISIBLE;
                // The logic is inverted here: isAccountLogin true hides mboundView1 and
                // mboundView3.
                accountLoginVisibility = viewModelIsAccountLogin ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                // read viewModel.mName
                ObservableField<String> viewModelMName = null;
                if (currentViewModel != null) {
                    viewModelMName = currentViewModel.mName;
                }
                updateRegistration(3, viewModelMName);
                if (viewModelMName != null) {
                    nameText = viewModelMName.get();
                }
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                // read viewModel.showSubAccount
                ObservableBoolean viewModelShowSubAccount = null;
                if (currentViewModel != null) {
                    viewModelShowSubAccount = currentViewModel.showSubAccount;
                }
                updateRegistration(4, viewModelShowSubAccount);
                boolean showSubAccountGet = false;
                if (viewModelShowSubAccount != null) {
                    showSubAccountGet = viewModelShowSubAccount.get();
                }
                // mShowSubAccount true shows layoutAccountPhone and mboundView23; false removes
                // them with View.GONE.
                dirtyFlags |= showSubAccountGet ? 0x40000000L : 0x20000000L;
                subAccountVisibility = showSubAccountGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                // read viewModel.mSex
                ObservableField<String> viewModelMSex = null;
                if (currentViewModel != null) {
                    viewModelMSex = currentViewModel.mSex;
                }
                updateRegistration(5, viewModelMSex);
                if (viewModelMSex != null) {
                    sexText = viewModelMSex.get();
                }
                // Each radio button is checked only when mSex exactly equals its string resource.
                // A null or any other value leaves both buttons unchecked.
                sexIsMan = TextUtils.equals(sexText, addMemberMan.getResources().getString(R.string.hp_sex_man));
                sexIsWoman = TextUtils.equals(sexText, addMemberWoman.getResources().getString(R.string.hp_sex_woman));
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                // read viewModel.mPhone
                ObservableField<String> viewModelMPhone = null;
                if (currentViewModel != null) {
                    viewModelMPhone = currentViewModel.mPhone;
                }
                updateRegistration(6, viewModelMPhone);
                if (viewModelMPhone != null) {
                    phoneText = viewModelMPhone.get();
                }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                // read viewModel.mRelation
                ObservableField<String> viewModelMRelation = null;
                if (currentViewModel != null) {
                    viewModelMRelation = currentViewModel.mRelation;
                }
                updateRegistration(7, viewModelMRelation);
                if (viewModelMRelation != null) {
                    relationValue = viewModelMRelation.get();
                }
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                // read viewModel.mAge
                ObservableField<String> viewModelMAge = null;
                if (currentViewModel != null) {
                    viewModelMAge = currentViewModel.mAge;
                }
                updateRegistration(8, viewModelMAge);
                if (viewModelMAge != null) {
                    ageText = viewModelMAge.get();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                // read viewModel.mIdCard
                ObservableField<String> viewModelMIdCard = null;
                if (currentViewModel != null) {
                    viewModelMIdCard = currentViewModel.mIdCard;
                }
                updateRegistration(9, viewModelMIdCard);
                if (viewModelMIdCard != null) {
                    idCardValue = viewModelMIdCard.get();
                }
            }
            if ((dirtyFlags & 0x5402L) != 0) {
                // read viewModel.mAgeState
                ObservableBoolean viewModelMAgeState = null;
                if (currentViewModel != null) {
                    viewModelMAgeState = currentViewModel.mAgeState;
                }
                updateRegistration(10, viewModelMAgeState);
                if (viewModelMAgeState != null) {
                    ageStateGet = viewModelMAgeState.get();
                }
                dirtyFlags |= ageStateGet ? 0x40000000000L : 0x20000000000L;
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                // read viewModel.mRealNameType
                ObservableField<String> viewModelMRealNameType = null;
                if (currentViewModel != null) {
                    viewModelMRealNameType = currentViewModel.mRealNameType;
                }
                updateRegistration(11, viewModelMRealNameType);
                if (viewModelMRealNameType != null) {
                    realNameTypeValue = viewModelMRealNameType.get();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                // read viewModel.mRelationState
                ObservableBoolean viewModelMRelationState = null;
                if (currentViewModel != null) {
                    viewModelMRelationState = currentViewModel.mRelationState;
                }
                updateRegistration(13, viewModelMRelationState);
                boolean relationStateGet = false;
                if (viewModelMRelationState != null) {
                    relationStateGet = viewModelMRelationState.get();
                }
                dirtyFlags |= relationStateGet ? 0x10000000000L : 0x8000000000L;
                // A true relation state shows the relation text in hp_hint, otherwise in
                // hp_black_33.
                relationTextColor = getColorFromResource(relationText, relationStateGet ? R.color.hp_hint : R.color.hp_black_33);
            }
        }

        // viewModel.mAuth is needed when the sex or age state is false
        if ((dirtyFlags & 0x20008000000L) != 0) {
            // Suppose only mSexState changed, so the flags hold 0x4 and the mAuth block above was
            // skipped. If mSexState became false, bit 0x8000000 is set and mAuth is read here, so
            // authGet is correct for the color below. If it became true, the color is hp_hint
            // whatever mAuth says, and no read is needed.
            if (currentViewModel != null) {
                viewModelMAuth = currentViewModel.mAuth;
            }
            updateRegistration(1, viewModelMAuth);
            if (viewModelMAuth != null) {
                authGet = viewModelMAuth.get();
            }
            // Branch bits are recorded again only when the mAuth block's mask is set, matching the
            // recording done there.
            if ((dirtyFlags & 0x5002L) != 0) {
                if (authGet) {
                    dirtyFlags |= 0x10000L | 0x40000L | 0x400000L | 0x4000000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L | 0x200000L | 0x2000000L | 0x80000000L;
                }
            }
        }

        int sexTextColor = 0;
        if ((dirtyFlags & 0x5006L) != 0) {
            // viewModel.mSexState.get() ? true : viewModel.mAuth.get()
            boolean sexHint = sexStateGet ? true : authGet;
            // This equals sexStateGet || authGet: hp_hint when either is true, otherwise
            // hp_black_33. For example, a false sex state with authGet true still gives the hint
            // color.
            dirtyFlags |= sexHint ? 0x1000000000L : 0x800000000L;
            sexTextColor = getColorFromResource(mboundView12, sexHint ? R.color.hp_hint : R.color.hp_black_33);
        }
        int ageTextColor = 0;
        if ((dirtyFlags & 0x5402L) != 0) {
            // viewModel.mAgeState.get() ? true : viewModel.mAuth.get()
            boolean ageHint = ageStateGet ? true : authGet;
            dirtyFlags |= ageHint ? 0x100000L : 0x80000L;
            ageTextColor = getColorFromResource(age, ageHint ? R.color.hp_hint : R.color.hp_black_33);
        }
        // batch finished

        if ((dirtyFlags & 0x5020L) != 0) {
            // The radio buttons reflect whether mSex matches either string, while mboundView12
            // shows the mSex text itself.
            CompoundButtonBindingAdapter.setChecked(this.addMemberMan, sexIsMan);
            CompoundButtonBindingAdapter.setChecked(this.addMemberWoman, sexIsWoman);
            TextViewBindingAdapter.setText(this.mboundView12, sexText);
        }
        if ((dirtyFlags & 0x5402L) != 0) {
            // The age color and age text use separate masks, so a change to mAgeState recolors the
            // field without rewriting its text.
            this.age.setTextColor(ageTextColor);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            TextViewBindingAdapter.setText(this.age, ageText);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // Click listeners and the account and edit-self visibilities are written together
            // because all of them come from plain fields read under 0x5000.
            this.bottomBtn.setOnClickListener(saveClick);
            this.mboundView1.setVisibility(accountLoginVisibility);
            this.mboundView1.setOnClickListener(relationClick);
            this.mboundView20.setVisibility(editSelfVisibility);
            this.mboundView22.setVisibility(notEditSelfVisibility);
            this.mboundView26.setVisibility(notEditSelfVisibility);
            this.mboundView3.setVisibility(accountLoginVisibility);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            TextViewBindingAdapter.setText(this.childNumber, phoneText);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Watchers are attached only on a full invalidate, not on each value change. Each
            // watcher reads mViewModel at the moment of the edit, so after setViewModel it writes
            // into the new view model without being reinstalled.
            TextViewBindingAdapter.setTextWatcher(this.childNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, childNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mainNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mainNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            // Everything here derives from mAuth, so this group is rewritten whenever mAuth
            // changes, even if no other value did.
            this.hhSexSelectLayout.setVisibility(authHiddenVisibility);
            this.layoutAddMemberIdcard.setVisibility(authShownVisibility);
            this.mboundView10.setVisibility(authShownVisibility);
            this.mboundView11.setVisibility(authShownVisibility);
            this.mboundView13.setVisibility(authShownVisibility);
            // setOnClick sets datePicker as the listener of mboundView17 and makes that row
            // clickable only when notAuth is true.
            ViewBindingAdapter.setOnClick(this.mboundView17, datePicker, notAuth);
            this.mboundView19.setVisibility(authHiddenVisibility);
            // Once authGet is true, the name field is disabled, so the user can no longer edit the
            // value that its watcher writes into mName.
            this.mboundView4.setEnabled(notAuth);
            this.mboundView4.setTextColor(nameTextColor);
            this.mboundView5.setVisibility(authShownVisibility);
            this.mboundView6.setTextColor(realNameTypeTextColor);
            this.mboundView7.setVisibility(authShownVisibility);
            this.mboundView9.setTextColor(idCardTextColor);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            // layoutAccountPhone and mboundView23 always share one visibility, taken from
            // showSubAccount.
            this.layoutAccountPhone.setVisibility(subAccountVisibility);
            this.mboundView23.setVisibility(subAccountVisibility);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // mainNumber shows mPhoneNum while childNumber shows mPhone; the watchers map the
            // edits back the same way.
            TextViewBindingAdapter.setText(this.mainNumber, phoneNumText);
        }
        if ((dirtyFlags & 0x5006L) != 0) {
            // This applies the color computed from mSexState || mAuth; the sex text itself is
            // written under mask 0x5020 above.
            this.mboundView12.setTextColor(sexTextColor);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, nameText);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, realNameTypeValue);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, idCardValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // The relation color and the relation text use different masks, so a change to
            // mRelationState only recolors relationText.
            this.relationText.setTextColor(relationTextColor);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            TextViewBindingAdapter.setText(this.relationText, relationValue);
        }
    }
}
