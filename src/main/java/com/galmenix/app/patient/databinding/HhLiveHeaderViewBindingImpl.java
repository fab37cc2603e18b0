/*
 * Implements the live header binding: it shows mainContent when the view model's haveLive flag is
 * true and hides it otherwise, and it listens for changes so the visibility keeps up. Two
 * observable slots are tracked: slot 0 is the haveLive ObservableBoolean and slot 1 is the view
 * model itself. Their changes set bits 0x1 and 0x2, invalidateAll sets 0x4, and any of them makes
 * executeBindings read the flag again and reapply visibility.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.manager.widget.HomeHeaderVM;

public class HhLiveHeaderViewBindingImpl extends HhLiveHeaderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and placed in slots 2 to 4; mapBindings fills slots 0
        // and 1 from view tags.
        sViewsWithIds.put(R.id.live_1, 2);
        sViewsWithIds.put(R.id.hh_divider, 3);
        sViewsWithIds.put(R.id.live_2, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HhLiveHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root LinearLayout, 1 mainContent, 2 live1, 3 hhDivider, 4 live2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HhLiveHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the base class two observable slots for the haveLive and view model
        // listeners.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (com.galmenix.app.patient.module.manager.widget.LiveItemView) bindings[2]
            , (com.galmenix.app.patient.module.manager.widget.LiveItemView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mainContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first rebind runs, so mainContent starts hidden when no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 4 is the property id of the view model variable; any other id returns false.
        if (4 == variableId) {
            setViewModel((HomeHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeHeaderVM ViewModel) {
        // Registers a listener on the new view model in slot 1 (replacing any earlier one) before
        // storing it, so a later change notice from the view model marks 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by slot: 0 for the haveLive flag, 1 for the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveLive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galmenix.app.patient.module.manager.widget.HomeHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveLive(androidx.databinding.ObservableBoolean ViewModelHaveLive, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty; any other field id
        // returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.manager.widget.HomeHeaderVM ViewModel, int fieldId) {
        // A whole-object change of the view model sets 0x2, so haveLive is fetched again and its
        // listener is moved to the current instance.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a change arriving during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHaveLiveViewViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelHaveLive = null;
        com.galmenix.app.patient.module.manager.widget.HomeHeaderVM viewModel = mViewModel;
        boolean viewModelHaveLiveGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.haveLive
                    viewModelHaveLive = viewModel.getHaveLive();
                }
                // Registration happens on every pass so slot 0 always watches the view model's
                // current haveLive object; a null one drops the listener.
                updateRegistration(0, viewModelHaveLive);


                // A null view model or null haveLive leaves the flag false, which hides
                // mainContent.
                if (viewModelHaveLive != null) {
                    // read viewModel.haveLive.get()
                    viewModelHaveLiveGet = viewModelHaveLive.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHaveLiveGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.haveLive.get() ? View.VISIBLE : View.GONE
                viewModelHaveLiveViewViewGONEViewVISIBLE = ((viewModelHaveLiveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mainContent.setVisibility(viewModelHaveLiveViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
