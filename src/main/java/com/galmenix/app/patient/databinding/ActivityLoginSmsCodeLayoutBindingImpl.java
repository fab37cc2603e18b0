/*
 * Binds the SMS-code login screen to a LoginViewModel. Observable fields on the view model set the
 * texts, visibility and enabled state of the views, and typing in input writes the text back into
 * mCode. Each observed field is registered under a local field id from 0 to 8. When one changes,
 * onFieldChange sets its bit in mDirtyFlags and the library schedules executeBindings.
 * executeBindings takes and clears the flags under the lock, re-reads only the fields whose masks
 * are hit and pushes the values onto the views. setViewModel sets a bit that every read mask
 * includes, and invalidateAll sets one that every mask includes.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityLoginSmsCodeLayoutBindingImpl extends ActivityLoginSmsCodeLayoutBinding  {

    /**
     * No layouts are included in this screen, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression; the toolbar and title land in slots 7
        // and 8 of the bindings array, which the private constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    /**
     * Shows the text of mPhoneTips.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Takes two separate bindings: its text comes from mErrorTips and its visibility from
     * mShowError.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Retry button: text from mRetryText, enabled state from mRetryBtn and click handler from
     * mRetryClick.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches to input when the
        // full-invalidate bit is set.
        @Override
        public void onChange() {
            // writes the typed text back into viewModel.mCode
            java.lang.String inputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // mViewModel is read at call time, so text typed while no view model is set is dropped
            // rather than stored.
            com.galmenix.app.patient.module.user.viewModel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMCode = viewModel.mCode;
                if (viewModelMCode != null) {
                    // This set() fires onChangeViewModelMCode, which marks 0x100 and leads back to
                    // setText on input with the same string; TextViewBindingAdapter.setText leaves
                    // the view alone when the text already matches, so the round trip does not
                    // loop.
                    viewModelMCode.set(inputText);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 9-slot array (indices 0 to 8) from the views' binding
     * tags and sViewsWithIds; the private constructor then casts each slot.
     */
    public ActivityLoginSmsCodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsCodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 9 is the local field count, one observer slot for each id that onFieldChange
        // handles; slots 3, 6, 8, 7 and 5 go to the superclass fields in its parameter order.
        super(bindingComponent, root, 9
            , (com.galmenix.android.uikit.widget.HHEditText) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to find each view.
        this.input.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.next.setTag(null);
        this.vmsText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x200 and requests the first rebind, so the
        // views get their first values and the text watcher is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x200 is part of every mask in executeBindings, and it is
                // the only bit that attaches the inverse text watcher.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been marked but not yet pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted and routed to setViewModel; any other id returns false so
        // the caller knows it is not bound here.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.user.viewModel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.user.viewModel.LoginViewModel ViewModel) {
        // Observes the view model itself under local field 6; a previous view model's registration
        // is dropped, and null only unregisters.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every read mask, so all view-model-backed views are recomputed; the
            // text watcher (0x200 alone) is not attached again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case sets one bit from the
        // flag table at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMShowError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMPhoneTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMErrorTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMRetryBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMNextEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMRetryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.galmenix.app.patient.module.user.viewModel.LoginViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelMHideVmsBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelMCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMShowError(androidx.databinding.ObservableBoolean ViewModelMShowError, int fieldId) {
        // Only a change reported with field id 0, which is how ObservableBoolean and
        // ObservableField report set(), marks the bit; any other id returns false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPhoneTips(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhoneTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMErrorTips(androidx.databinding.ObservableField<java.lang.String> ViewModelMErrorTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRetryBtn(androidx.databinding.ObservableBoolean ViewModelMRetryBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMNextEnable(androidx.databinding.ObservableBoolean ViewModelMNextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRetryText(androidx.databinding.ObservableField<java.lang.String> ViewModelMRetryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.user.viewModel.LoginViewModel ViewModel, int fieldId) {
        // For the view model only a whole-object change counts; it sets 0x40, which re-reads every
        // field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMHideVmsBtn(androidx.databinding.ObservableBoolean ViewModelMHideVmsBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while this pass runs sets a
        // fresh bit in mDirtyFlags and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when viewModel or a field is null: null text, false flags
        // and, through the ternaries, GONE for mboundView2 and VISIBLE for vmsText.
        java.lang.String viewModelMRetryString = null;
        android.view.View.OnClickListener viewModelVmsClickAndroidViewViewOnClickListener = null;
        int viewModelMShowErrorJavaLangObjectNullViewModelMShowErrorGetViewVISIBLEViewGONE = 0;
        boolean viewModelMShowErrorGet = false;
        java.lang.String viewModelMCodeGet = null;
        android.view.View.OnClickListener viewModelRetryClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelMErrorTipsGet = null;
        boolean viewModelMRetryBtnGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhoneTips = null;
        androidx.databinding.ObservableBoolean viewModelMRetryBtn = null;
        androidx.databinding.ObservableBoolean viewModelMHideVmsBtn = null;
        com.galmenix.app.patient.module.user.viewModel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMShowError = null;
        java.lang.String viewModelMPhoneTipsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMErrorTips = null;
        android.view.View.OnClickListener viewModelSmsNextClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMRetryText = null;
        boolean viewModelMNextEnableGet = false;
        boolean viewModelMHideVmsBtnGet = false;
        int viewModelMHideVmsBtnViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelMNextEnable = null;

        // 0x3ff covers flags 0 to 9; bits 10 to 13 are only set inside this method, so this gate
        // skips all reads when nothing tracked has changed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x241 is 0x200 (invalidate), 0x40 (view model) and 0x1 (mShowError). For example,
            // mShowError.set(true) marks only 0x1, so this block and the visibility write for
            // mboundView2 run while its text is left alone.
            if ((dirtyFlags & 0x241L) != 0) {
                    // read viewModel.mShowError
                    viewModelMShowError = viewModel != null ? viewModel.mShowError : null;
                    // Re-registering on each pass moves the listener to whichever
                    // ObservableBoolean the current view model holds and unhooks the one from the
                    // previous view model.
                    updateRegistration(0, viewModelMShowError);


                    if (viewModelMShowError != null) {
                        // read viewModel.mShowError.get()
                        viewModelMShowErrorGet = viewModelMShowError.get();
                    }
                    if ((dirtyFlags & 0x241L) != 0) {
                        if (viewModelMShowErrorGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.mShowError.get() ? View.VISIBLE : View.GONE
                    viewModelMShowErrorJavaLangObjectNullViewModelMShowErrorGetViewVISIBLEViewGONE = ((viewModelMShowErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x242L) != 0) {


                    // read viewModel.mPhoneTips
                    viewModelMPhoneTips = viewModel != null ? viewModel.mPhoneTips : null;
                    updateRegistration(1, viewModelMPhoneTips);


                    if (viewModelMPhoneTips != null) {
                        // read viewModel.mPhoneTips.get()
                        viewModelMPhoneTipsGet = viewModelMPhoneTips.get();
                    }
            }
            // The click listeners are plain fields, not observables, so they are re-read only on a
            // view-model change or invalidateAll (0x240); a later change of these fields on the
            // same view model is not picked up.
            if ((dirtyFlags & 0x240L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mVmsClick
                        viewModelVmsClickAndroidViewViewOnClickListener = viewModel.mVmsClick;
                        // read viewModel.mRetryClick
                        viewModelRetryClickAndroidViewViewOnClickListener = viewModel.mRetryClick;
                        // read viewModel.mSmsNextClick
                        viewModelSmsNextClickAndroidViewViewOnClickListener = viewModel.mSmsNextClick;
                    }
            }
            if ((dirtyFlags & 0x244L) != 0) {


                    // read viewModel.mErrorTips
                    viewModelMErrorTips = viewModel != null ? viewModel.mErrorTips : null;
                    updateRegistration(2, viewModelMErrorTips);


                    if (viewModelMErrorTips != null) {
                        // read viewModel.mErrorTips.get()
                        viewModelMErrorTipsGet = viewModelMErrorTips.get();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {


                    // read viewModel.mRetryBtn
                    viewModelMRetryBtn = viewModel != null ? viewModel.mRetryBtn : null;
                    updateRegistration(3, viewModelMRetryBtn);


                    if (viewModelMRetryBtn != null) {
                        // read viewModel.mRetryBtn.get()
                        viewModelMRetryBtnGet = viewModelMRetryBtn.get();
                    }
            }
            if ((dirtyFlags & 0x250L) != 0) {


                    // read viewModel.mNextEnable
                    viewModelMNextEnable = viewModel != null ? viewModel.mNextEnable : null;
                    updateRegistration(4, viewModelMNextEnable);


                    if (viewModelMNextEnable != null) {
                        // read viewModel.mNextEnable.get()
                        viewModelMNextEnableGet = viewModelMNextEnable.get();
                    }
            }
            if ((dirtyFlags & 0x260L) != 0) {


                    // read viewModel.mRetryText
                    viewModelMRetryText = viewModel != null ? viewModel.mRetryText : null;
                    updateRegistration(5, viewModelMRetryText);


                    if (viewModelMRetryText != null) {
                        // read viewModel.mRetryText.get()
                        viewModelMRetryString = viewModelMRetryText.get();
                    }
            }
            // 0x2c0 is 0x200, 0x40 and 0x80 (mHideVmsBtn); the ternary is the reverse of
            // mShowError's, so true hides vmsText and a null field leaves it VISIBLE.
            if ((dirtyFlags & 0x2c0L) != 0) {


                    // read viewModel.mHideVmsBtn
                    viewModelMHideVmsBtn = viewModel != null ? viewModel.mHideVmsBtn : null;
                    updateRegistration(7, viewModelMHideVmsBtn);


                    if (viewModelMHideVmsBtn != null) {
                        // read viewModel.mHideVmsBtn.get()
                        viewModelMHideVmsBtnGet = viewModelMHideVmsBtn.get();
                    }
                    if ((dirtyFlags & 0x2c0L) != 0) {
                        if (viewModelMHideVmsBtnGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.mHideVmsBtn.get() ? View.GONE : View.VISIBLE
                    viewModelMHideVmsBtnViewGONEViewVISIBLE = ((viewModelMHideVmsBtnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x340 includes 0x100, which the inverse listener's own set() produces, so typing
            // leads back here and then to setText on input.
            if ((dirtyFlags & 0x340L) != 0) {


                    // read viewModel.mCode
                    viewModelMCode = viewModel != null ? viewModel.mCode : null;
                    updateRegistration(8, viewModelMCode);


                    if (viewModelMCode != null) {
                        // read viewModel.mCode.get()
                        viewModelMCodeGet = viewModelMCode.get();
                    }
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelMCodeGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The watcher is attached only on a full invalidate, not on each view-model change;
            // because it reads mViewModel live, it follows later setViewModel calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMPhoneTipsGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.mboundView2.setVisibility(viewModelMShowErrorJavaLangObjectNullViewModelMShowErrorGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // Text and visibility of mboundView2 hang on separate bits, so either can update
            // without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMErrorTipsGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            this.mboundView4.setEnabled(viewModelMRetryBtnGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMRetryString);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.mboundView4.setOnClickListener(viewModelRetryClickAndroidViewViewOnClickListener);
            // With no view model these listeners are null, which leaves the three views without
            // click handlers.
            this.next.setOnClickListener(viewModelSmsNextClickAndroidViewViewOnClickListener);
            this.vmsText.setOnClickListener(viewModelVmsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // next stays disabled while mNextEnable is false or missing.
            this.next.setEnabled(viewModelMNextEnableGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.vmsText.setVisibility(viewModelMHideVmsBtnViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mShowError
        flag 1 (0x2L): viewModel.mPhoneTips
        flag 2 (0x4L): viewModel.mErrorTips
        flag 3 (0x8L): viewModel.mRetryBtn
        flag 4 (0x10L): viewModel.mNextEnable
        flag 5 (0x20L): viewModel.mRetryText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.mHideVmsBtn
        flag 8 (0x100L): viewModel.mCode
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.mShowError.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.mShowError.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.mHideVmsBtn.get() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.mHideVmsBtn.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
