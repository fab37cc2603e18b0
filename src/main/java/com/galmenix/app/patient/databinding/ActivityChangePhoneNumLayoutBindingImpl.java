/*
 * Two-way binding for the change-phone screen against a ChangePhoneViewModel. Seven observable
 * slots, six fields plus the view model, feed a dirty-flag mask. executeBindings snapshots the
 * mask, re-reads only the affected fields, and writes country code, phone, SMS code, retry text
 * and the enabled state of two buttons. Text typed in the phone and SMS inputs flows back through
 * two inverse listeners into mPhone and mSms. Three click callbacks dispatch by source id to
 * submit, changeCountryCode and getSmsCode.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

/**
 * Implementing the callback Listener lets the single method _internalCallbackOnClick serve all
 * three click listeners, told apart by the id given to each when it is created.
 */
public class ActivityChangePhoneNumLayoutBindingImpl extends ActivityChangePhoneNumLayoutBinding implements com.galmenix.app.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and divider line have no binding expressions, so they are found by id and
        // put in slots 7 and 8 of the 9-slot bindings array.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.hp_toolbar_line, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityChangePhoneNumLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneNumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7 matches slots 0 to 6 in onFieldChange; bindings 3, 4 and 6 are the
        // two inputs and the submit button, and 7 and 8 are the id-mapped views.
        super(bindingComponent, root, 7
            , (com.galmenix.android.uikit.widget.HHEditText) bindings[3]
            , (com.galmenix.android.uikit.widget.HHEditText) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.changePhonePhone.setTag(null);
        this.changePhoneSms.setTag(null);
        this.hhPhoneChangeSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 2);
        // Called last, after the listeners exist, because bit 0x80 is the only bit that attaches
        // them, and it is also inside every value mask, so this first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not OR-ed. Bit 0x80 alone attaches the text watchers and
                // click listeners and also satisfies every value mask in executeBindings.
                mDirtyFlags = 0x80L;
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
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel ViewModel) {
        // The new model is registered in slot 6 and bit 0x40 is set. That bit lies in every value
        // mask (0xc1, 0xca, 0xc4, 0xd0, 0xe0, 0xc8), so all bound values are re-read from the new
        // model.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n marks bit 1 << n. For example, slot 4 (mRetryText) sets 0x10 and slot 6 (the view
        // model) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSms((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMRetryBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMNextEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMRetryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMSms(androidx.databinding.ObservableField<java.lang.String> ViewModelMSms, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the bit; returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRetryBtn(androidx.databinding.ObservableBoolean ViewModelMRetryBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCountryCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMNextEnable(androidx.databinding.ObservableBoolean ViewModelMNextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRetryText(androidx.databinding.ObservableField<java.lang.String> ViewModelMRetryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel ViewModel, int fieldId) {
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
        // Copying and clearing the mask under the lock means changes that land during the pass set
        // new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelMPhoneGet = null;
        boolean ViewModelMRetryBtnGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCountryCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhone1 = null;
        java.lang.String viewModelMSmsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSms = null;
        java.lang.String viewModelMCountryCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMRetryText = null;
        com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelMRetryTextGet = null;
        boolean viewModelMRetryBtnGetViewModelMNextEnableGet = false;
        androidx.databinding.ObservableBoolean viewModelMRetryBtn = null;
        androidx.databinding.ObservableBoolean viewModelMNextEnable = null;
        boolean viewModelMNextEnableGet = false;

        // 0xff covers all eight bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is mSms (0x1), view model (0x40) and invalidate (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSms
                        viewModelMSms = viewModel.getMSms();
                    }
                    updateRegistration(0, viewModelMSms);


                    if (viewModelMSms != null) {
                        // read viewModel.mSms.get()
                        viewModelMSmsGet = viewModelMSms.get();
                    }
            }
            // 0xca is mRetryBtn (0x2), mNextEnable (0x8), 0x40 and 0x80. Both booleans are read
            // together because the retry button's enabled state combines them.
            if ((dirtyFlags & 0xcaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRetryBtn
                        viewModelMRetryBtn = viewModel.getMRetryBtn();
                        // read viewModel.mNextEnable
                        viewModelMNextEnable = viewModel.getMNextEnable();
                    }
                    // Registering even a null field detaches the listener from the observable the
                    // slot held before, so an old model's fields stop triggering rebinds.
                    updateRegistration(1, viewModelMRetryBtn);
                    updateRegistration(3, viewModelMNextEnable);


                    if (viewModelMRetryBtn != null) {
                        // read viewModel.mRetryBtn.get()
                        ViewModelMRetryBtnGet = viewModelMRetryBtn.get();
                    }
                    if (viewModelMNextEnable != null) {
                        // read viewModel.mNextEnable.get()
                        viewModelMNextEnableGet = viewModelMNextEnable.get();
                    }

                    // read viewModel.mRetryBtn.get() & viewModel.mNextEnable.get()
                    viewModelMRetryBtnGetViewModelMNextEnableGet = ((ViewModelMRetryBtnGet) ? true : false) & ((viewModelMNextEnableGet) ? true : false);
            }
            // 0xc4 is mCountryCode (0x4) plus view model and invalidate.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCountryCode
                        viewModelMCountryCode = viewModel.getMCountryCode();
                    }
                    updateRegistration(2, viewModelMCountryCode);


                    if (viewModelMCountryCode != null) {
                        // read viewModel.mCountryCode.get()
                        viewModelMCountryCodeGet = viewModelMCountryCode.get();
                    }
            }
            // 0xd0 is mRetryText (0x10) plus view model and invalidate.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRetryText
                        viewModelMRetryText = viewModel.getMRetryText();
                    }
                    updateRegistration(4, viewModelMRetryText);


                    if (viewModelMRetryText != null) {
                        // read viewModel.mRetryText.get()
                        viewModelMRetryTextGet = viewModelMRetryText.get();
                    }
            }
            // 0xe0 is mPhone (0x20) plus view model and invalidate.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPhone
                        viewModelMPhone1 = viewModel.getMPhone();
                    }
                    updateRegistration(5, viewModelMPhone1);


                    if (viewModelMPhone1 != null) {
                        // read viewModel.mPhone.get()
                        ViewModelMPhoneGet = viewModelMPhone1.get();
                    }
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePhonePhone, ViewModelMPhoneGet);
        }
        // Only the invalidate bit attaches watchers and click listeners, since those objects are
        // fixed fields that never change after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            // The after-change slot of each watcher is its inverse listener, so every edit in the
            // phone or SMS input is copied into the matching view-model field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePhonePhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePhonePhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePhoneSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePhoneSmsandroidTextAttrChanged);
            this.hhPhoneChangeSubmit.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePhoneSms, viewModelMSmsGet);
        }
        // The submit button depends only on mNextEnable (mask 0xc8), while mboundView5 below uses
        // 0xca because it also depends on mRetryBtn.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.hhPhoneChangeSubmit.setEnabled(viewModelMNextEnableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMCountryCodeGet);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            this.mboundView5.setEnabled(viewModelMRetryBtnGetViewModelMNextEnableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView5 shows the retry text and is also the button that requests the SMS code
            // through callback id 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMRetryTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel at click time, so a click before any view model is set does
        // nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submit();
                }
                break;
            }
            case 1: {
                // viewModel
                com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeCountryCode();
                }
                break;
            }
            case 2: {
                // viewModel
                com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.getSmsCode();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener changePhonePhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of changePhonePhone and stores it in viewModel.mPhone; the edit
        // is dropped if the view model or mPhone is null. The set notifies slot 5, which marks
        // 0x20 and schedules the phone text update.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePhonePhone);
            // viewModel.mPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;
            // viewModel
            com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPhone = viewModel.getMPhone();

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {




                    viewModelMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener changePhoneSmsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the phone listener, but for the SMS input: its text goes into viewModel.mSms,
        // and the set notifies slot 0, marking bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.mSms.get()
            //         is viewModel.mSms.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePhoneSms);
            // viewModel.mSms
            androidx.databinding.ObservableField<java.lang.String> viewModelMSms = null;
            // viewModel
            com.galmenix.app.patient.module.user.viewModel.ChangePhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mSms != null
            boolean viewModelMSmsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMSms = viewModel.getMSms();

                viewModelMSmsJavaLangObjectNull = (viewModelMSms) != (null);
                if (viewModelMSmsJavaLangObjectNull) {




                    viewModelMSms.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mSms
        flag 1 (0x2L): viewModel.mRetryBtn
        flag 2 (0x4L): viewModel.mCountryCode
        flag 3 (0x8L): viewModel.mNextEnable
        flag 4 (0x10L): viewModel.mRetryText
        flag 5 (0x20L): viewModel.mPhone
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
