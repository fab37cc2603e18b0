/*
 * Connects the buy-VIP screen's views to a BuyVipViewModel. The product name goes into one text
 * view, the money info into moneyInfo, and the view model's pay click listener onto a button.
 * Changes are tracked as bits in a dirty-flag mask: setViewModel and the observable-field
 * callbacks set bits and request a rebind. executeBindings then takes and clears the mask,
 * re-reads and re-registers only the observables whose bits are set, and pushes their values into
 * the views.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityBuyVipLayoutBindingImpl extends ActivityBuyVipLayoutBinding  {

    /**
     * The included-layout table is null because this layout includes no other layout bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in the bindings array:
        // toolbar goes to slot 4 and pay_ways to slot 5, beside tagged slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.pay_ways, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;

    public ActivityBuyVipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 6 slots, indexes 0 to 5, which
        // the private constructor then casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBuyVipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for mMoneyInfo, 1 for mProductName and 2 for the
        // view model itself, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (com.galmenix.app.patient.module.pay.widget.ways.PayWaysView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The bound views have their tags cleared once mapping has located them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.moneyInfo.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, because the pass it schedules writes
        // into those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 0x8, and that bit is inside every mask tested in
                // executeBindings (0xf, 0xd, 0xe, 0xc). So an invalidate refreshes all three views
                // even when no view model is set, clearing the texts and the listener.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.galmenix.app.patient.module.pay.viewModel.BuyVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.pay.viewModel.BuyVipViewModel ViewModel) {
        // Slot 2 is registered first, so whole-object notifications from the new view model reach
        // onChangeViewModel. Bit 0x4 is part of 0xd, 0xe and 0xc, so replacing the model refreshes
        // every bound view.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the framework
        // a rebind is needed; an unknown slot returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMMoneyInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.galmenix.app.patient.module.pay.viewModel.BuyVipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMoneyInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelMMoneyInfo, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks bit 0x1; other property ids leave the
        // views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMProductName(androidx.databinding.ObservableField<java.lang.String> ViewModelMProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.pay.viewModel.BuyVipViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives while views are
        // being written sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelMProductNameGet = null;
        com.galmenix.app.patient.module.pay.viewModel.BuyVipViewModel viewModel = mViewModel;
        android.view.View.OnClickListener ViewModelPayClick = null;
        java.lang.String ViewModelMMoneyInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMMoneyInfo = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMProductName = null;

        // 0xd is money info (0x1), view model (0x4) and invalidate (0x8). For example, if only
        // mProductName fired (mask 0x2), just the 0xe branch runs and the money text keeps its
        // value.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mMoneyInfo
                        ViewModelMMoneyInfo = viewModel.mMoneyInfo;
                    }
                    // Registration runs even with a null field; this drops the listener from
                    // whatever observable slot 0 held before.
                    updateRegistration(0, ViewModelMMoneyInfo);


                    if (ViewModelMMoneyInfo != null) {
                        // read viewModel.mMoneyInfo.get()
                        ViewModelMMoneyInfoGet = ViewModelMMoneyInfo.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mProductName
                        ViewModelMProductName = viewModel.mProductName;
                    }
                    updateRegistration(1, ViewModelMProductName);


                    if (ViewModelMProductName != null) {
                        // read viewModel.mProductName.get()
                        ViewModelMProductNameGet = ViewModelMProductName.get();
                    }
            }
            // mPayClick is a plain field, not an observable, so the button listener is refreshed
            // only when the view model is replaced or everything is invalidated (0xc).
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.mPayClick
                        ViewModelPayClick = viewModel.mPayClick;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or field leaves the read value null, so the text view is cleared
            // rather than keeping stale text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelMProductNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setOnClickListener(ViewModelPayClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyInfo, ViewModelMMoneyInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mMoneyInfo
        flag 1 (0x2L): viewModel.mProductName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
