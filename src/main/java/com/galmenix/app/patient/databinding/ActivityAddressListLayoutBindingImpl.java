/*
 * Binds the address-list layout to an AddressListVM: the view model's city text and city click
 * listener drive one TextView, and an included toolbar binding is kept in step. Setting the view
 * model, or a change reported by an observed object, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the object lock and updates only
 * the views whose bits are set. The toolbar is a contained binding, so invalidation, pending
 * checks, the lifecycle owner and binding execution are all passed on to it.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galmenix.app.patient.R;

public class ActivityAddressListLayoutBindingImpl extends ActivityAddressListLayoutBinding {

    // IDs for non-binding views
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps 7 view slots (indices 0 to 6); the root at slot 0 includes the toolbar
        // layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {2},
            new int[] {com.galmenix.app.patient.R.layout.hp_bind_system_toolbar});
        // Views found by id fill slots 3 to 6; slots 0 and 1 are the tagged root and bound
        // TextView, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_text, 3);
        sViewsWithIds.put(R.id.hp_loading, 4);
        sViewsWithIds.put(R.id.hp_recycler, 5);
        sViewsWithIds.put(R.id.hp_address_search, 6);
    }
    // views
    private final android.widget.TextView mboundView1;

    public ActivityAddressListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object[7] in the slot order above,
        // which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddressListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 the toolbar, 1 the view model and 2 the view
        // model's city field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.galmenix.app.patient.module.address.widget.AddressSearchView) bindings[6]
            , (com.galmenix.android.uikit.satusView.ProgressRelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[2]
            );
        this.hpMainContent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the toolbar as contained lets its changes reach onFieldChange under local id
        // 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Sets the full-refresh flag so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies inside both masks used by executeBindings
                // (0x8 & 0xa = 0x8, 0x8 & 0xe = 0x8), so both the listener and the text are
                // rewritten.
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding's own flags are non-zero or the toolbar still has
        // work.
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
        // Variable id 4 is the view model; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.address.viewModel.AddressListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.address.viewModel.AddressListVM ViewModel) {
        // Moves the listener on local id 1 to the new view model, so its later changes arrive
        // through onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both 0xa and 0xe, so a new view model refreshes both the click
            // listener and the city text.
            mDirtyFlags |= 0x2L;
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
        // localFieldId is the slot given to updateRegistration; a true result means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galmenix.app.patient.module.address.viewModel.AddressListVM) object, fieldId);
            case 2 :
                return onChangeViewModelMCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the toolbar dirty; changes to single
        // properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in neither 0xa nor 0xe, so it updates none of this binding's own
                    // views; the toolbar refreshes itself in executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.address.viewModel.AddressListVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCity(androidx.databinding.ObservableField<java.lang.String> ViewModelMCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is inside 0xe but not 0xa, so a city change rewrites the text without
                    // touching the click listener.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive mid-pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.address.viewModel.AddressListVM viewModel = mViewModel;
        java.lang.String viewModelMCityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCity = null;
        android.view.View.OnClickListener viewModelOnCityClick = null;

        // 0xe is 0x2 | 0x4 | 0x8: a new view model, a city change or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // 0xa is 0x2 | 0x8, so the listener is fetched only for a new view model or a
                    // full refresh; with flags 0x4 alone it is skipped.
                    if ((dirtyFlags & 0xaL) != 0) {
                        // read viewModel.onCityClick
                        viewModelOnCityClick = viewModel.getOnCityClick();
                    }
                    // read viewModel.mCity
                    viewModelMCity = viewModel.getMCity();
                }
                // Re-registers slot 2 on the current city field, so a field replaced on the view
                // model is followed from now on.
                updateRegistration(2, viewModelMCity);


                // With a null view model or a null city field the text stays null and the TextView
                // is cleared.
                if (viewModelMCity != null) {
                    // read viewModel.mCity.get()
                    viewModelMCityGet = viewModelMCity.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null view model gives a null listener, which removes the click handler.
            this.mboundView1.setOnClickListener(viewModelOnCityClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMCityGet);
        }
        // Runs the toolbar's pending bindings after this binding's own views are set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.mCity
        flag 3 (0x8L): null
    flag mapping end*/
}
