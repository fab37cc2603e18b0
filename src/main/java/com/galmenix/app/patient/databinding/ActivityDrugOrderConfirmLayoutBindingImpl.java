/*
 * Implements the drug order confirmation binding by tracking, in a bit set of dirty flags, which
 * ConfirmVM observables changed, and by copying only the affected values onto the views when a
 * rebind runs. setViewModel and the onChange handlers set bits under the instance lock.
 * executeBindings takes and clears those bits in one step. It then re-reads each observable whose
 * own bit, the model bit or the full-invalidation bit is set, re-registers that observable for
 * later changes, and applies visibility, enabled state, click listeners and text. The included
 * toolbar binding is invalidated, given the lifecycle owner and rebound together with this one.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class ActivityDrugOrderConfirmLayoutBindingImpl extends ActivityDrugOrderConfirmLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The twelve slots match the 12 passed to mapBindings. Slot 0, the root, contains the
        // toolbar include, which is placed at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {7},
            new int[] {R.layout.hp_bind_system_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expressions get indices 8 to 11, which the constructor
        // then casts into the public fields.
        sViewsWithIds.put(R.id.tips, 8);
        sViewsWithIds.put(R.id.hp_status, 9);
        sViewsWithIds.put(R.id.hp_recycler, 10);
        sViewsWithIds.put(R.id.hp_pay_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;

    /**
     * mapBindings walks the inflated hierarchy and returns an array indexed by the slot numbers
     * set up in the static block.
     */
    public ActivityDrugOrderConfirmLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDrugOrderConfirmLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 matches the onFieldChange cases 0 to 6. Each bindings index below must agree
        // with the slots in sIncludes and sViewsWithIds, or the casts throw at runtime.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.galmenix.android.uikit.satusView.ProgressRelativeLayout) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.textview.QMUILinkTextView) bindings[8]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[7]
            );
        // Clears the view tags that mapBindings used to locate these bound views.
        this.hpBottomLayout.setTag(null);
        this.hpSubmitBtn.setTag(null);
        this.hpTips.setTag(null);
        // The root and the views at slots 3, 4 and 5 only receive bound values, so they are held
        // in private fields rather than exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the toolbar as a child binding so that its changes are routed through this
        // one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty field starts with every bit set, and this assignment replaces that
                // with flag 7 alone. Every section in executeBindings tests a mask containing
                // 0x80, so this one bit forces all values to be recomputed.
                mDirtyFlags = 0x80L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false, which tells the caller this layout
        // does not declare that variable.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.drug.viewModel.ConfirmVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.drug.viewModel.ConfirmVM ViewModel) {
        // Slot 6 watches the ConfirmVM object itself, replacing whatever was registered in that
        // slot before.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is flag 6, which is part of every mask in executeBindings, so setting a new
            // model refreshes every bound view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included toolbar binding runs under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and each case turns a
        // change in that observable into its dirty bit. For example, a change to the hiddenPay
        // ObservableBoolean arrives as slot 5 and sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDisableSubmitBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMCountInfo((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelShowCallBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMTotalPrice((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 5 :
                return onChangeViewModelHiddenPay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((com.galmenix.app.patient.module.drug.viewModel.ConfirmVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        // fieldId 0 means the whole object changed. Other property ids return false, so they
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisableSubmitBtn(androidx.databinding.ObservableBoolean ViewModelDisableSubmitBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCountInfo(androidx.databinding.ObservableField<android.text.Spanned> ViewModelMCountInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCallBtn(androidx.databinding.ObservableBoolean ViewModelShowCallBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTotalPrice(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelMTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHiddenPay(androidx.databinding.ObservableBoolean ViewModelHiddenPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.drug.viewModel.ConfirmVM ViewModel, int fieldId) {
        // A whole-object change of the model sets flag 6, the same bit that setViewModel sets.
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
        // Taking a snapshot and clearing the field under the lock means changes that arrive during
        // binding set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowCallBtn = null;
        boolean viewModelShowCallBtnBoolean = false;
        androidx.databinding.ObservableBoolean viewModelHiddenPay = null;
        boolean viewModelHiddenPayBoolean = false;
        androidx.databinding.ObservableBoolean viewModelDisableSubmitBtn = null;
        boolean viewModelDisableSubmitBtnBoolean = false;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelMTotalPrice = null;
        android.text.SpannableString viewModelMTotalPriceGetValue = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelMCountInfo = null;
        android.text.Spanned viewModelMCountInfoGetValue = null;
        boolean viewModelDisableSubmitBtnBoolean1 = false;
        com.galmenix.app.patient.module.drug.viewModel.ConfirmVM viewModel = mViewModel;
        int viewModelShowCallBtnViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnSubmitClick = null;
        android.view.View.OnClickListener viewModelOnCallClick = null;

        // 0xfe covers bits 1 to 7, everything except the toolbar bit, so a change that touches
        // only the toolbar skips all model reads.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 is flag 7, 6 or 1: a full invalidation, a new model, or a change in
            // disableSubmitBtn. For example, dirtyFlags 0x02 gives 0x02 and the block runs, while
            // 0x10 gives 0 and it is skipped.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disableSubmitBtn
                        viewModelDisableSubmitBtn = viewModel.getDisableSubmitBtn();
                    }
                    // This is called even when the observable is null, so slot 1 always tracks the
                    // current model's field.
                    updateRegistration(1, viewModelDisableSubmitBtn);


                    // With no model or no observable the value stays false, so the inverted result
                    // leaves the submit button enabled.
                    if (viewModelDisableSubmitBtn != null) {
                        // read viewModel.disableSubmitBtn.get()
                        viewModelDisableSubmitBtnBoolean = viewModelDisableSubmitBtn.get();
                    }


                    // read !viewModelDisableSubmitBtnBoolean
                    viewModelDisableSubmitBtnBoolean1 = !viewModelDisableSubmitBtnBoolean;
            }
            // 0xc4 adds flag 2, mCountInfo. The Spanned value stays null when either the model or
            // the field is missing.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mCountInfo
                        viewModelMCountInfo = viewModel.getMCountInfo();
                    }
                    updateRegistration(2, viewModelMCountInfo);


                    if (viewModelMCountInfo != null) {
                        // read viewModel.mCountInfo.get()
                        viewModelMCountInfoGetValue = viewModelMCountInfo.get();
                    }
            }
            // 0xc8 adds flag 3, showCallBtn. True yields VISIBLE; false or a missing model yields
            // GONE, and the result is applied to both hpTips and mboundView5.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showCallBtn
                        viewModelShowCallBtn = viewModel.getShowCallBtn();
                    }
                    updateRegistration(3, viewModelShowCallBtn);


                    if (viewModelShowCallBtn != null) {
                        // read viewModel.showCallBtn.get()
                        viewModelShowCallBtnBoolean = viewModelShowCallBtn.get();
                    }
                // Records the chosen branch in flag 11 (true) or flag 10 (false), and only in this
                // pass's local copy.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelShowCallBtnBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showCallBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowCallBtnViewVISIBLEViewGONE = ((viewModelShowCallBtnBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0 adds flag 4, mTotalPrice, which is read as a SpannableString.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mTotalPrice
                        viewModelMTotalPrice = viewModel.getMTotalPrice();
                    }
                    updateRegistration(4, viewModelMTotalPrice);


                    if (viewModelMTotalPrice != null) {
                        // read viewModel.mTotalPrice.get()
                        viewModelMTotalPriceGetValue = viewModelMTotalPrice.get();
                    }
            }
            // 0xe0 adds flag 5, hiddenPay. When true, the resulting boolean hides the whole bottom
            // layout.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hiddenPay
                        viewModelHiddenPay = viewModel.getHiddenPay();
                    }
                    updateRegistration(5, viewModelHiddenPay);


                    if (viewModelHiddenPay != null) {
                        // read viewModel.hiddenPay.get()
                        viewModelHiddenPayBoolean = viewModelHiddenPay.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelHiddenPayBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // The listeners depend only on the model object, not on any observable, so only flags
            // 6 and 7 refresh them. With no model both are null, which clears the click handlers.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read viewModel != null ? viewModel.getOnSubmitClick() : null
                    viewModelOnSubmitClick = ((viewModel) != null) ? (viewModel.getOnSubmitClick()) : (null);
                    // read viewModel != null ? viewModel.getOnCallClick() : null
                    viewModelOnCallClick = ((viewModel) != null) ? (viewModel.getOnCallClick()) : (null);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The mapping is inverted: hiddenPay true gives GONE, and false or a missing model
            // gives VISIBLE.
            this.hpBottomLayout.setVisibility(((viewModelHiddenPayBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Enabled is the negation of disableSubmitBtn, so get() returning true gives
            // setEnabled(false).
            this.hpSubmitBtn.setEnabled(viewModelDisableSubmitBtnBoolean1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.hpSubmitBtn.setOnClickListener(viewModelOnSubmitClick);
            // mboundView5 receives the call listener, and the showCallBtn visibility below applies
            // to it together with hpTips.
            this.mboundView5.setOnClickListener(viewModelOnCallClick);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.hpTips.setVisibility(viewModelShowCallBtnViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelShowCallBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passing a null value clears the text when the model or mCountInfo is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMCountInfoGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMTotalPriceGetValue);
        }
        // The toolbar's own pending bindings run after this binding's, whatever the state of the
        // toolbar dirty bit.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.disableSubmitBtn
        flag 2 (0x4L): viewModel.mCountInfo
        flag 3 (0x8L): viewModel.showCallBtn
        flag 4 (0x10L): viewModel.mTotalPrice
        flag 5 (0x20L): viewModel.hiddenPay
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.hiddenPay.get() is false
        flag 9 (0x200L): viewModel.hiddenPay.get() is true
        flag 10 (0x400L): viewModel.showCallBtn.get() is false
        flag 11 (0x800L): viewModel.showCallBtn.get() is true
    flag mapping end*/
}
