/*
 * Binds the unregister layout. mapBindings fills a five-slot array: the root LinearLayout at 0,
 * the button at 1, and the three views in the static table at 2 to 4. The button gets a click
 * callback that routes back into _internalCallbackOnClick with source id 1. Dirty bit 0x1 marks
 * the view model, which is watched as observed field 0, and bit 0x2 marks a full invalidation.
 * executeBindings installs the listener on the button only when the 0x2 bit is set. A click reads
 * the current view model and calls unregister on it when one is set.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.BR;
import com.galmenix.app.patient.R;

public class ActivityUnregistLayoutBindingImpl extends ActivityUnregistLayoutBinding implements com.galmenix.app.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 sit above the button at slot 1 and the root at slot 0, giving 5 slots in
        // all.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.hp_toolbar_line, 3);
        sViewsWithIds.put(R.id.hh_loading, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUnregistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUnregistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the view model object itself.
        super(bindingComponent, root, 1
            , (com.galmenix.android.uikit.satusView.ProgressRelativeLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback3 is created, because the binding pass this schedules installs that
        // listener on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; bit 0x1 belongs to setViewModel and
                // onChangeViewModel.
                mDirtyFlags = 0x2L;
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
        // 4 is the BR id used for viewModel in this layout; any other id is refused with false.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.user.viewModel.UnregisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.user.viewModel.UnregisterViewModel ViewModel) {
        // Moves the slot 0 observer from the old view model to the new one, so the new one's
        // change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel property, BR id 4, changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galmenix.app.patient.module.user.viewModel.UnregisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.user.viewModel.UnregisterViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the binding; a change to one named
        // property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.galmenix.app.patient.module.user.viewModel.UnregisterViewModel viewModel = mViewModel;
        // The listener does not depend on the view model's value, so a view-model change alone
        // (0x1) leaves it in place. Only the invalidate bit reinstalls it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }

    /**
     * mCallback3 passes sourceId 1. mViewModel is read at click time, so a view model set after
     * binding still gets the click, and a null one makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galmenix.app.patient.module.user.viewModel.UnregisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.unregister();
        }
    }
}
