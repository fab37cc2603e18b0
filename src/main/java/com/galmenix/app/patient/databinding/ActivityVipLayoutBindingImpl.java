/*
 * Links activity_vip_layout to a VipViewModel: the model's showProtocolTip boolean sets the
 * visibility of the tips text, and its onBuyClick listener goes onto the buy button. Observed
 * objects call onFieldChange, which ORs bits into mDirtyFlags under the lock. executeBindings
 * takes and clears those bits and touches only the views the bits cover. The constructor ends with
 * invalidateAll, so the first pass sets both the listener and the visibility.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class ActivityVipLayoutBindingImpl extends ActivityVipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-bearing views take slots 3 to 9; slots 0 to 2 hold the root, the tips text and the
        // buy button, as cast in the constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.spring_layout, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.check_protocol, 8);
        sViewsWithIds.put(R.id.hh_login_protocol, 9);
    }

    public ActivityVipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed slots are 0 for showProtocolTip and 1 for the model.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.galmenix.android.uikit.widget.HHSpringLayout) bindings[5]
            , (com.galmenix.android.uikit.satusView.ProgressRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the marker tags of the three views that have no id entry.
        this.contentVip.setTag(null);
        this.hpBuyBtn.setTag(null);
        this.tips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x6, so a full invalidate refreshes both the
                // listener and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding here, so only this object's own flags count.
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
            setViewModel((com.galmenix.app.patient.module.vip.viewModel.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.vip.viewModel.VipViewModel ViewModel) {
        // Moves observation in slot 1 to the new model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in 0x7 and in 0x6, so a new model re-reads both showProtocolTip and
            // onBuyClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProtocolTip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galmenix.app.patient.module.vip.viewModel.VipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProtocolTip(androidx.databinding.ObservableBoolean ViewModelShowProtocolTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in 0x7, so a flip of showProtocolTip recomputes the tips
                    // visibility and leaves the click listener alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.vip.viewModel.VipViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.galmenix.app.patient.module.vip.viewModel.VipViewModel viewModel = mViewModel;
        boolean viewModelShowProtocolTipGet = false;
        int viewModelShowProtocolTipViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowProtocolTip = null;
        android.view.View.OnClickListener viewModelOnBuyClick = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showProtocolTip
                    viewModelShowProtocolTip = viewModel.showProtocolTip;
                }
                // Re-points slot 0 at the current ObservableBoolean, which may be null, so later
                // set() calls trigger onFieldChange.
                updateRegistration(0, viewModelShowProtocolTip);


                // A null model or field keeps the value false, which makes the tips INVISIBLE.
                if (viewModelShowProtocolTip != null) {
                    // read viewModel.showProtocolTip.get()
                    viewModelShowProtocolTipGet = viewModelShowProtocolTip.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProtocolTipGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelShowProtocolTipGet ? View.VISIBLE : View.INVISIBLE
                viewModelShowProtocolTipViewVISIBLEViewINVISIBLE = ((viewModelShowProtocolTipGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // For example, dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so the listener is not re-read when
        // only the tip flag changed.
        if ((dirtyFlags & 0x6L) != 0) {


                // read (viewModel != null) ? viewModel.onBuyClick : null
                viewModelOnBuyClick = (viewModel != null) ? viewModel.onBuyClick : null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model yields a null listener, which clears the button's click handler.
            this.hpBuyBtn.setOnClickListener(viewModelOnBuyClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE, unlike GONE, keeps the tips' space in the layout.
            this.tips.setVisibility(viewModelShowProtocolTipViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showProtocolTip
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showProtocolTip.get() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.showProtocolTip.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
