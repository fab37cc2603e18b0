/*
 * Concrete binding for the add-success screen. It maps the inflated views into fields, pushes
 * MemberAddSucVM state (button label, plus visibility of the share row and the hint) into them,
 * and sends clicks on the back and share buttons to the view model. Bits in mDirtyFlags record
 * what must be refreshed: setViewModel and whole-object change notices set bits and request a
 * rebind. executeBindings later takes a copy of the bits and clears them under the object's lock.
 * The two click listeners are built once in the constructor and dispatched by source id in
 * _internalCallbackOnClick.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.BR;
import com.galmenix.app.patient.R;

public class ActivityAddSucBindingImpl extends ActivityAddSucBinding implements com.galmenix.app.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0 to 4 are not listed here; those
        // views are found through binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_add_member_title, 7);
        sViewsWithIds.put(R.id.button_add_suc_icon, 8);
        sViewsWithIds.put(R.id.tv_add_suc_success, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAddSucBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddSucBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.buttonBack.setTag(null);
        this.buttonShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAddSucHint.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2, so the first executeBindings also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. executeBindings tests the view model values against
                // mask 0x3, so bit 0x2 alone refreshes them too.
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
        // Only id 4 is handled, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.family.viewModel.MemberAddSucVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.family.viewModel.MemberAddSucVM ViewModel) {
        // Observes the new view model in slot 0, so its change notices reach onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((com.galmenix.app.patient.module.family.viewModel.MemberAddSucVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.family.viewModel.MemberAddSucVM ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty. A notice for a single
        // property returns false and does not mark anything dirty.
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
        // The flags are copied and zeroed under the lock, so bits set by another thread while the
        // views are being updated stay for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonName = null;
        boolean viewModelIsShare = false;
        int viewModelIsShareViewVISIBLEViewGONE = 0;
        com.galmenix.app.patient.module.family.viewModel.MemberAddSucVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the label stays null and isShare stays false. The label
                // text is then cleared, and the share row and hint are set to GONE.
                if (viewModel != null) {
                    // read viewModel.buttonName
                    viewModelButtonName = viewModel.getButtonName();
                    // read viewModel.isShare
                    viewModelIsShare = viewModel.isShare();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsShare) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isShare() ? View.VISIBLE : View.GONE
                viewModelIsShareViewVISIBLEViewGONE = ((viewModelIsShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only when bit 0x2 is set, not on every view model change. The
        // callbacks read mViewModel at click time, so they never need re-attaching.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonBack.setOnClickListener(mCallback2);
            this.buttonShare.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The share row and the hint get the same value. For example, isShare true gives
            // VISIBLE for both, and false gives GONE, which removes both from the layout.
            this.buttonShare.setVisibility(viewModelIsShareViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelButtonName);
            this.tvAddSucHint.setVisibility(viewModelIsShareViewVISIBLEViewGONE);
        }
    }
    /**
     * mViewModel is read once into a local, so the null check and the call use the same object
     * even if setViewModel runs between them. A click while no view model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galmenix.app.patient.module.family.viewModel.MemberAddSucVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.share();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.back();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isShare() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.isShare() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
