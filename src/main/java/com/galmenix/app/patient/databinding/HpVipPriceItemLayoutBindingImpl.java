/*
 * Binds a PriceViewModel to one price item: the price, a time description and a discount price as
 * text, plus the visibility of the included card-tips layout and of a slanted view. onFieldChange
 * routes seven slots: the model, five of its observable fields and the nested binding. Each change
 * only sets a bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears the
 * bits, re-reads the values whose mask matches, writes them to the views, and then runs the nested
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into
 * the nested binding, so the two stay in step.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HpVipPriceItemLayoutBindingImpl extends HpVipPriceItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The included hp_vip_card_tips layout sits inside the root (index 0) and takes index 5 of the
    // 8 binding slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"hp_vip_card_tips"},
            new int[] {5},
            new int[] {com.galmenix.app.patient.R.layout.hp_vip_card_tips});
    // Indices 6 and 7 are views without expressions that the base class still exposes as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hp_money_start, 6);
    sViewsWithIds.put(R.id.hp_discount_price_flag, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final com.galmenix.android.uikit.widget.HHSlantView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * Bits: 0x1 mTimeDes, 0x2 mDiscountPrice, 0x4 nested binding, 0x8 showDiscount, 0x10 mPrice,
   * 0x20 viewModel, 0x40 showTips, 0x80 full invalidation.
   */
  private long mDirtyFlags = -1L;

  public HpVipPriceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HpVipPriceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array order: 0 root FrameLayout, 1 time text, 2 price, 3 slanted view, 4 discount text, 5
    // nested binding, 6 and 7 from sViewsWithIds.
    super(bindingComponent, root, 7
        , (com.galmenix.app.patient.databinding.HpVipCardTipsBinding) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // Ties the nested binding to this one, so its rebind requests are forwarded here and it runs
    // from executeBindings.
    setContainedBinding(this.hpDiscountLayout);
    this.hpPrice.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (com.galmenix.android.uikit.widget.HHSlantView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 lies in every value mask below, so all five values are re-read; the nested binding
      // keeps its own flags and is invalidated separately.
      mDirtyFlags = 0x80L;
    }
    hpDiscountLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here, even when this binding's own
    // flags are clear.
    if (hpDiscountLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
      setViewModel((com.galmenix.app.patient.module.vip.widget.PriceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galmenix.app.patient.module.vip.widget.PriceViewModel ViewModel) {
    // Moves the slot 5 listener from the old model to the new one; the 0x20 bit is in every value
    // mask, so all fields are re-read.
    updateRegistration(5, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding needs the same owner for any lifecycle-aware observables it binds.
    this.hpDiscountLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the first argument of each updateRegistration call; returning true makes
    // the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMTimeDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelMDiscountPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeHpDiscountLayout((com.galmenix.app.patient.databinding.HpVipCardTipsBinding) object, fieldId);
      case 3 :
        return onChangeViewModelShowDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelMPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModel((com.galmenix.app.patient.module.vip.widget.PriceViewModel) object, fieldId);
      case 6 :
        return onChangeViewModelShowTips((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMTimeDes(androidx.databinding.ObservableField<java.lang.String> ViewModelMTimeDes, int fieldId) {
    // Only fieldId 0, the whole-object change reported when an observable field is set, marks the
    // field dirty; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMDiscountPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelMDiscountPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHpDiscountLayout(com.galmenix.app.patient.databinding.HpVipCardTipsBinding HpDiscountLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowDiscount(androidx.databinding.ObservableBoolean ViewModelShowDiscount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelMPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.galmenix.app.patient.module.vip.widget.PriceViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowTips(androidx.databinding.ObservableBoolean ViewModelShowTips, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a change during this pass sets fresh bits
    // and gets another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMTimeDesGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMDiscountPrice = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMPrice = null;
    java.lang.String viewModelMPriceGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMTimeDes = null;
    androidx.databinding.ObservableBoolean viewModelShowTips = null;
    com.galmenix.app.patient.module.vip.widget.PriceViewModel viewModel = mViewModel;
    int viewModelShowDiscountViewModelShowDiscountViewVISIBLEViewINVISIBLE = 0;
    java.lang.String viewModelMDiscountPriceGetString = null;
    int viewModelShowTipsViewModelShowTipsViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableBoolean viewModelShowDiscount = null;
    boolean viewModelShowTipsGet = false;
    boolean viewModelShowDiscountGet = false;

    // 0xfb covers every bit except 0x4, the nested-binding bit, so that change alone reads no
    // model values.
    if ((dirtyFlags & 0xfbL) != 0) {


      if ((dirtyFlags & 0xa1L) != 0) {
        // With a null model the field stays null, so the time text is cleared to null.
        if (viewModel != null) {
          // read viewModel.mTimeDes
          viewModelMTimeDes = viewModel.getMTimeDes();
        }
        updateRegistration(0, viewModelMTimeDes);


        if (viewModelMTimeDes != null) {
          // read viewModel.mTimeDes.get()
          viewModelMTimeDesGet = viewModelMTimeDes.get();
        }
      }
      if ((dirtyFlags & 0xa2L) != 0) {


        if (viewModel != null) {
          // read viewModel.mDiscountPrice
          viewModelMDiscountPrice = viewModel.getMDiscountPrice();
        }
        updateRegistration(1, viewModelMDiscountPrice);


        if (viewModelMDiscountPrice != null) {
          // read viewModel.mDiscountPrice.get()
          viewModelMDiscountPriceGetString = viewModelMDiscountPrice.get();
        }
      }
      // Example: setting mPrice yields dirtyFlags 0x10, which hits only 0xb0, so only hpPrice gets
      // new text; a new model (0x20) hits every mask.
      if ((dirtyFlags & 0xb0L) != 0) {


        if (viewModel != null) {
          // read viewModel.mPrice
          viewModelMPrice = viewModel.getMPrice();
        }
        // Registering a null field drops the listener left on the previous model's field.
        updateRegistration(4, viewModelMPrice);


        if (viewModelMPrice != null) {
          // read viewModel.mPrice.get()
          viewModelMPriceGet = viewModelMPrice.get();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {


        if (viewModel != null) {
          // read viewModel.showTips
          viewModelShowTips = viewModel.getShowTips();
        }
        // Registers slot 6 on the current showTips field; a missing model or field reads as false,
        // which maps to GONE, so the card tips take no space.
        updateRegistration(6, viewModelShowTips);


        // read viewModel.showTips.get()
        viewModelShowTipsGet = viewModelShowTips != null ? viewModelShowTips.get() : false;
        if((dirtyFlags & 0xe0L) != 0) {
          if(viewModelShowTipsGet) {
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x100L;
          }
        }

        // read viewModel.showTips.get() ? View.VISIBLE : View.GONE
        viewModelShowTipsViewModelShowTipsViewGONEViewVISIBLE = ((viewModelShowTipsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

      if ((dirtyFlags & 0xa8L) != 0) {


        if (viewModel != null) {
          // read viewModel.showDiscount
          viewModelShowDiscount = viewModel.getShowDiscount();
        }
        // A missing model or field reads as false, which maps to INVISIBLE rather than GONE, so
        // the slanted view keeps its space while hidden.
        updateRegistration(3, viewModelShowDiscount);


        // read viewModel.showDiscount.get()
        viewModelShowDiscountGet = viewModelShowDiscount != null ? viewModelShowDiscount.get() : false;
        if((dirtyFlags & 0xa8L) != 0) {
          if(viewModelShowDiscountGet) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }

        // read viewModel.showDiscount.get() ? View.VISIBLE : View.INVISIBLE
        viewModelShowDiscountViewModelShowDiscountViewVISIBLEViewINVISIBLE = ((viewModelShowDiscountGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      // Visibility is set on the nested binding's root, so the whole included layout shows or
      // hides at once.
      this.hpDiscountLayout.getRoot().setVisibility(viewModelShowTipsViewModelShowTipsViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xb0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpPrice, viewModelMPriceGet);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMTimeDesGet);
    }
    if ((dirtyFlags & 0xa8L) != 0) {

      this.mboundView3.setVisibility(viewModelShowDiscountViewModelShowDiscountViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0xa2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMDiscountPriceGetString);
    }
    // Runs the nested binding's pending updates last, after this binding's own views are set.
    executeBindingsOn(hpDiscountLayout);
  }
}
