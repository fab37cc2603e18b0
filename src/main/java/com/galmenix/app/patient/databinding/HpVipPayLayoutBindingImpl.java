/*
 * Binds a VipPayViewModel to the pay layout: the auto-buy tip text, click listeners on the tip and
 * the two price views, and the visibility of a RelativeLayout driven by showMonthTips.
 * setViewModel and the onChange handlers only set bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose mask matches.
 * Listeners on the model and on its mAutoTips and showMonthTips fields live in registration slots
 * 0 to 2. Each pass re-registers the fields, so the fields of a replaced model stop triggering
 * updates.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HpVipPayLayoutBindingImpl extends HpVipPayLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expressions, mapped to their index in the array that
    // mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hp_price_center, 5);
    sViewsWithIds.put(R.id.hp_checkbox, 6);
    sViewsWithIds.put(R.id.pay_ways, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView3;

  /**
   * Bits: 0x1 mAutoTips changed, 0x2 showMonthTips changed, 0x4 viewModel changed, 0x8 full
   * invalidation; starting at -1 leaves the binding pending before its first pass.
   */
  private long mDirtyFlags = -1L;

  public HpVipPayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 8 slots: 0 root, 1 and 2 the price views, 3 the RelativeLayout, 4 the tip
    // text, and 5 to 7 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HpVipPayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[4]
        , (android.widget.CheckBox) bindings[6]
        , (android.view.View) bindings[5]
        , (com.galmenix.app.patient.module.vip.widget.PriceView) bindings[1]
        , (com.galmenix.app.patient.module.vip.widget.PriceView) bindings[2]
        , (com.galmenix.app.patient.module.pay.widget.ways.PayWaysView) bindings[7]
        );
    // Clears the tags that mapBindings used to locate the bound views.
    this.hpAutoBuyTips.setTag(null);
    this.hpPriceMonth.setTag(null);
    this.hpPriceYear.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in every mask that executeBindings tests (0xd, 0xc, 0xe), so every view is
      // rebound on the next pass.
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
    // Returns false for any id other than 4, so callers can tell that the variable does not belong
    // to this layout.
    boolean variableSet = true;
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
      setViewModel((com.galmenix.app.patient.module.vip.widget.VipPayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galmenix.app.patient.module.vip.widget.VipPayViewModel ViewModel) {
    // Moves the slot 2 listener from the previous model to the new one, so only the current
    // model's changes reach onChangeViewModel.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Reports the viewModel variable, id 4, as changed to anyone observing this binding, then
    // schedules executeBindings.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true makes the base class
    // request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMAutoTips((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
      case 1 :
        return onChangeViewModelShowMonthTips((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModel((com.galmenix.app.patient.module.vip.widget.VipPayViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMAutoTips(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelMAutoTips, int fieldId) {
    // Only fieldId 0, the whole-object change an observable field reports when it is set, marks
    // the text dirty; other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowMonthTips(androidx.databinding.ObservableBoolean ViewModelShowMonthTips, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.galmenix.app.patient.module.vip.widget.VipPayViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<android.text.SpannableString> viewModelMAutoTips = null;
    android.view.View.OnClickListener viewModelOnMonthClick = null;
    android.text.SpannableString viewModelMAutoTipsGet = null;
    androidx.databinding.ObservableBoolean viewModelShowMonthTips = null;
    android.view.View.OnClickListener viewModelOnYearClick = null;
    com.galmenix.app.patient.module.vip.widget.VipPayViewModel viewModel = mViewModel;
    android.view.View.OnClickListener viewModelOnAutoBuyClick = null;
    int viewModelShowMonthTipsViewModelShowMonthTipsViewGONEViewVISIBLE = 0;
    boolean viewModelShowMonthTipsGet = false;

    // Example: if only showMonthTips changes, dirtyFlags is 0x2, which misses 0xd and 0xc but hits
    // 0xe, so only the RelativeLayout visibility is recomputed and set.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.mAutoTips
          viewModelMAutoTips = viewModel.getMAutoTips();
        }
        // Registers even when the field is null, which drops any listener left on a previous
        // model's field.
        updateRegistration(0, viewModelMAutoTips);


        if (viewModelMAutoTips != null) {
          // read viewModel.mAutoTips.get()
          viewModelMAutoTipsGet = viewModelMAutoTips.get();
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          // read viewModel.onMonthClick
          viewModelOnMonthClick = viewModel.getOnMonthClick();
          // read viewModel.onYearClick
          viewModelOnYearClick = viewModel.getOnYearClick();
          // read viewModel.onAutoBuyClick
          viewModelOnAutoBuyClick = viewModel.getOnAutoBuyClick();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.showMonthTips
          viewModelShowMonthTips = viewModel.getShowMonthTips();
        }
        // Registers slot 1 on the current showMonthTips field, or drops the old listener if it is
        // null; a missing model or field then reads as false, which maps to GONE.
        updateRegistration(1, viewModelShowMonthTips);


        // read viewModel.showMonthTips.get()
        viewModelShowMonthTipsGet = viewModelShowMonthTips != null ? viewModelShowMonthTips.get() : false;
        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelShowMonthTipsGet) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }

        // read viewModel.showMonthTips.get() ? View.VISIBLE : View.GONE
        viewModelShowMonthTipsViewModelShowMonthTipsViewGONEViewVISIBLE = ((viewModelShowMonthTipsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // The listeners depend only on the model object, hence mask 0xc; with a null model all three
    // are set to null and cleared.
    if ((dirtyFlags & 0xcL) != 0) {

      this.hpAutoBuyTips.setOnClickListener(viewModelOnAutoBuyClick);
      this.hpPriceMonth.setOnClickListener(viewModelOnMonthClick);
      this.hpPriceYear.setOnClickListener(viewModelOnYearClick);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // With no model or field the text is null, so the tip is cleared.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpAutoBuyTips, viewModelMAutoTipsGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.mboundView3.setVisibility(viewModelShowMonthTipsViewModelShowMonthTipsViewGONEViewVISIBLE);
    }
  }
}
