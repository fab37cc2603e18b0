/*
 * Turns a CardAppointmentSuccess model into text, visibility, enabled state and click listeners on
 * the appointment card views. setModel, invalidateAll and the two observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates only the views whose inputs changed. The model's enable and
 * showDetail ObservableBooleans are watched through local field slots 0 and 1, so toggling either
 * one repaints its own views without reloading the rest.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HpCardAppointmentDoctorLayoutBindingImpl extends HpCardAppointmentDoctorLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView nameView;
  @NonNull
  private final android.widget.TextView timeView;
  @NonNull
  private final android.view.View cancelDivider;
  @NonNull
  private final android.widget.Button cancelButton;
  @NonNull
  private final android.widget.TextView bottomTips;
  @NonNull
  private final android.view.View divider;
  @NonNull
  private final android.widget.LinearLayout detailContainer;
  @NonNull
  private final android.widget.ImageView arrow;

  public HpCardAppointmentDoctorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 10 covers views 0 to 9. Because sViewsWithIds is null, every view is located through
    // its tag rather than its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HpCardAppointmentDoctorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots: 0 watches model.enable and 1 watches model.showDetail. bindings[8]
    // becomes the inherited detailView.
    super(bindingComponent, root, 2
      , (android.widget.TextView) bindings[8]
      );
    this.detailView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (android.widget.TextView) bindings[1];
    this.nameView.setTag(null);
    this.timeView = (android.widget.TextView) bindings[2];
    this.timeView.setTag(null);
    this.cancelDivider = (android.view.View) bindings[3];
    this.cancelDivider.setTag(null);
    this.cancelButton = (android.widget.Button) bindings[4];
    this.cancelButton.setTag(null);
    this.bottomTips = (android.widget.TextView) bindings[5];
    this.bottomTips.setTag(null);
    this.divider = (android.view.View) bindings[6];
    this.divider.setTag(null);
    this.detailContainer = (android.widget.LinearLayout) bindings[7];
    this.detailContainer.setTag(null);
    this.arrow = (android.widget.ImageView) bindings[9];
    this.arrow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, replaces the initial all-ones value. 0x8 alone is enough because
        // every mask tested in executeBindings includes it, so the first pass runs every branch.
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
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardAppointmentSuccess) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardAppointmentSuccess Model) {
    // Bit 0x4 marks the whole model as changed, which re-reads every model property on the next
    // pass.
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Id 3 matches the model variable id tested in setVariable, so observers of the binding see
    // the model property change.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot numbers match the updateRegistration calls in executeBindings; the casts hold
            // because only ObservableBoolean values are registered in those slots.
            return onChangeModelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeModelShowDetail((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelEnable(androidx.databinding.ObservableBoolean ModelEnable, int fieldId) {
    // fieldId 0 means the observable's whole value changed. The 0x1 bit makes the next pass update
    // only the cancel button's enabled state, and returning true tells the base class to schedule
    // a rebind.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeModelShowDetail(androidx.databinding.ObservableBoolean ModelShowDetail, int fieldId) {
    // Same rule as for enable; the 0x2 bit limits the next pass to the divider and detail
    // container visibility.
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
    // Copying and then zeroing under the lock means changes that arrive during this pass set fresh
    // bits and trigger another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults apply when the model is null. Texts and listeners become null, the cancel
    // widgets and arrow become VISIBLE, the detail area becomes GONE and the cancel button is
    // disabled.
    int modelCancelViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableBoolean modelEnable = null;
    int modelShowDetailViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableBoolean modelShowDetail = null;
    boolean modelShowDetailGet = false;
    com.galmenix.app.patient.module.card.viewModel.CardAppointmentSuccess model = mModel;
    boolean modelCancel = false;
    java.lang.String timeModelTime = null;
    java.lang.String nameModelName = null;
    java.lang.String modelBottomTips = null;
    boolean modelEnableGet = false;
    java.lang.String modelDetailStr = null;
    boolean modelHideArrow = false;
    int modelHideArrowViewGONEViewVISIBLE = 0;
    android.view.View.OnClickListener modelOnDetailClick = null;
    android.view.View.OnClickListener modelOnClick = null;

    // 0xf covers enable, showDetail, model and invalidate. Each inner mask adds the bits that
    // affect one group of views. For example, a dirty value of 0x2 skips the 0xd and 0xc blocks
    // and runs only the 0xe block.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is enable, model or invalidate, so the enable observable is re-read when it fires or
        // when the model behind it may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.enable
                    modelEnable = model.getEnable();
                }
                // Registering on every pass moves the listener to the current model's observable,
                // or drops it when modelEnable is null.
                updateRegistration(0, modelEnable);


                if (modelEnable != null) {
                    // read model.enable.get()
                    modelEnableGet = modelEnable.get();
                }
        }
        // 0xc is model or invalidate only. These plain getters are not observed, so they refresh
        // only when setModel is called again or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.cancel
                    modelCancel = model.getCancel();
                    // read model.bottomTips
                    modelBottomTips = model.getBottomTips();
                    // read model.onClick
                    modelOnClick = model.getOnClick();
                    // read model.onDetailClick
                    modelOnDetailClick = model.getOnDetailClick();
                    // read model.name
                    nameModelName = model.getName();
                    // read model.hideArrow
                    modelHideArrow = model.getHideArrow();
                    // read model.detailStr
                    modelDetailStr = model.getDetailStr();
                    // read model.time
                    timeModelTime = model.getTime();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelCancel) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelHideArrow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.cancel ? View.GONE : View.VISIBLE
                modelCancelViewGONEViewVISIBLE = ((modelCancel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.hideArrow ? View.GONE : View.VISIBLE
                modelHideArrowViewGONEViewVISIBLE = ((modelHideArrow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xe is showDetail, model or invalidate. showDetail.get() returning true shows the detail
        // area, so a model whose showDetail is false starts collapsed.
        if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.showDetail
                    modelShowDetail = model.getShowDetail();
                }
                updateRegistration(1, modelShowDetail);


                if (modelShowDetail != null) {
                    // read model.showDetail.get()
                    modelShowDetailGet = modelShowDetail.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(modelShowDetailGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.showDetail.get() ? View.VISIBLE : View.GONE
                modelShowDetailViewGONEViewVISIBLE = ((modelShowDetailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // One cancel flag drives three views: with cancel true, the divider, the button and the bottom
    // tips all go GONE together.
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, modelDetailStr);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameModelName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeModelTime);
        this.cancelDivider.setVisibility(modelCancelViewGONEViewVISIBLE);
        this.cancelButton.setVisibility(modelCancelViewGONEViewVISIBLE);
        // Listeners are replaced on each pass; a null model or a null getter result leaves the
        // button and the detail container with no listener.
        this.cancelButton.setOnClickListener(modelOnClick);
        this.bottomTips.setVisibility(modelCancelViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTips, modelBottomTips);
        this.detailContainer.setOnClickListener(modelOnDetailClick);
        this.arrow.setVisibility(modelHideArrowViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Runs when enable toggles as well as on model changes, so the button's enabled state
        // tracks the observable without touching its text or visibility.
        this.cancelButton.setEnabled(modelEnableGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.divider.setVisibility(modelShowDetailViewGONEViewVISIBLE);
        this.detailContainer.setVisibility(modelShowDetailViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.enable
      flag 1 (0x2L): model.showDetail
      flag 2 (0x4L): model
      flag 3 (0x8L): null
      flag 4 (0x10L): model.hideArrow ? View.GONE : View.VISIBLE
      flag 5 (0x20L): model.hideArrow ? View.GONE : View.VISIBLE
      flag 6 (0x40L): model.showDetail.get() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): model.showDetail.get() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): model.cancel ? View.GONE : View.VISIBLE
      flag 9 (0x200L): model.cancel ? View.GONE : View.VISIBLE
    flag mapping end*/
}
