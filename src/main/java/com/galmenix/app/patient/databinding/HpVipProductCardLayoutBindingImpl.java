/*
 * Keeps the views of one VIP product card in step with a ProductCardVM by watching thirteen
 * observable slots, twelve fields of the model plus the model itself, and writing their values
 * into view text, visibility and a click listener. A change marks one bit of mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings later takes and clears those bits, re-reads
 * only values whose own bit, the model bit 12 or the full-refresh bit 13 is set, and re-registers
 * the observables it read. It then pushes each value to its views, so a single field change
 * touches only the views fed by that field.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HpVipProductCardLayoutBindingImpl extends HpVipProductCardLayoutBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Holds the three views that have ids but no bound expressions, mapped to their slots in the
   * bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table puts hp_vip_des at slot 12, hp_price_start at 13 and hp_discount_price_flag at 14,
    // after the tagged views in slots 0 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hp_vip_des, 12);
    sViewsWithIds.put(R.id.hp_price_start, 13);
    sViewsWithIds.put(R.id.hp_discount_price_flag, 14);
  }

  public HpVipProductCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree into a 15-slot array. Slots 0 to 11 come from the views'
    // binding tags and 12 to 14 from the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private HpVipProductCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 13 is the count of observable slots, 0 to 12, used by updateRegistration and onFieldChange.
    // Array slots are matched to the constructor's parameter order; for example, slot 0 is the
    // root layout and slot 8 the slant view.
    super(bindingComponent, root, 13
        , (android.widget.TextView) bindings[14]
        , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (com.galmenix.android.uikit.widget.HHSlantView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tags that mapBindings read from the bound views. The three id-only views
    // carry no such tag and are left alone.
    this.hpMainContent.setTag(null);
    this.hpOrgPrice.setTag(null);
    this.hpOrgPriceUnit.setTag(null);
    this.hpPrice.setTag(null);
    this.hpPriceEnd.setTag(null);
    this.hpRightsBtn.setTag(null);
    this.hpSelectIcon.setTag(null);
    this.hpSlant.setTag(null);
    this.hpVipCardTitle.setTag(null);
    this.hpVipExpertDes.setTag(null);
    this.hpVipMembersCountDes.setTag(null);
    this.hpVipOnceDes.setTag(null);
    // Records this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // Marks a full refresh so the first executeBindings fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, replacing the all-ones initial value. Bit 13 alone still
        // makes every block in executeBindings run, because each block's mask includes 0x2000; for
        // example, 0x2000 & 0x3800 is nonzero.
        mDirtyFlags = 0x2000L;
    }
    // Only schedules executeBindings. Several requests before it runs collapse into one pass,
    // because their bits accumulate in the same field.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including one set by an observable since the last pass, means some view is
        // stale.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the only variable id accepted, the same id setViewModel reports through
    // notifyPropertyChanged. Any other id returns false and changes nothing.
    if (4 == variableId) {
      setViewModel((com.galmenix.app.patient.module.vip.widget.ProductCardVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.galmenix.app.patient.module.vip.widget.ProductCardVM ViewModel) {
    // Slot 12 moves its listener from the previous model to this one; a null model just drops the
    // listener.
    updateRegistration(12, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 12 appears in every block mask of executeBindings, so each value is re-read from the
      // new model, or reset to its default when the model is null.
      mDirtyFlags |= 0x1000L;
    }
    // Tells listeners on this binding that the bindable model changed.
    notifyPropertyChanged(4);
    // The views update only when executeBindings runs, not during this call.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by registration slot; slot numbers are those passed to updateRegistration in
    // setViewModel and executeBindings. A true result makes the base class schedule a rebind; for
    // example, a change to mPrice arrives as slot 11 and sets bit 0x800.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsOnce((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelMProductTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelMembersCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelShowDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelShowRights((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelExpertDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelMUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelMOrgPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeViewModelShowSelected((androidx.databinding.ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeViewModelShowMemberCount((androidx.databinding.ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeViewModelCanOrderExpert((androidx.databinding.ObservableBoolean) object, fieldId);
      case 11 :
        return onChangeViewModelMPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 12 :
        return onChangeViewModel((com.galmenix.app.patient.module.vip.widget.ProductCardVM) object, fieldId);
    }
    // An unknown slot causes no rebind.
    return false;
  }
  /**
   * Each handler acts only on fieldId 0, the id an ObservableBoolean or ObservableField reports
   * when its value is set; any other id returns false and triggers no rebind. Slot n sets bit 1 <<
   * n, so slot 0 sets 0x1.
   */
  private boolean onChangeViewModelIsOnce(androidx.databinding.ObservableBoolean ViewModelIsOnce, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMProductTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMProductTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMembersCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMembersCount, int fieldId) {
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
  private boolean onChangeViewModelShowRights(androidx.databinding.ObservableBoolean ViewModelShowRights, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExpertDes(androidx.databinding.ObservableField<java.lang.String> ViewModelExpertDes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelMUnit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMOrgPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelMOrgPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowSelected(androidx.databinding.ObservableBoolean ViewModelShowSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowMemberCount(androidx.databinding.ObservableBoolean ViewModelShowMemberCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCanOrderExpert(androidx.databinding.ObservableBoolean ViewModelCanOrderExpert, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelMPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change reported by the model object itself sets bit 12, the same bit setViewModel uses, so
   * every value is re-read on the next pass.
   */
  private boolean onChangeViewModel(com.galmenix.app.patient.module.vip.widget.ProductCardVM ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step. A change that arrives while the views are
    // being written sets a fresh bit and gets its own pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the model or one of its observables is null: strings stay null,
    // booleans stay false so visibility becomes GONE, and the click listener stays null.
    java.lang.String viewModelMembersCountGet = null;
    java.lang.String viewModelExpertDesGet = null;
    com.galmenix.app.patient.module.vip.widget.ProductCardVM viewModel = mViewModel;
    boolean viewModelCanOrderExpertGet = false;
    int viewModelShowSelectedViewVISIBLEViewGONE = 0;
    boolean viewModelIsOnceGet = false;
    androidx.databinding.ObservableBoolean viewModelShowDiscount = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMProductTitle = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMUnit = null;
    java.lang.String viewModelMProductTitleGet = null;
    android.view.View.OnClickListener viewModelOnRightsClick = null;
    androidx.databinding.ObservableBoolean viewModelCanOrderExpert = null;
    int viewModelShowMemberCountViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewModelIsOnce = null;
    java.lang.String viewModelMUnitGet1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelExpertDes = null;
    int viewModelShowDiscountViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelMOrgPrice2 = null;
    androidx.databinding.ObservableBoolean viewModelShowSelected = null;
    androidx.databinding.ObservableBoolean viewModelShowMemberCount = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMembersCount = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMPrice2 = null;
    int viewModelShowRightsViewVISIBLEViewGONE = 0;
    java.lang.String viewModelMOrgPrice2Get = null;
    androidx.databinding.ObservableBoolean viewModelShowRights = null;
    java.lang.String viewModelMPriceGet1 = null;
    boolean viewModelShowSelectedGet = false;
    boolean viewModelShowMemberCountGet = false;
    boolean viewModelShowRightsGet = false;
    int viewModelIsOnceViewVISIBLEViewGONE = 0;
    int viewModelCanOrderExpertViewVISIBLEViewGONE = 0;
    boolean viewModelShowDiscountGet = false;

    // 0x3fff covers bits 0 to 13; when none is set, nothing is read. Each block below tests its
    // own bit together with 0x3000, the model and full-refresh bits.
    if ((dirtyFlags & 0x3fffL) != 0) {


      if ((dirtyFlags & 0x3001L) != 0) {

            // A null model leaves the observable null, which in turn leaves the boolean false.
            if (viewModel != null) {
              // read viewModel.isOnce
              viewModelIsOnce = viewModel.isOnce();
            }
            // Re-registers slot 0 on the observable just read, so future sets on it reach
            // onChangeViewModelIsOnce; with a null model this unregisters the slot.
            updateRegistration(0, viewModelIsOnce);


            if (viewModelIsOnce != null) {
              // read viewModel.isOnce.get()
              viewModelIsOnceGet = viewModelIsOnce.get();
            }
        if((dirtyFlags & 0x3001L) != 0) {
          if(viewModelIsOnceGet) {
                dirtyFlags |= 0x800000L;
          }
          else {
                dirtyFlags |= 0x400000L;
          }
        }
            // read viewModel.isOnce.get() ? View.VISIBLE : View.GONE
            viewModelIsOnceViewVISIBLEViewGONE = ((viewModelIsOnceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Title text for hpVipCardTitle, re-read on bit 1 or a model change.
      if ((dirtyFlags & 0x3002L) != 0) {

            if (viewModel != null) {
              // read viewModel.getMProductTitle
              viewModelMProductTitle = viewModel.getMProductTitle();
            }
            updateRegistration(1, viewModelMProductTitle);


            if (viewModelMProductTitle != null) {
              // read viewModel.getMProductTitle.get()
              viewModelMProductTitleGet = viewModelMProductTitle.get();
            }
      }
      // Members-count text for hpVipMembersCountDes; its visibility comes separately from
      // showMemberCount.
      if ((dirtyFlags & 0x3004L) != 0) {

            if (viewModel != null) {
              // read viewModel.getMembersCount
              viewModelMembersCount = viewModel.getMembersCount();
            }
            updateRegistration(2, viewModelMembersCount);


            if (viewModelMembersCount != null) {
              // read viewModel.getMembersCount.get()
              viewModelMembersCountGet = viewModelMembersCount.get();
            }
      }
      // showDiscount drives only the visibility of hpSlant; false or a missing observable gives
      // GONE.
      if ((dirtyFlags & 0x3008L) != 0) {

            if (viewModel != null) {
              // read viewModel.getShowDiscount
              viewModelShowDiscount = viewModel.getShowDiscount();
            }
            updateRegistration(3, viewModelShowDiscount);


            if (viewModelShowDiscount != null) {
              // read viewModel.getShowDiscount.get()
              viewModelShowDiscountGet = viewModelShowDiscount.get();
            }
        if((dirtyFlags & 0x3008L) != 0) {
          if(viewModelShowDiscountGet) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }
            // read viewModel.getShowDiscount.get() ? View.VISIBLE : View.GONE
            viewModelShowDiscountViewVISIBLEViewGONE = ((viewModelShowDiscountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // showRights sets the visibility of hpRightsBtn, independently of its click listener.
      if ((dirtyFlags & 0x3010L) != 0) {

            if (viewModel != null) {
              // read viewModel.getShowRights
              viewModelShowRights = viewModel.getShowRights();
            }
            updateRegistration(4, viewModelShowRights);


            if (viewModelShowRights != null) {
              // read viewModel.getShowRights.get()
              viewModelShowRightsGet = viewModelShowRights.get();
            }
        if((dirtyFlags & 0x3010L) != 0) {
          if(viewModelShowRightsGet) {
                dirtyFlags |= 0x80000L;
          }
          else {
                dirtyFlags |= 0x40000L;
          }
        }
            // read viewModel.getShowRights.get() ? View.VISIBLE : View.GONE
            viewModelShowRightsViewVISIBLEViewGONE = ((viewModelShowRightsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Text for hpVipExpertDes, which gets its visibility from canOrderExpert instead.
      if ((dirtyFlags & 0x3020L) != 0) {

            if (viewModel != null) {
              // read viewModel.getExpertDes
              viewModelExpertDes = viewModel.getExpertDes();
            }
            updateRegistration(5, viewModelExpertDes);


            if (viewModelExpertDes != null) {
              // read viewModel.getExpertDes.get()
              viewModelExpertDesGet = viewModelExpertDes.get();
            }
      }
      // The unit string is read once here and written to two views below.
      if ((dirtyFlags & 0x3040L) != 0) {

            if (viewModel != null) {
              // read viewModel.getMUnit
              viewModelMUnit = viewModel.getMUnit();
            }
            updateRegistration(6, viewModelMUnit);


            if (viewModelMUnit != null) {
              // read viewModel.getMUnit.get()
              viewModelMUnitGet1 = viewModelMUnit.get();
            }
      }
      // Text for hpOrgPrice.
      if ((dirtyFlags & 0x3080L) != 0) {

            if (viewModel != null) {
              // read viewModel.getMOrgPrice
              viewModelMOrgPrice2 = viewModel.getMOrgPrice();
            }
            updateRegistration(7, viewModelMOrgPrice2);


            if (viewModelMOrgPrice2 != null) {
              // read viewModel.getMOrgPrice.get()
              viewModelMOrgPrice2Get = viewModelMOrgPrice2.get();
            }
      }
      // showSelected drives the visibility of hpSelectIcon.
      if ((dirtyFlags & 0x3100L) != 0) {

            if (viewModel != null) {
              // read viewModel.getShowSelected
              viewModelShowSelected = viewModel.getShowSelected();
            }
            updateRegistration(8, viewModelShowSelected);


            if (viewModelShowSelected != null) {
              // read viewModel.getShowSelected.get()
              viewModelShowSelectedGet = viewModelShowSelected.get();
            }
        if((dirtyFlags & 0x3100L) != 0) {
          if(viewModelShowSelectedGet) {
                dirtyFlags |= 0x200000L;
          }
          else {
                dirtyFlags |= 0x100000L;
          }
        }
            // read viewModel.getShowSelected.get() ? View.VISIBLE : View.GONE
            viewModelShowSelectedViewVISIBLEViewGONE = ((viewModelShowSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // onRightsClick has no observable and no bit of its own. It is re-read only when the model
      // is replaced or notifies as a whole, or on a full refresh, so a listener swapped inside the
      // same model shows up only then.
      if ((dirtyFlags & 0x3000L) != 0) {

            if (viewModel != null) {
              // read viewModel.getOnRightsClick
              viewModelOnRightsClick = viewModel.getOnRightsClick();
            }
      }
      // showMemberCount drives the visibility of hpVipMembersCountDes.
      if ((dirtyFlags & 0x3200L) != 0) {

            if (viewModel != null) {
              // read viewModel.getShowMemberCount
              viewModelShowMemberCount = viewModel.getShowMemberCount();
            }
            updateRegistration(9, viewModelShowMemberCount);


            if (viewModelShowMemberCount != null) {
              // read viewModel.getShowMemberCount.get()
              viewModelShowMemberCountGet = viewModelShowMemberCount.get();
            }
        if((dirtyFlags & 0x3200L) != 0) {
          if(viewModelShowMemberCountGet) {
                dirtyFlags |= 0x2000000L;
          }
          else {
                dirtyFlags |= 0x1000000L;
          }
        }
            // read viewModel.getShowMemberCount.get() ? View.VISIBLE : View.GONE
            viewModelShowMemberCountViewVISIBLEViewGONE = ((viewModelShowMemberCountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // canOrderExpert sets the visibility of hpVipExpertDes while expertDes sets its text, so the
      // two bits update that view independently.
      if ((dirtyFlags & 0x3400L) != 0) {

            if (viewModel != null) {
              // read viewModel.getCanOrderExpert
              viewModelCanOrderExpert = viewModel.getCanOrderExpert();
            }
            updateRegistration(10, viewModelCanOrderExpert);


            if (viewModelCanOrderExpert != null) {
              // read viewModel.getCanOrderExpert.get()
              viewModelCanOrderExpertGet = viewModelCanOrderExpert.get();
            }
        if((dirtyFlags & 0x3400L) != 0) {
          if(viewModelCanOrderExpertGet) {
                dirtyFlags |= 0x20000L;
          }
          else {
                dirtyFlags |= 0x10000L;
          }
        }
            // read viewModel.getCanOrderExpert.get() ? View.VISIBLE : View.GONE
            viewModelCanOrderExpertViewVISIBLEViewGONE = ((viewModelCanOrderExpertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Text for hpPrice.
      if ((dirtyFlags & 0x3800L) != 0) {

            if (viewModel != null) {
              // read viewModel.getMPrice
              viewModelMPrice2 = viewModel.getMPrice();
            }
            updateRegistration(11, viewModelMPrice2);


            // Read into a local so the write below uses the value taken in this pass.
            if (viewModelMPrice2 != null) {
              // read viewModel.getMPrice.get()
              viewModelMPriceGet1 = viewModelMPrice2.get();
            }
      }
    }
    // Writes happen only for views whose source bits are set. For example, a change to mPrice
    // alone (0x800) passes only the 0x3800 test, so only hpPrice's text is rewritten.
    if ((dirtyFlags & 0x3080L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpOrgPrice, viewModelMOrgPrice2Get);
    }
    // The same unit string labels both the original price and the end of the current price.
    if ((dirtyFlags & 0x3040L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpOrgPriceUnit, viewModelMUnitGet1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpPriceEnd, viewModelMUnitGet1);
    }
    if ((dirtyFlags & 0x3800L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpPrice, viewModelMPriceGet1);
    }
    // true gives VISIBLE and false GONE, so a hidden button takes no space.
    if ((dirtyFlags & 0x3010L) != 0) {

      this.hpRightsBtn.setVisibility(viewModelShowRightsViewVISIBLEViewGONE);
    }
    // A null model removes the listener.
    if ((dirtyFlags & 0x3000L) != 0) {

      this.hpRightsBtn.setOnClickListener(viewModelOnRightsClick);
    }
    if ((dirtyFlags & 0x3100L) != 0) {

      this.hpSelectIcon.setVisibility(viewModelShowSelectedViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x3008L) != 0) {

      this.hpSlant.setVisibility(viewModelShowDiscountViewVISIBLEViewGONE);
    }
    // A null title clears the card's title text.
    if ((dirtyFlags & 0x3002L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpVipCardTitle, viewModelMProductTitleGet);
    }
    if ((dirtyFlags & 0x3020L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpVipExpertDes, viewModelExpertDesGet);
    }
    if ((dirtyFlags & 0x3400L) != 0) {

      this.hpVipExpertDes.setVisibility(viewModelCanOrderExpertViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x3004L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpVipMembersCountDes, viewModelMembersCountGet);
    }
    // Visibility here and text at the 0x3004 test come from two separate bits.
    if ((dirtyFlags & 0x3200L) != 0) {

      this.hpVipMembersCountDes.setVisibility(viewModelShowMemberCountViewVISIBLEViewGONE);
    }
    // hpVipOnceDes is shown only while isOnce holds true.
    if ((dirtyFlags & 0x3001L) != 0) {

      this.hpVipOnceDes.setVisibility(viewModelIsOnceViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.isOnce
        flag 1 (0x2L): viewModel.mProductTitle
        flag 2 (0x4L): viewModel.membersCount
        flag 3 (0x8L): viewModel.showDiscount
        flag 4 (0x10L): viewModel.showRights
        flag 5 (0x20L): viewModel.expertDes
        flag 6 (0x40L): viewModel.mUnit
        flag 7 (0x80L): viewModel.mOrgPrice
        flag 8 (0x100L): viewModel.showSelected
        flag 9 (0x200L): viewModel.showMemberCount
        flag 10 (0x400L): viewModel.canOrderExpert
        flag 11 (0x800L): viewModel.mPrice
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.showDiscount.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.showDiscount.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.canOrderExpert.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.canOrderExpert.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.showRights.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showRights.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.showSelected.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.showSelected.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.isOnce.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.isOnce.get() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.showMemberCount.get() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.showMemberCount.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
