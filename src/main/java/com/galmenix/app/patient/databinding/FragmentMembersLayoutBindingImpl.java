/*
 * Wires fragment_members_layout to a MembersVM. It shows or hides a container from showAdd and a
 * hint text from showMemberHint, sets the hint text from addCountHint, and forwards clicks on the
 * add button and on the hint to the view model. Pending work is kept as bits in mDirtyFlags, set
 * by setViewModel, by onFieldChange when a registered observable reports a change, and by
 * invalidateAll. executeBindings then takes and clears those bits and touches only the views whose
 * masks match. Clicks come back through _internalCallbackOnClick, keyed by the source id each
 * OnClickListener was created with.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class FragmentMembersLayoutBindingImpl extends FragmentMembersLayoutBinding implements com.galmenix.app.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array so mapBindings can place views that have an
        // id but no binding expression. Slots 0 to 3 hold the bound views whose tags are cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.hp_toolbar_line, 5);
        sViewsWithIds.put(R.id.hh_loading, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility follows viewModel.showAdd.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Hint text. Its visibility follows showMemberHint, its text follows addCountHint, and its
     * clicks go to onHintTextClick.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    /**
     * mCallback10 and mCallback11 forward clicks with source ids 1 and 2. Both are created once in
     * the constructor and attached only when flag 0x10 is set.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks the root's view hierarchy and fills an array of 8 slots, indices 0 to 7,
     * the highest being the recycler's 7 in sViewsWithIds.
     */
    public FragmentMembersLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMembersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, used by updateRegistration and
        // onFieldChange. Each array slot is cast to the view type the base class expects, so a
        // layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (com.galmenix.android.uikit.satusView.ProgressRelativeLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.hhBtAddMember.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 2);
        // Marks the binding fully dirty and schedules the first pass, which is also when the click
        // listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but 0x1f, 0x19, 0x1a and 0x1c all contain it. This single bit
                // therefore refreshes every view and reattaches both listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.health.viewModel.MembersVM) variable);
        }
        else {
            // Ids other than 4 are not variables of this layout, so false tells the caller nothing
            // was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.health.viewModel.MembersVM ViewModel) {
        // Places the new view model in slot 3, so its change notifications reach onFieldChange
        // with localFieldId 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three view masks, so a new view model makes executeBindings re-read
            // showAdd, showMemberHint and addCountHint.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that variable 4, the view model, changed. requestRebind
        // then schedules executeBindings rather than running it here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is showAdd, 1 is showMemberHint,
        // 2 is addCountHint and 3 is the view model. A true result asks the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowAdd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMemberHint((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAddCountHint((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.galmenix.app.patient.module.health.viewModel.MembersVM) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeViewModelShowAdd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAdd, int fieldId) {
        // Only fieldId 0, the whole-field change an ObservableField reports, marks the field
        // dirty. Other ids return false and queue no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMemberHint(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowMemberHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddCountHint(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAddCountHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.health.viewModel.MembersVM ViewModel, int fieldId) {
        // The view model is marked dirty only when all its properties change; a notification
        // naming a single property is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowAddViewVISIBLEViewGONE = 0;
        com.galmenix.app.patient.module.health.viewModel.MembersVM viewModel = mViewModel;
        java.lang.Boolean viewModelShowAddGet = null;
        android.text.SpannableString addCountHintGet = null;
        int viewModelShowMemberHintViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelAddCountHint = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowAdd = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowMemberHint = null;
        boolean viewModelShowMemberHintGetValue = false;
        java.lang.Boolean viewModelShowMemberHintGet = null;
        boolean viewModelShowAddGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a showAdd change alone leaves dirtyFlags at 0x1. Since 0x1 & 0x19 is
            // nonzero this block runs, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the hint's
            // visibility and text are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showAdd
                        viewModelShowAdd = viewModel.getShowAdd();
                    }
                    // Runs even when the field is null, so slot 0 always tracks whatever the
                    // current view model exposes, or nothing.
                    updateRegistration(0, viewModelShowAdd);


                    // A null field leaves viewModelShowAddGet null; safeUnbox turns that into
                    // false, so the container becomes GONE.
                    if (viewModelShowAdd != null) {
                        // read viewModel.showAdd.get()
                        viewModelShowAddGet = viewModelShowAdd.get();
                    }


                    // read ViewModel.showAdd.get()
                    viewModelShowAddGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAddGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowAddGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.showAdd.get() ? View.VISIBLE : View.GONE
                    viewModelShowAddViewVISIBLEViewGONE = ((viewModelShowAddGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMemberHint
                        viewModelShowMemberHint = viewModel.getShowMemberHint();
                    }
                    // Re-registers slot 1 on each pass that reads it, so a replaced view model's
                    // field is tracked instead of the old one.
                    updateRegistration(1, viewModelShowMemberHint);


                    // As with showAdd, a missing view model, field or value hides the hint.
                    if (viewModelShowMemberHint != null) {
                        // read viewModel.showMemberHint.get()
                        viewModelShowMemberHintGet = viewModelShowMemberHint.get();
                    }


                    // read ViewModel.showMemberHint.get()
                    viewModelShowMemberHintGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMemberHintGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowMemberHintGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.showMemberHint.get() ? View.VISIBLE : View.GONE
                    viewModelShowMemberHintViewVISIBLEViewGONE = ((viewModelShowMemberHintGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addCountHint
                        viewModelAddCountHint = viewModel.getAddCountHint();
                    }
                    // Slot 2 follows the current addCountHint field in the same way.
                    updateRegistration(2, viewModelAddCountHint);


                    // With no view model or field, addCountHintGet stays null and the hint text is
                    // set to null below.
                    if (viewModelAddCountHint != null) {
                        // read viewModel.addCountHint.get()
                        addCountHintGet = viewModelAddCountHint.get();
                    }
            }
        }
        // Listeners are attached only on full invalidation, because they read mViewModel at click
        // time and need no refresh when it changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.hhBtAddMember.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(viewModelShowAddViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(viewModelShowMemberHintViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Sets the hint text from addCountHint, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addCountHintGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galmenix.app.patient.module.health.viewModel.MembersVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor: 1 for the add
        // button, 2 for the hint text. mViewModel was copied once into a local, so a concurrent
        // setViewModel cannot swap it between the null check and the call.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks are dropped while no view model is set.
                if (viewModelJavaLangObjectNull) {


                    // Passes along the clicked button view.
                    viewModel.onAddMember(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHintTextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showAdd
        flag 1 (0x2L): viewModel.showMemberHint
        flag 2 (0x4L): viewModel.addCountHint
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showMemberHint.get() is false
        flag 6 (0x40L): viewModel.showMemberHint.get() is true
        flag 7 (0x80L): viewModel.showAdd.get() is false
        flag 8 (0x100L): viewModel.showAdd.get() is true
    flag mapping end*/
}
