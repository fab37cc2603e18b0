/*
 * Binds the VIP card selection screen to a VipViewModel. The view model's observable booleans
 * decide which of the three product cards and the tips text are shown, and it supplies the click
 * listeners for the cards and the buy button. The constructor collects the inflated views into a
 * 13-slot array and passes them to the parent class, along with an included toolbar binding.
 * Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. The toolbar
 * binding is invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVipSelectCardLayoutBindingImpl extends ActivityVipSelectCardLayoutBinding  {

    /**
     * Layout metadata is built once per class in the static block and shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to all 13 binding slots. Index 0 records that the root (slot
        // 0) holds the included toolbar layout, whose binding goes to slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {6},
            new int[] {com.galmenix.app.patient.R.layout.hp_bind_system_toolbar});
        // Views that only need an id, and no binding expression, are mapped to slots 7 to 12. The
        // indices must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galmenix.app.patient.R.id.status, 7);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.hp_scroll, 8);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.hp_pay, 9);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.line, 10);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.check_protocol, 11);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.hh_login_protocol, 12);
    }

    public ActivityVipSelectCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an Object[13], indexed the same way as the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVipSelectCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the observable slots 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[11]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[12]
            , (android.widget.Button) bindings[5]
            , (com.galmenix.app.patient.module.vip.widget.ProductCardView) bindings[2]
            , (com.galmenix.app.patient.module.vip.widget.ProductCardView) bindings[3]
            , (com.galmenix.app.patient.module.vip.widget.ProductCardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.galmenix.app.patient.module.pay.widget.ways.PayWaysView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.view.View) bindings[10]
            , (com.galmenix.android.uikit.satusView.ProgressRelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[6]
            );
        // These views were found during mapping through their tags. Clearing the tags afterwards
        // leaves them free for other uses.
        this.hpBuyBtn.setTag(null);
        this.hpCard1.setTag(null);
        this.hpCard2.setTag(null);
        this.hpCardOnce.setTag(null);
        this.hpMainContent.setTag(null);
        this.tips.setTag(null);
        // Registers the toolbar as a child binding, so its changes are reported through slot 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Field initializers run after super returns, so this call replaces the all-ones initial
        // value of mDirtyFlags with only the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings (0x7e, 0x60, 0x62,
                // 0x64, 0x68, 0x70), so a full invalidation recomputes every bound view.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has unapplied bits or the toolbar binding still has
        // changes of its own.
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
        boolean variableSet = true;
        // 4 is the id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.vip.viewModel.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.vip.viewModel.VipViewModel ViewModel) {
        // Slot 5 moves observation from the previous view model to the new one, so whole-object
        // changes on it reach onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask, so a new or null view model refreshes all
            // listeners and visibilities.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar needs the same lifecycle owner, or any lifecycle-aware bindings
        // inside it would not be observed.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true marks the change
        // as relevant, and the parent class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHaveCard2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHaveCard1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHaveCardOnce((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowProtocolTip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.galmenix.app.patient.module.vip.viewModel.VipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        // Change id 0 is the only one acted on. Bit 0x1 is outside mask 0x7e, so it only records
        // pending work, and the toolbar is refreshed through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveCard2(androidx.databinding.ObservableBoolean ViewModelHaveCard2, int fieldId) {
        // Bit 0x2 falls only in masks 0x62 and 0x7e, so a haveCard2 change recomputes card 2
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveCard1(androidx.databinding.ObservableBoolean ViewModelHaveCard1, int fieldId) {
        // Bit 0x4 falls only in masks 0x64 and 0x7e, so only card 1 is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveCardOnce(androidx.databinding.ObservableBoolean ViewModelHaveCardOnce, int fieldId) {
        // Bit 0x8 falls only in masks 0x68 and 0x7e, so only the single-use card is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProtocolTip(androidx.databinding.ObservableBoolean ViewModelShowProtocolTip, int fieldId) {
        // Bit 0x10 falls only in masks 0x70 and 0x7e, so only the tips visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.vip.viewModel.VipViewModel ViewModel, int fieldId) {
        // Bit 0x20 means the view model as a whole changed, which re-reads every field it
        // supplies.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnCard2ClickAndroidViewViewOnClickListener = null;
        boolean viewModelHaveCard2Get = false;
        boolean viewModelHaveCard1Get = false;
        boolean viewModelHaveCardOnceGet = false;
        android.view.View.OnClickListener viewModelOnBuyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCard1ClickAndroidViewViewOnClickListener = null;
        // mViewModel is read once, so a concurrent setViewModel cannot mix two models within one
        // pass.
        com.galmenix.app.patient.module.vip.viewModel.VipViewModel viewModel = mViewModel;
        int viewModelHaveCardOnceGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHaveCard1 = null;
        int viewModelHaveCard1GetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHaveCard2 = null;
        androidx.databinding.ObservableBoolean viewModelHaveCardOnce = null;
        int viewModelHaveCard2GetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowProtocolTip = null;
        boolean viewModelShowProtocolTipGet = false;
        int viewModelShowProtocolTipGetViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x7e is bits 1 to 6. If only the toolbar bit 0x1 is set, every view-model read is
        // skipped.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Mask 0x60 means the view model was replaced or everything was invalidated. A null
            // view model leaves the listeners null, which clears them on the views.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onCard2Click
                        viewModelOnCard2ClickAndroidViewViewOnClickListener = viewModel.onCard2Click;
                        // read viewModel::onCard1Click
                        viewModelOnCard1ClickAndroidViewViewOnClickListener = viewModel.onCard1Click;
                        // read viewModel::onBuyClick
                        viewModelOnBuyClickAndroidViewViewOnClickListener = viewModel.onBuyClick;
                    }
            }
            // Mask 0x62 is haveCard2 (0x2), the view model (0x20) or a full refresh (0x40). For
            // example, haveCard2 set to false sets 0x2, this block reads false, and hpCard2
            // becomes GONE.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::haveCard2
                        viewModelHaveCard2 = viewModel.haveCard2;
                    }
                    // Registration is renewed on every pass, so the ObservableBoolean being
                    // watched is always the one held by the current view model.
                    updateRegistration(1, viewModelHaveCard2);


                    // With a null view model or a null field, the value stays false and the card
                    // is hidden.
                    if (viewModelHaveCard2 != null) {
                        // read viewModel.haveCard2.get()
                        viewModelHaveCard2Get = viewModelHaveCard2.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelHaveCard2Get) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.haveCard2.get() ? View.VISIBLE : View.GONE
                    viewModelHaveCard2GetViewVISIBLEViewGONE = ((viewModelHaveCard2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x64 covers haveCard1, view model and full refresh. A null source leaves false,
            // which gives GONE.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::haveCard1
                        viewModelHaveCard1 = viewModel.haveCard1;
                    }
                    updateRegistration(2, viewModelHaveCard1);


                    if (viewModelHaveCard1 != null) {
                        // read viewModel.haveCard1.get()
                        viewModelHaveCard1Get = viewModelHaveCard1.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelHaveCard1Get) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.haveCard1.get() ? View.VISIBLE : View.GONE
                    viewModelHaveCard1GetViewVISIBLEViewGONE = ((viewModelHaveCard1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x68 covers haveCardOnce, view model and full refresh. A null source leaves
            // false, which gives GONE.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::haveCardOnce
                        viewModelHaveCardOnce = viewModel.haveCardOnce;
                    }
                    updateRegistration(3, viewModelHaveCardOnce);


                    if (viewModelHaveCardOnce != null) {
                        // read viewModel.haveCardOnce.get()
                        viewModelHaveCardOnceGet = viewModelHaveCardOnce.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelHaveCardOnceGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.haveCardOnce.get() ? View.VISIBLE : View.GONE
                    viewModelHaveCardOnceGetViewVISIBLEViewGONE = ((viewModelHaveCardOnceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x70 covers showProtocolTip, view model and full refresh. Unlike the cards,
            // false maps to INVISIBLE, so the tips view still takes up its space.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::showProtocolTip
                        viewModelShowProtocolTip = viewModel.showProtocolTip;
                    }
                    updateRegistration(4, viewModelShowProtocolTip);


                    if (viewModelShowProtocolTip != null) {
                        // read viewModel.showProtocolTip.get()
                        viewModelShowProtocolTipGet = viewModelShowProtocolTip.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelShowProtocolTipGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.showProtocolTip.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowProtocolTipGetViewVISIBLEViewINVISIBLE = ((viewModelShowProtocolTipGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Each apply step uses the same mask as its compute step, so a view is only touched when
        // its value was just recomputed.
        if ((dirtyFlags & 0x60L) != 0) {

            this.hpBuyBtn.setOnClickListener(viewModelOnBuyClickAndroidViewViewOnClickListener);
            this.hpCard1.setOnClickListener(viewModelOnCard1ClickAndroidViewViewOnClickListener);
            this.hpCard2.setOnClickListener(viewModelOnCard2ClickAndroidViewViewOnClickListener);
            this.hpCardOnce.setOnClickListener(viewModelOnCard1ClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.hpCard1.setVisibility(viewModelHaveCard1GetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.hpCard2.setVisibility(viewModelHaveCard2GetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.hpCardOnce.setVisibility(viewModelHaveCardOnceGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.tips.setVisibility(viewModelShowProtocolTipGetViewVISIBLEViewINVISIBLE);
        }
        // Runs any pending toolbar bindings at the end of each pass, after this layout's own views
        // are updated.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.haveCard2
        flag 2 (0x4L): viewModel.haveCard1
        flag 3 (0x8L): viewModel.haveCardOnce
        flag 4 (0x10L): viewModel.showProtocolTip
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.haveCard1.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.haveCard1.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.haveCardOnce.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.haveCardOnce.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showProtocolTip.get() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.showProtocolTip.get() ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): viewModel.haveCard2.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.haveCard2.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
