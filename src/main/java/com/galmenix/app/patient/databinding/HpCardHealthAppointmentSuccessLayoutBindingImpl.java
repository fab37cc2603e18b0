/*
 * Binds a HealthAppointmentSuccessVM to the appointment-result card: the bottom button, a second
 * text view and the root LinearLayout. setModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * the model and its data once, and pushes text, enabled state, visibility and click listeners to
 * the views. Nothing inside the model is observed, so a change to it reaches the views only after
 * setModel or invalidateAll is called again.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardHealthAppointmentSuccessLayoutBindingImpl extends HpCardHealthAppointmentSuccessLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that have ids but no binding expressions to slots 3 and 4 of the
        // bindings array; mapBindings finds slots 0 to 2 through the tags on the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_title, 3);
        sViewsWithIds.put(R.id.layout_card_list, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public HpCardHealthAppointmentSuccessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and collects 5 views, one per slot 0 to 4, into the array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HpCardHealthAppointmentSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing observable is registered, which is why onFieldChange
        // returns false. The slot order must match the tags and sViewsWithIds: 3 is the title, 1
        // the button, 4 the list and 0 the root.
        super(bindingComponent, root, 0
            , (com.galmenix.app.patient.module.widget.TitleView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the markers that mapBindings used to find these views.
        this.hpCardBottomBtn.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first bind and narrows the all-ones starting flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the bits rather than ORing them, so a pending model bit is dropped; every
        // bit still falls in the 0x3 mask, so all views are refreshed.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a setModel or invalidateAll call has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id that setModel passes to notifyPropertyChanged; any other id is ignored
        // and reported back as not set.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setModel that arrives during binding
        // sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelDataJumpTextViewVisibility = 0;
        boolean modelDataJumpTextIsNull = false;
        // The model is read once into a local, so the whole pass uses one model even if mModel is
        // replaced meanwhile.
        com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessVM model = mModel;
        java.lang.String modelDataButtonName = null;
        com.galmenix.app.patient.module.card.data.HealthAppointmentSuccessJson modelData = null;
        boolean modelIsSuccess = false;
        boolean modelIsNotSuccess = false;
        android.view.View.OnClickListener modelMReAppointmentClick = null;
        android.view.View.OnClickListener modelMOnClick = null;
        android.view.View.OnClickListener modelMInVideoClick = null;
        java.lang.String modelDataJumpText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: modelIsSuccess is false, so
                // both views stay enabled, all texts and listeners are null, and the jump text
                // view is hidden.
                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                    // read model.mReAppointmentClick
                    modelMReAppointmentClick = model.getMReAppointmentClick();
                    // read model.mOnClick
                    modelMOnClick = model.getMOnClick();
                    // read model.isSuccess()
                    modelIsSuccess = model.isSuccess() != 0;
                    // read model.mInVideoClick
                    modelMInVideoClick = model.getMInVideoClick();
                }


                // data can be null even when the model isn't; then the button text and the jump
                // text both stay null.
                if (modelData != null) {
                    // read model.data.buttonName
                    modelDataButtonName = modelData.getButtonName();
                    // read model.data.jumpText
                    modelDataJumpText = modelData.getJumpText();
                }

                // read !model.isSuccess()
                modelIsNotSuccess = !modelIsSuccess;

                // read model.data.jumpText == null
                modelDataJumpTextIsNull = modelDataJumpText == null;

                if((dirtyFlags & 0x3L) != 0) {
                    // Records which branch of the visibility choice applies: 0x8 for a null
                    // jumpText, 0x4 otherwise.
                    if(modelDataJumpTextIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read model.data.jumpText == null ? View.GONE : View.VISIBLE
                modelDataJumpTextViewVisibility = ((modelDataJumpTextIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its own listener: the button gets mInVideoClick, the root gets
            // mOnClick and mboundView2 gets mReAppointmentClick. A null listener replaces the
            // previous one.
            this.hpCardBottomBtn.setEnabled(modelIsNotSuccess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpCardBottomBtn, modelDataButtonName);
            this.hpCardBottomBtn.setOnClickListener(modelMInVideoClick);
            this.mainContent.setOnClickListener(modelMOnClick);
            this.mboundView2.setEnabled(modelIsNotSuccess);
            this.mboundView2.setVisibility(modelDataJumpTextViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDataJumpText);
            this.mboundView2.setOnClickListener(modelMReAppointmentClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.data.jumpText == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.data.jumpText == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
