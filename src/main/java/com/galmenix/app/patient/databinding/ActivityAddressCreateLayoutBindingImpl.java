/*
 * Concrete binding that keeps the address-creation views and CreateAddressVM in step in both
 * directions. Each observable it reads (the toolbar binding, the view model, and the model's name,
 * address name, haveAddress, phone and house number) has a local field slot. A change in a slot
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under a lock, re-reads only the flagged observables, and pushes text, a colour and click
 * listeners into the views. In the other direction, text watchers set up on the first full pass
 * call the inverse listeners, which write edited name, phone and house number text back into the
 * view model.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.galmenix.android.uikit.widget.HHEditText;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.address.viewModel.CreateAddressVM;
import com.xw.repo.XEditText;

public class ActivityAddressCreateLayoutBindingImpl extends ActivityAddressCreateLayoutBinding  {

    /**
     * Index 7 of the root (index 0) holds the included hp_bind_system_toolbar layout, so
     * mapBindings creates its binding at that array position.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the length of the bindings array: indices 0 to 6 are views of this layout and index
        // 7 is the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {7},
            new int[] {R.layout.hp_bind_system_toolbar});
        // With no id table, every view is reached through its index in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final XEditText mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final HHEditText mboundView5;
    @NonNull
    private final Button mboundView6;
    /**
     * Runs when hpName's text changes and copies the current text into viewModel.mName; if the
     * view model or mName is null, the edit is dropped.
     */
    private InverseBindingListener hpNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mName.get()
            //         is viewModel.mName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(hpName);
            // viewModel.mName
            ObservableField<String> viewModelMName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAddressVM viewModel = mViewModel;
            // viewModel.mName != null
            boolean viewModelMNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMName = viewModel.getMName();

                viewModelMNameJavaLangObjectNull = (viewModelMName) != (null);
                if (viewModelMNameJavaLangObjectNull) {

                    viewModelMName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for the phone editor into viewModel.mPhone, dropped when either is null.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.mPhone
            ObservableField<String> viewModelMPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAddressVM viewModel = mViewModel;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPhone = viewModel.getMPhone();

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {

                    viewModelMPhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for the house number editor into viewModel.mHouseNum.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mHouseNum.get()
            //         is viewModel.mHouseNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel
            CreateAddressVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mHouseNum
            ObservableField<String> viewModelMHouseNum = null;
            // viewModel.mHouseNum != null
            boolean viewModelMHouseNumJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMHouseNum = viewModel.getMHouseNum();

                viewModelMHouseNumJavaLangObjectNull = (viewModelMHouseNum) != (null);
                if (viewModelMHouseNumJavaLangObjectNull) {

                    viewModelMHouseNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bit mask of pending work, one bit per observable (mapped at the end of the class); it starts
     * with every bit set, and the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressCreateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 8-element array by index, using the
        // include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddressCreateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local field slots, ids 0 to 6, match the cases handled in onFieldChange.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[0]
            , (XEditText) bindings[1]
            , (HpBindSystemToolbarBinding) bindings[7]
            );
        // The views are now held in fields, so the tags that mapBindings used to place them are
        // cleared.
        this.hpContentLayout.setTag(null);
        this.hpName.setTag(null);
        this.mboundView2 = (XEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (HHEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        // Links the included toolbar binding to this one as its container before the first full
        // pass is requested.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in. Every mask that executeBindings tests (0xfe, 0xc2,
     * 0xc4, 0xc8, 0xd0, 0xe0, 0xc0) includes 0x80, so the next pass redoes every section, and 0x80
     * alone also installs the text watchers. The toolbar binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any bit of this binding is set or if the included toolbar still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 4 is the only one this layout accepts; any other id returns false so the caller
     * knows nothing was applied. A value of the wrong type for id 4 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CreateAddressVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(6) moves the slot 6 listener from the old model to the new one. Bit 0x40
     * is in every section mask, so every value is read again from the new model;
     * notifyPropertyChanged(4) then informs this binding's own listeners.
     */
    @Override
    public void setViewModel(@Nullable CreateAddressVM ViewModel) {
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMAddressName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHaveAddress((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMPhone((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelMHouseNum((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModel((CreateAddressVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMName(ObservableField<String> ViewModelMName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAddressName(ObservableField<String> ViewModelMAddressName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveAddress(ObservableBoolean ViewModelHaveAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(ObservableField<String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMHouseNum(ObservableField<String> ViewModelMHouseNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x40, the same bit setViewModel sets, so every
     * value is read again.
     */
    private boolean onChangeViewModel(CreateAddressVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMAddressNameGetT = null;
        ObservableField<String> viewModelMPhone = null;
        View.OnClickListener viewModelGetOnClick = null;
        String viewModelMPhoneGetT = null;
        ObservableField<String> viewModelMAddressName = null;
        CreateAddressVM viewModel = mViewModel;
        String viewModelMHouseNumGetT = null;
        View.OnClickListener viewModelGetOnSelectClick = null;
        ObservableBoolean viewModelHaveAddress = null;
        ObservableField<String> viewModelMName = null;
        String viewModelMNameGetT = null;
        ObservableField<String> viewModelMHouseNum = null;
        int viewModelHaveAddressGetColorMboundView4AndroidColorHpBlack33ViewModelHaveAddressGetColorMboundView4AndroidColorHpHint = 0;
        boolean viewModelHaveAddressGetT = false;

        // 0xfe is every bit except the toolbar's 0x1; a toolbar-only change (0x01) skips every
        // view-model read and only runs executeBindingsOn below.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 is 0x80 | 0x40 | 0x02: a full pass, a new view model, or an mName change.
            // updateRegistration(1) points slot 1 at whatever mName the current model returns and
            // stops watching the previous one; null just clears the slot.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mName
                        viewModelMName = viewModel.getMName();
                    }
                    updateRegistration(1, viewModelMName);


                    if (viewModelMName != null) {
                        // read viewModel.mName.get()
                        viewModelMNameGetT = viewModelMName.get();
                    }
            }
            // Same pattern for mAddressName in slot 2, triggered by bit 0x04.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mAddressName
                        viewModelMAddressName = viewModel.getMAddressName();
                    }
                    updateRegistration(2, viewModelMAddressName);


                    if (viewModelMAddressName != null) {
                        // read viewModel.mAddressName.get()
                        viewModelMAddressNameGetT = viewModelMAddressName.get();
                    }
            }
            // Slot 3 tracks haveAddress (bit 0x08). A true value picks hp_black_33 for the address
            // text; false, or a null field, picks hp_hint.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveAddress
                        viewModelHaveAddress = viewModel.getHaveAddress();
                    }
                    updateRegistration(3, viewModelHaveAddress);


                    if (viewModelHaveAddress != null) {
                        // read viewModel.haveAddress.get()
                        viewModelHaveAddressGetT = viewModelHaveAddress.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelHaveAddressGetT) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.haveAddress.get() ? @color/hp_black_33 : @color/hp_hint
                    viewModelHaveAddressGetColorMboundView4AndroidColorHpBlack33ViewModelHaveAddressGetColorMboundView4AndroidColorHpHint = ((viewModelHaveAddressGetT) ? (getColorFromResource(mboundView4, R.color.hp_black_33)) : (getColorFromResource(mboundView4, R.color.hp_hint)));
            }
            // Slot 4 tracks mPhone (bit 0x10).
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPhone
                        viewModelMPhone = viewModel.getMPhone();
                    }
                    updateRegistration(4, viewModelMPhone);


                    if (viewModelMPhone != null) {
                        // read viewModel.mPhone.get()
                        viewModelMPhoneGetT = viewModelMPhone.get();
                    }
            }
            // Slot 5 tracks mHouseNum (bit 0x20).
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mHouseNum
                        viewModelMHouseNum = viewModel.getMHouseNum();
                    }
                    updateRegistration(5, viewModelMHouseNum);


                    if (viewModelMHouseNum != null) {
                        // read viewModel.mHouseNum.get()
                        viewModelMHouseNumGetT = viewModelMHouseNum.get();
                    }
            }
            // 0xc0 means only a full pass or a view-model change: the click listeners come from
            // plain getters with no observable behind them, so a different listener returned later
            // is not applied until the view model is set again or invalidateAll runs.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnSelectClick()
                        viewModelGetOnSelectClick = viewModel.getOnSelectClick();
                        // read viewModel.getOnClick()
                        viewModelGetOnClick = viewModel.getOnClick();
                    }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.hpName, viewModelMNameGetT);
        }
        // Watchers are installed only on a full pass, not on every change; the last argument is
        // the inverse listener that sends edits back to the model.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.hpName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hpNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelMPhoneGetT);
        }
        // Null listeners are applied too, which clears clicks when there is no view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView3.setOnClickListener(viewModelGetOnSelectClick);
            this.mboundView6.setOnClickListener(viewModelGetOnClick);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView4.setTextColor(viewModelHaveAddressGetColorMboundView4AndroidColorHpBlack33ViewModelHaveAddressGetColorMboundView4AndroidColorHpHint);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelMAddressNameGetT);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelMHouseNumGetT);
        }
        // The included toolbar runs its own pending bindings after this layout's views are
        // updated.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.mName
        flag 2 (0x4L): viewModel.mAddressName
        flag 3 (0x8L): viewModel.haveAddress
        flag 4 (0x10L): viewModel.mPhone
        flag 5 (0x20L): viewModel.mHouseNum
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
