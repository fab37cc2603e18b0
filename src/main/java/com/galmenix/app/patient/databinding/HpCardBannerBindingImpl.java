/*
 * Pushes a CardBannerVM onto the banner views: the cover's click listener and clickability, the
 * title container's visibility and the title text. setModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads the model once and updates all
 * three views together. Nothing inside the model is observed, so changes to it appear only after
 * setModel or invalidateAll.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HpCardBannerBindingImpl extends HpCardBannerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.FrameLayout titleContainer;
  @NonNull
  private final android.widget.TextView titleView;

  public HpCardBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 covers the root, cover, title container and title text at indexes 0 to 3, all found
    // through their tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HpCardBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
      );
    this.cover.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleContainer = (android.widget.FrameLayout) bindings[2];
    this.titleContainer.setTag(null);
    this.titleView = (android.widget.TextView) bindings[3];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces the initial all-ones value and falls inside the 0x3 mask, so the first pass
        // sets every view.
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
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardBannerVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardBannerVM Model) {
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x1 marks the model as replaced; either bit causes every model property to be
        // re-read.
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
    synchronized(this) {
        // Copy and clear under the lock, so a setModel call made during this pass leaves a new bit
        // and triggers another rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean modelSuccess = false;
    android.view.View.OnClickListener modelOnClick = null;
    java.lang.String modelName = null;
    com.galmenix.app.patient.module.card.viewModel.CardBannerVM model = mModel;
    int modelShowTitleViewGONEViewVISIBLE = 0;
    boolean notModelSuccess = false;
    boolean modelShowTitle = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps the defaults: no listener, no title text, the title container
                // GONE and the cover clickable.
                if (model != null) {
                    // read model.isSuccess()
                    modelSuccess = model.isSuccess() != 0;
                    // read model.onClick
                    modelOnClick = model.getOnClick();
                    // read model.name
                    modelName = model.getName();
                    // read model.isShowTitle()
                    modelShowTitle = model.isShowTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !model.isSuccess()
                notModelSuccess = !modelSuccess;


                // read model.isShowTitle() ? View.VISIBLE : View.GONE
                modelShowTitleViewGONEViewVISIBLE = ((modelShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Same 0x3 mask as above, so a pass that reads the model always writes the views too.
    if ((dirtyFlags & 0x3L) != 0) {

        // The last argument sets clickability after the listener is attached. An isSuccess() of 0
        // leaves the cover tappable, while any non-zero value makes it not clickable even though
        // the listener stays set.
        androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cover, modelOnClick, notModelSuccess);
        this.titleContainer.setVisibility(modelShowTitleViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
      flag 2 (0x4L): model.isShowTitle() ? View.VISIBLE : View.GONE
      flag 3 (0x8L): model.isShowTitle() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
