/*
 * Binds the city-list layout to a CitiesVM, showing the view model's city-info text in one
 * TextView; the other views are only looked up by id. Setting the view model or a reported change
 * sets a bit in mDirtyFlags and requests a rebind, and executeBindings reads and clears the bits
 * under the object lock before writing the text. There are no included layouts, so pending state
 * depends on this binding's flags alone.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityCityListLayoutBindingImpl extends ActivityCityListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Views found by id fill slots 2 to 5; slots 0 and 1 are the tagged root and text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hp_close_btn, 2);
        sViewsWithIds.put(R.id.hp_city_search, 3);
        sViewsWithIds.put(R.id.hp_recycler, 4);
        sViewsWithIds.put(R.id.side_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityCityListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[6] in that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCityListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 the view model and 1 its city-info field.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.gjiazhe.wavesidebar.WaveSideBar) bindings[5]
            );
        this.hpContentLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside the 0x7 mask, so a full invalidate
                // rewrites the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no contained bindings, only this binding's own flags count as pending.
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
        // Variable id 4 is the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.address.viewModel.CitiesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.address.viewModel.CitiesVM ViewModel) {
        // Moves the listener on slot 0 to the new view model, so its changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result from either case means a rebind is needed.
                return onChangeViewModel((com.galmenix.app.patient.module.address.viewModel.CitiesVM) object, fieldId);
            case 1 :
                return onChangeViewModelMCityInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.address.viewModel.CitiesVM ViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, is treated as a change; single properties return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCityInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelMCityInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 marks only the city-info field as changed; the view model itself is
                    // unchanged.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.address.viewModel.CitiesVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCityInfo = null;
        java.lang.String viewModelMCityInfoGet = null;

        // 0x7 covers every flag bit, so any change recomputes the text; for example flags 0x2 give
        // 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mCityInfo
                    viewModelMCityInfo = viewModel.getMCityInfo();
                }
                // Re-registers slot 1 on the current city-info field, following a field replaced
                // on the view model.
                updateRegistration(1, viewModelMCityInfo);


                // A null view model or field leaves the text null, clearing the TextView.
                if (viewModelMCityInfo != null) {
                    // read viewModel.mCityInfo.get()
                    viewModelMCityInfoGet = viewModelMCityInfo.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMCityInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.mCityInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
