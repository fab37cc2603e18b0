/*
 * Binds the VIP upgrade layout to an UpgradeVipVM. Three ObservableField<String> values fill two
 * text views and moneyInfo, an ObservableBoolean shows or hides the button, and the view model's
 * OnClickListener is put on that button. Each observed object owns one bit of mDirtyFlags and one
 * registration slot, and its change callback sets that bit. executeBindings then reads only the
 * values whose mask includes a set bit, re-registering nested fields as it goes. Bit 0x8 stands
 * for the view model itself and 0x20 for invalidate-all, and every mask contains both, so either
 * one refreshes every view.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.BR;
import com.galmenix.app.patient.R;

public class ActivityUpgradeVipLayoutBindingImpl extends ActivityUpgradeVipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and pay_ways need ids. Slots 1 to 4 are views with bound expressions,
        // so these two take slots 5 and 6 of the 7-slot array.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.pay_ways, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpgradeVipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeVipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observer slots: 0 buyBtn, 1 payed, 2 needPay, 3 the view model, 4 price.
        // bindings[3] is the text view exposed as moneyInfo.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (com.galmenix.app.patient.module.pay.widget.ways.PayWaysView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.moneyInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. It is part of every mask in executeBindings, so
                // the first pass fills every view.
                mDirtyFlags = 0x20L;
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
        // BR id 4 is viewModel in this layout; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.pay.UpgradeVipVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.pay.UpgradeVipVM ViewModel) {
        // Watches the view model in slot 3, dropping the observer on the previous one. Its nested
        // fields are registered later, in executeBindings.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in every mask, so a new view model refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, which picks the handler and
        // therefore the dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuyBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPayed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNeedPay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.galmenix.app.patient.module.pay.UpgradeVipVM) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBuyBtn(androidx.databinding.ObservableBoolean ViewModelBuyBtn, int fieldId) {
        // Any change an ObservableBoolean reports arrives as BR._all. Bit 0x1 then re-evaluates
        // only the button visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayed(androidx.databinding.ObservableField<java.lang.String> ViewModelPayed, int fieldId) {
        // Bit 0x2 limits the refresh to the text of mboundView2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedPay(androidx.databinding.ObservableField<java.lang.String> ViewModelNeedPay, int fieldId) {
        // Bit 0x4 limits the refresh to moneyInfo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.pay.UpgradeVipVM ViewModel, int fieldId) {
        // Only a whole-object notification counts. Individual property ids are ignored, because
        // the view model's fields are observed on their own slots.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        // Bit 0x10 limits the refresh to mboundView1. For example, price.set(...) sets 0x10, and
        // of the masks in executeBindings only 0x38 matches, so only mboundView1 is rewritten.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPayedGet = null;
        java.lang.String viewModelNeedPayGet = null;
        java.lang.String viewModelPriceGet = null;
        com.galmenix.app.patient.module.pay.UpgradeVipVM viewModel = mViewModel;
        int viewModelBuyBtnViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelBuyBtn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayed = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNeedPay = null;
        android.view.View.OnClickListener viewModelOnBuyClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;

        // 0x3f covers bits 0x1 to 0x20; if none is set, no view-model value needs reading.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x28 is view model or invalidate-all: the listener is tied only to the view model,
            // not to any observable field.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onBuyClick
                        viewModelOnBuyClick = viewModel.getOnBuyClick();
                    }
            }
            // 0x29 adds the buyBtn bit to the view-model and invalidate bits.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyBtn
                        viewModelBuyBtn = viewModel.getBuyBtn();
                    }
                    // Re-registers slot 0 on the current buyBtn; a null value clears the slot, so
                    // a replaced field stops firing for this binding.
                    updateRegistration(0, viewModelBuyBtn);


                    if ((dirtyFlags & 0x29L) != 0) {
                        // read viewModel.buyBtn.get()
                        java.lang.Boolean viewModelBuyBtnGetJavaLangObjectNullViewModelBuyBtnGetViewModelBuyBtnFalse = null;
                        // A missing view model or buyBtn counts as false, so the button is hidden
                        // (GONE) rather than left in its old state.
                        viewModelBuyBtnGetJavaLangObjectNullViewModelBuyBtnGetViewModelBuyBtnFalse = (((viewModelBuyBtn) != (null)) ? (viewModelBuyBtn.get()) : (false));
                        if((dirtyFlags & 0x29L) != 0) {
                            // Bits 0x40 and 0x80 are set only in the local copy, recording which
                            // branch the buyBtn value took.
                            if(viewModelBuyBtnGetJavaLangObjectNullViewModelBuyBtnGetViewModelBuyBtnFalse) {
                                {
                                    dirtyFlags |= 0x80L;
                                }
                            }
                            else {
                                {
                                    dirtyFlags |= 0x40L;
                                }
                            }
                        }


                        // read viewModel.buyBtn.get() ? View.VISIBLE : View.GONE
                        viewModelBuyBtnViewVISIBLEViewGONE = ((viewModelBuyBtnGetJavaLangObjectNullViewModelBuyBtnGetViewModelBuyBtnFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            // 0x2a is payed plus the view-model and invalidate bits; a null field leaves
            // viewModelPayedGet null.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payed
                        viewModelPayed = viewModel.getPayed();
                    }
                    updateRegistration(1, viewModelPayed);


                    if (viewModelPayed != null) {
                        // read viewModel.payed.get()
                        viewModelPayedGet = viewModelPayed.get();
                    }
            }
            // 0x2c is needPay plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needPay
                        viewModelNeedPay = viewModel.getNeedPay();
                    }
                    updateRegistration(2, viewModelNeedPay);


                    if (viewModelNeedPay != null) {
                        // read viewModel.needPay.get()
                        viewModelNeedPayGet = viewModelNeedPay.get();
                    }
            }
            // 0x38 is price plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(4, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
        }
        // View writes reuse the read masks, so each view is touched only when one of its inputs
        // changed.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPayedGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null view model sets a null listener, which removes any earlier click handler.
            this.mboundView4.setOnClickListener(viewModelOnBuyClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // GONE also removes the button from layout, unlike INVISIBLE.
            this.mboundView4.setVisibility(viewModelBuyBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyInfo, viewModelNeedPayGet);
        }
    }
}
