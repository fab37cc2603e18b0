/*
 * Binds a UserCardViewModel to the VIP user card: user and product names, VIP date, integral
 * count, manage-button text, three visibility switches and five click listeners, plus the included
 * tips binding. Setting the model or changing one of its observables sets bits in mDirtyFlags
 * under this object's lock and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose masks overlap them. Whenever a group is recomputed, it
 * registers listeners on the observables the model currently returns. Invalidation, pending
 * checks, the lifecycle owner and binding execution are forwarded to hpDiscountLayout.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HpVipCardUserLayoutBindingImpl extends HpVipCardUserLayoutBinding {

    /**
     * Describes the one include: the view in slot 0 holds an include of hp_vip_card_tips, and that
     * include's binding goes into slot 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 16 slots, matching the count passed to mapBindings. Slots 0 to 10 hold tagged
        // views, slot 11 holds the include, and slots 12 to 15 hold views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"hp_vip_card_tips"},
            new int[] {11},
            new int[] {com.galmenix.app.patient.R.layout.hp_vip_card_tips});
        // Views that executeBindings never touches, but that are still exposed as fields, are
        // located by their resource id and stored in slots 12 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galmenix.app.patient.R.id.hh_icon, 12);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.top_layout, 13);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.hp_vip_user_integral_unit, 14);
        sViewsWithIds.put(com.galmenix.app.patient.R.id.hp_vip_user_integral_detail, 15);
    }

    public HpVipCardUserLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-element array from tags, the
        // include table and the id table. The private constructor then casts each slot to its
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HpVipCardUserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local fields, ids 0 to 9 in onFieldChange. The slot order
        // here must match the superclass parameter order; for example, slot 12 is hhIcon, slot 11
        // is the tips binding and slot 13 is topLayout.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (com.galmenix.app.patient.databinding.HpVipCardTipsBinding) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tag that mapBindings used to locate each bound view, now that the view is
        // held in a field.
        this.hpBottomLayout.setTag(null);
        this.hpBuyBtn.setTag(null);
        // Makes this binding the container of the tips binding, so a rebind that the child
        // requests is routed through this one.
        setContainedBinding(this.hpDiscountLayout);
        this.hpIcon.setTag(null);
        this.hpMainContent.setTag(null);
        this.hpManageBtn.setTag(null);
        this.hpProductName.setTag(null);
        this.hpUserName.setTag(null);
        this.hpVipDate.setTag(null);
        this.hpVipIcon.setTag(null);
        this.hpVipUserIntegralCount.setTag(null);
        this.hpVipUserIntegralName.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x400 alone is enough, because every group mask in
                // executeBindings (0x501, 0x500, 0x502 through 0x700, and the outer 0x7df)
                // includes it, so all groups run.
                mDirtyFlags = 0x400L;
        }
        // Invalidates the included binding as well, so its content is refreshed together with this
        // card's.
        hpDiscountLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is set means a binding pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tips binding also counts as pending here, because executeBindings
        // runs it at the end of each pass.
        if (hpDiscountLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id routed to setViewModel. Any other id is reported as not handled by
        // returning false.
        if (4 == variableId) {
            // A null value passes the cast, but an object of another type for this id throws
            // ClassCastException.
            setViewModel((com.galmenix.app.patient.module.vip.widget.UserCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.galmenix.app.patient.module.vip.widget.UserCardViewModel ViewModel) {
        // Moves the listener for local field 8 from the old model to the new one; passing null
        // only removes it.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every group mask, so a new model causes every value and listener to
            // be read again from it.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that the viewModel variable, id 4, has changed.
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it right away.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hpDiscountLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and fieldId is the property
        // that changed inside that object. Returning true tells the runtime that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEquity((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowAddVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMManagerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMIntegralNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHpDiscountLayout((com.galmenix.app.patient.databinding.HpVipCardTipsBinding) object, fieldId);
            case 6 :
                return onChangeViewModelMProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowIntegral((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModel((com.galmenix.app.patient.module.vip.widget.UserCardViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelMVipDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot causes no rebind.
        return false;
    }
    private boolean onChangeViewModelShowEquity(androidx.databinding.ObservableBoolean ViewModelShowEquity, int fieldId) {
        // ObservableBoolean and ObservableField report a set() with field id 0, so only that id is
        // acted on.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 re-runs only the showEquity group (mask 0x501), which shows or hides
                    // hpProductName and hpVipIcon.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddVip(androidx.databinding.ObservableBoolean ViewModelShowAddVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 re-runs only the showAddVip group (mask 0x502), which sets
                    // hpManageBtn's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMName(androidx.databinding.ObservableField<java.lang.String> ViewModelMName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes only hpUserName's text, through mask 0x504.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMManagerText(androidx.databinding.ObservableField<java.lang.String> ViewModelMManagerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes only hpManageBtn's text, through mask 0x508.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIntegralNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelMIntegralNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 refreshes only hpVipUserIntegralCount's text, through mask 0x510.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHpDiscountLayout(com.galmenix.app.patient.databinding.HpVipCardTipsBinding HpDiscountLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMProductName(androidx.databinding.ObservableField<java.lang.String> ViewModelMProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 refreshes only hpProductName's text, through mask 0x540.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIntegral(androidx.databinding.ObservableBoolean ViewModelShowIntegral, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 refreshes the visibility of hpBottomLayout and
                    // hpVipUserIntegralName, through mask 0x580.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.vip.widget.UserCardViewModel ViewModel, int fieldId) {
        // Only a whole-object change, id 0, dirties the model. Other property ids from it return
        // false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the same 0x100 bit as setViewModel, so every group reads the model
                    // again, including its click listeners.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMVipDate(androidx.databinding.ObservableField<java.lang.String> ViewModelMVipDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 refreshes only hpVipDate's text, through mask 0x700.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive while
        // views are being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. With a null model, every applied text is therefore
        // null, every applied listener is cleared, and every applied visibility works out to GONE.
        android.view.View.OnClickListener viewModelOnIntegralClick = null;
        int viewModelShowEquityViewGONEViewVISIBLE = 0;
        // Read once, so the whole pass works on a single model even if setViewModel runs during
        // it.
        com.galmenix.app.patient.module.vip.widget.UserCardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMProductName = null;
        android.view.View.OnClickListener viewModelOnManageClick = null;
        android.view.View.OnClickListener viewModelOnVipClick = null;
        int viewModelShowAddVipViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelOnDetailClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMVipDate = null;
        androidx.databinding.ObservableBoolean viewModelShowIntegral = null;
        java.lang.String viewModelMVipDateJavaLangObjectNullViewModelMVipDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMManagerText = null;
        androidx.databinding.ObservableBoolean viewModelShowEquity = null;
        boolean viewModelShowEquity_Get = false;
        java.lang.String viewModelMIntegralNumberJavaLangObjectNullViewModelMIntegralNumberGet = null;
        java.lang.String viewModelMNameJavaLangObjectNullViewModelMNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMIntegralNumber = null;
        java.lang.String viewModelMProductNameJavaLangObjectNullViewModelMProductNameGet = null;
        androidx.databinding.ObservableBoolean viewModelShowAddVip = null;
        boolean viewModelShowAddVip_Get = false;
        android.view.View.OnClickListener viewModelMIconClick = null;
        java.lang.String viewModelMManagerTextJavaLangObjectNullViewModelMManagerTextGet = null;
        int viewModelShowIntegralViewVISIBLEViewGONE = 0;
        boolean viewModelShowIntegral_Get = false;

        // All reads are skipped unless a bit in 0x7df is set. For example, a pass with flags 0x10
        // enters here, and only the 0x510 group runs.
        if ((dirtyFlags & 0x7dfL) != 0) {


            // Example: after showEquity.set(true) the flags are 0x1. Since 0x1 & 0x501 is nonzero,
            // this group reads true and yields VISIBLE.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEquity
                        viewModelShowEquity = viewModel.getShowEquity();
                    }
                    // Registers even when the value is null, which drops the listener on any
                    // observable registered before under slot 0.
                    updateRegistration(0, viewModelShowEquity);


                    if (viewModelShowEquity != null) {
                        // read viewModel.showEquity.get()
                        viewModelShowEquity_Get = viewModelShowEquity.get();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(viewModelShowEquity_Get) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.showEquity.get() ? View.VISIBLE : View.GONE
                    viewModelShowEquityViewGONEViewVISIBLE = ((viewModelShowEquity_Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listeners come from plain getters with no observable behind them. They are read
            // again only when the model is replaced, reports id 0, or everything is invalidated.
            if ((dirtyFlags & 0x500L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onIntegralClick
                        viewModelOnIntegralClick = viewModel.getOnIntegralClick();
                        // read viewModel.mIconClick
                        viewModelMIconClick = viewModel.getMIconClick();
                        // read viewModel.onManageClick
                        viewModelOnManageClick = viewModel.getOnManageClick();
                        // read viewModel.onVipClick
                        viewModelOnVipClick = viewModel.getOnVipClick();
                        // read viewModel.onDetailClick
                        viewModelOnDetailClick = viewModel.getOnDetailClick();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAddVip
                        viewModelShowAddVip = viewModel.getShowAddVip();
                    }
                    updateRegistration(1, viewModelShowAddVip);


                    if (viewModelShowAddVip != null) {
                        // read viewModel.showAddVip.get()
                        viewModelShowAddVip_Get = viewModelShowAddVip.get();
                    }
                if((dirtyFlags & 0x502L) != 0) {
                    if(viewModelShowAddVip_Get) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.showAddVip.get() ? View.VISIBLE : View.GONE
                    viewModelShowAddVipViewGONEViewVISIBLE = ((viewModelShowAddVip_Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mName
                        viewModelMName = viewModel.getMName();
                    }
                    // Each value group follows the same pattern: fetch the observable, register it
                    // under its slot, then read its value if present. A null observable leaves the
                    // text null.
                    updateRegistration(2, viewModelMName);


                    if (viewModelMName != null) {
                        // read viewModel.mName.get()
                        viewModelMNameJavaLangObjectNullViewModelMNameGet = viewModelMName.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mManagerText
                        viewModelMManagerText = viewModel.getMManagerText();
                    }
                    updateRegistration(3, viewModelMManagerText);


                    if (viewModelMManagerText != null) {
                        // read viewModel.mManagerText.get()
                        viewModelMManagerTextJavaLangObjectNullViewModelMManagerTextGet = viewModelMManagerText.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIntegralNumber
                        viewModelMIntegralNumber = viewModel.getMIntegralNumber();
                    }
                    updateRegistration(4, viewModelMIntegralNumber);


                    if (viewModelMIntegralNumber != null) {
                        // read viewModel.mIntegralNumber.get()
                        viewModelMIntegralNumberJavaLangObjectNullViewModelMIntegralNumberGet = viewModelMIntegralNumber.get();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mProductName
                        viewModelMProductName = viewModel.getMProductName();
                    }
                    updateRegistration(6, viewModelMProductName);


                    if (viewModelMProductName != null) {
                        // read viewModel.mProductName.get()
                        viewModelMProductNameJavaLangObjectNullViewModelMProductNameGet = viewModelMProductName.get();
                    }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showIntegral
                        viewModelShowIntegral = viewModel.getShowIntegral();
                    }
                    updateRegistration(7, viewModelShowIntegral);


                    if (viewModelShowIntegral != null) {
                        // read viewModel.showIntegral.get()
                        viewModelShowIntegral_Get = viewModelShowIntegral.get();
                    }
                if((dirtyFlags & 0x580L) != 0) {
                    if(viewModelShowIntegral_Get) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.showIntegral.get() ? View.VISIBLE : View.GONE
                    viewModelShowIntegralViewVISIBLEViewGONE = ((viewModelShowIntegral_Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x700 combines a model change (0x100), a full invalidation (0x400) and a change to
            // mVipDate itself (0x200).
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mVipDate
                        viewModelMVipDate = viewModel.getMVipDate();
                    }
                    updateRegistration(9, viewModelMVipDate);


                    if (viewModelMVipDate != null) {
                        // read viewModel.mVipDate.get()
                        viewModelMVipDateJavaLangObjectNullViewModelMVipDateGet = viewModelMVipDate.get();
                    }
            }
        }
        // In the apply phase, each view is touched only when its group's mask matched, so views
        // whose inputs did not change are left as they are.
        if ((dirtyFlags & 0x580L) != 0) {

            // hpBottomLayout and hpVipUserIntegralName both follow showIntegral: VISIBLE when it
            // is true, GONE otherwise.
            this.hpBottomLayout.setVisibility(viewModelShowIntegralViewVISIBLEViewGONE);
            this.hpVipUserIntegralName.setVisibility(viewModelShowIntegralViewVISIBLEViewGONE);
        }
        // Replacing a listener object inside the same model has no effect here until the model is
        // set again, reports id 0, or everything is invalidated.
        if ((dirtyFlags & 0x500L) != 0) {

            this.hpBottomLayout.setOnClickListener(viewModelOnDetailClick);
            this.hpBuyBtn.setOnClickListener(viewModelOnVipClick);
            this.hpIcon.setOnClickListener(viewModelMIconClick);
            this.hpManageBtn.setOnClickListener(viewModelOnManageClick);
            this.hpVipUserIntegralName.setOnClickListener(viewModelOnIntegralClick);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpManageBtn, viewModelMManagerTextJavaLangObjectNullViewModelMManagerTextGet);
        }
        // hpManageBtn takes its visibility from showAddVip and its text from mManagerText, so the
        // two are updated independently.
        if ((dirtyFlags & 0x502L) != 0) {

            this.hpManageBtn.setVisibility(viewModelShowAddVipViewGONEViewVISIBLE);
        }
        // hpProductName shares showEquity's visibility with hpVipIcon, but takes its text from the
        // 0x540 group.
        if ((dirtyFlags & 0x501L) != 0) {

            this.hpProductName.setVisibility(viewModelShowEquityViewGONEViewVISIBLE);
            this.hpVipIcon.setVisibility(viewModelShowEquityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpProductName, viewModelMProductNameJavaLangObjectNullViewModelMProductNameGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpUserName, viewModelMNameJavaLangObjectNullViewModelMNameGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpVipDate, viewModelMVipDateJavaLangObjectNullViewModelMVipDateGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpVipUserIntegralCount, viewModelMIntegralNumberJavaLangObjectNullViewModelMIntegralNumberGet);
        }
        // Runs the tips binding's pending work last, in the same pass, whether or not any of this
        // card's bits were set.
        executeBindingsOn(hpDiscountLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEquity
        flag 1 (0x2L): viewModel.showAddVip
        flag 2 (0x4L): viewModel.mName
        flag 3 (0x8L): viewModel.mManagerText
        flag 4 (0x10L): viewModel.mIntegralNumber
        flag 5 (0x20L): hpDiscountLayout
        flag 6 (0x40L): viewModel.mProductName
        flag 7 (0x80L): viewModel.showIntegral
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.mVipDate
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): viewModel.showAddVip.get() is false
        flag 12 (0x1000L): viewModel.showAddVip.get() is true
        flag 13 (0x2000L): viewModel.showEquity.get() is false
        flag 14 (0x4000L): viewModel.showEquity.get() is true
        flag 15 (0x8000L): viewModel.showIntegral.get() is false
        flag 16 (0x10000L): viewModel.showIntegral.get() is true
    flag mapping end*/
}
