/*
 * Binds a LoginViewModel to the phone login layout in both directions. The model's observable
 * fields are registered in slots 0 to 4: country name, country code, the protocol-tip flag, the
 * next-enabled flag and the phone text. The model itself is registered in slot 5. A change in any
 * slot sets one bit in mDirtyFlags, and executeBindings later pushes only the views behind the set
 * bits. Text typed into the phone input travels back through inputandroidTextAttrChanged into
 * viewModel.mPhone. The constructor runs invalidateAll, so the first pass, with bit 0x40, writes
 * every view and installs the text watcher.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityLoginPhoneLayoutBindingImpl extends ActivityLoginPhoneLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that need no data are listed, in slots 6 to 12. Slots 0 to 5 hold the views
        // written by executeBindings (root, two country text views, input, tips and the next
        // button); mapBindings finds those apart from this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.main_layout, 8);
        sViewsWithIds.put(R.id.country_layout, 9);
        sViewsWithIds.put(R.id.c_title, 10);
        sViewsWithIds.put(R.id.check_protocol, 11);
        sViewsWithIds.put(R.id.hh_login_protocol, 12);
    }
    /**
     * mboundView1 shows the country name, mboundView2 the country code, and mboundView5 is the
     * next button whose enabled state and click listener come from the model.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView5;
    // Writes the edited phone text back into viewModel.mPhone
    private androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galmenix.app.patient.module.user.viewModel.LoginViewModel viewModel = mViewModel;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;
            // viewModel.mPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;



            // If the model or its mPhone field is null, the typed text is dropped and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPhone = viewModel.mPhone;

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {




                    // Setting mPhone notifies slot 4, so onChangeViewModelMPhone sets bit 0x10 and
                    // a later pass reads mPhone again and hands it to setText for input.
                    viewModelMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 at
     * once.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginPhoneLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root and the five data-bound views in 0 to 5, and the id-only views in 6 to
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 6 observable slots, one for each registration id 0 to 5 used by
        // updateRegistration below.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[12]
            , (com.galmenix.android.uikit.widget.HHEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Each data-bound view's tag is cleared once it has been picked up from the bindings
        // array.
        this.input.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.parentLayout.setTag(null);
        this.tips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x40, so this
                // bit alone rereads all fields, and it is also the only bit that reinstalls the
                // text watcher.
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
        // Only the viewModel id is accepted. Any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 4 is the variable id of viewModel
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.user.viewModel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.user.viewModel.LoginViewModel ViewModel) {
        // Registers the new model in slot 5, the slot onFieldChange routes to onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of masks 0x61, 0x62, 0x64, 0x68, 0x60 and 0x70, so swapping the
            // model rereads every field from it. The text watcher, guarded by 0x40 alone, is left
            // in place.
            mDirtyFlags |= 0x20L;
        }
        // Announces the viewModel change under the same id that setVariable checks.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n maps to dirty bit 1<<n.
        // For example, slot 3 (mNextEnable) maps to 0x8 and slot 5 (the model) to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCountryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProtocolTip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMNextEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.galmenix.app.patient.module.user.viewModel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCountryName(androidx.databinding.ObservableField<java.lang.String> ViewModelMCountryName, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // alone. The same rule holds in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCountryCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProtocolTip(androidx.databinding.ObservableBoolean ViewModelShowProtocolTip, int fieldId) {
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
    private boolean onChangeViewModelMPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.user.viewModel.LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMCountryCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
        android.view.View.OnClickListener viewModelMNextClick = null;
        // The model is read once into a local. With a null model, each value keeps its default
        // (null text, false, INVISIBLE tip) and null is registered in every slot.
        com.galmenix.app.patient.module.user.viewModel.LoginViewModel viewModel = mViewModel;
        int viewModelShowProtocolTipViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelMCountryCodeGet = null;
        androidx.databinding.ObservableBoolean viewModelShowProtocolTip = null;
        boolean viewModelShowProtocolTipGet = false;
        java.lang.String viewModelMPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCountryName = null;
        java.lang.String viewModelMCountryNameGet = null;
        boolean viewModelMNextEnableGet = false;
        androidx.databinding.ObservableBoolean viewModelMNextEnable = null;

        // 0x7f is the union of the five field bits, the model bit 0x20 and the invalidate bit
        // 0x40, so all reads are skipped when none of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Each block pairs one field bit with 0x20 and 0x40. Here mask 0x61 fires on a
                // country-name change, a new model or an invalidation.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mCountryName
                            viewModelMCountryName = viewModel.mCountryName;
                        }
                        // Re-registering slot 0 on each read keeps it on whatever mCountryName
                        // object the current model holds.
                        updateRegistration(0, viewModelMCountryName);


                        if (viewModelMCountryName != null) {
                            // read viewModel.mCountryName.get()
                            viewModelMCountryNameGet = viewModelMCountryName.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mCountryCode
                            viewModelMCountryCode = viewModel.mCountryCode;
                        }
                        updateRegistration(1, viewModelMCountryCode);


                        if (viewModelMCountryCode != null) {
                            // read viewModel.mCountryCode.get()
                            viewModelMCountryCodeGet = viewModelMCountryCode.get();
                        }
                }
                // Tip visibility: true gives View.VISIBLE, while false or a null model or field
                // gives View.INVISIBLE, which hides the tips text but keeps its space in the
                // layout.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showProtocolTip
                            viewModelShowProtocolTip = viewModel.showProtocolTip;
                        }
                        updateRegistration(2, viewModelShowProtocolTip);


                        if (viewModelShowProtocolTip != null) {
                            // read viewModel.showProtocolTip.get()
                            viewModelShowProtocolTipGet = viewModelShowProtocolTip.get();
                        }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelShowProtocolTipGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.showProtocolTip.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelShowProtocolTipViewVISIBLEViewINVISIBLE = ((viewModelShowProtocolTipGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mNextEnable
                            viewModelMNextEnable = viewModel.mNextEnable;
                        }
                        updateRegistration(3, viewModelMNextEnable);


                        if (viewModelMNextEnable != null) {
                            // read viewModel.mNextEnable.get()
                            viewModelMNextEnableGet = viewModelMNextEnable.get();
                        }
                }
                // The click listener has no observable of its own, so it is reread only for a new
                // model or an invalidation (mask 0x60). Replacing mNextClick on the same model is
                // not picked up until one of those happens.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::mNextClick
                            viewModelMNextClick = viewModel.mNextClick;
                        }
                }
                // Phone text uses mask 0x70, where bit 0x10 comes from mPhone changes, including
                // those the inverse listener makes from typing.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mPhone
                            viewModelMPhone = viewModel.mPhone;
                        }
                        updateRegistration(4, viewModelMPhone);


                        if (viewModelMPhone != null) {
                            // read viewModel.mPhone.get()
                            viewModelMPhoneGet = viewModelMPhone.get();
                        }
                }
        }
        // Writes follow all reads, each gated by the same mask as its read, so a view is only
        // updated with a value read in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelMPhoneGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on invalidation. The three text callbacks are null and only
            // inputandroidTextAttrChanged is attached, so every edit in input reaches
            // viewModel.mPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMCountryNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMCountryCodeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null model or a null mNextEnable leaves the button disabled, since the read value
            // defaults to false.
            this.mboundView5.setEnabled(viewModelMNextEnableGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // When the model is null or has no listener, null is passed through and the button is
            // left with no click listener.
            this.mboundView5.setOnClickListener(viewModelMNextClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Tips visibility comes from viewModelShowProtocolTipViewVISIBLEViewINVISIBLE,
            // computed in the 0x64 read block.
            this.tips.setVisibility(viewModelShowProtocolTipViewVISIBLEViewINVISIBLE);
        }
    }
}
