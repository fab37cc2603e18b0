/*
 * Binds a CardDrugVM to the hp_card_drug views. It fills the drug name, the buy button's title and
 * listener, and the system and bottom tips with their visibility, and it shows two views only when
 * the model's rx URL check passes. A dirty-flag word decides what executeBindings redraws:
 * setModel sets bit 0x1 and invalidateAll sets 0x2. The library later runs executeBindings, which
 * copies and clears the flags under the object's lock. Clicks on the RelativeLayout go through a
 * callback object that routes back into _internalCallbackOnClick, which calls goRxUrl on the model
 * that is current at click time.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardDrugBindingImpl extends HpCardDrugBinding implements com.galmenix.app.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are still found by id, and each id maps to a slot in
        // the bindings array. Slots 7 to 10 therefore hold user_info, drug_content, activity_image
        // and buttons_container, after the tagged slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 7);
        sViewsWithIds.put(R.id.drug_content, 8);
        sViewsWithIds.put(R.id.activity_image, 9);
        sViewsWithIds.put(R.id.buttons_container, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Views 1, 5 and 6 carry binding expressions and are held privately here rather than exposed
     * on the base class.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root hierarchy and fills an 11-slot array, slots 0 to 6 from binding
     * tags and slots 7 to 10 from sViewsWithIds. The private constructor then casts each slot to
     * its expected view type.
     */
    public HpCardDrugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HpCardDrugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.galmenix.app.patient.uikit.widget.DrugView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags that mapBindings used for lookup. setRootTag then ties the root view to
        // this binding, so DataBindingUtil can retrieve the binding from the root.
        this.hpBuyBtn.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvBottomTip.setTag(null);
        this.tvSystemTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.galmenix.app.patient.generated.callback.OnClickListener(this, 1);
        // The click callback must exist before invalidateAll, because the first executeBindings,
        // driven by bit 0x2, installs it on mboundView6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones start value. 0x2 marks a full
                // rebind, which also re-installs the click callback.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and true
            // again after each setModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this layout accepts. Any other id returns false and changes
        // nothing, so the caller can tell the variable was not for this layout.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardDrugVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardDrugVM Model) {
        // A null model is accepted. The next bind then clears the texts and listeners and hides
        // the conditional views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the model changed.
        // requestRebind then schedules executeBindings rather than running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so property changes inside
        // the model never trigger a rebind; only setModel or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setModel that arrives during this run
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMBtnTitle = null;
        android.text.Spanned modelSystemTips = null;
        android.view.View.OnClickListener modelMSystemTipsClick = null;
        java.lang.String modelBottomTips = null;
        java.lang.String modelName = null;
        android.view.View.OnClickListener modelBuyClick = null;
        boolean modelRxUrlIs = false;
        int modelRxUrlIsViewVISIBLEViewGONE = 0;
        boolean modelShowSystemTips = false;
        boolean modelShowBottomTips = false;
        int modelShowBottomTipsViewVISIBLEViewGONE1 = 0;
        int modelShowSystemTipsViewVISIBLEViewGONE1 = 0;
        int modelRxUrlIsViewVISIBLEViewGONE1 = 0;

        // Reads the model once into a local, so a concurrent setModel cannot swap it between
        // getter calls.
        com.galmenix.app.patient.module.card.viewModel.CardDrugVM model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null texts and listeners and
                // false flags, so all three conditional visibilities end up GONE.
                if (model != null) {
                    // read model.showSystemTips
                    modelShowSystemTips = model.getShowSystemTips();
                    // read model.mBtnTitle
                    modelMBtnTitle = model.getMBtnTitle();
                    // read model.name
                    modelName = model.getName();
                    // read model.mSystemTipsClick
                    modelMSystemTipsClick = model.getMSystemTipsClick();
                    // read model.bottomTips
                    modelBottomTips = model.getBottomTips();
                    // read model.showBottomTips
                    modelShowBottomTips = model.getShowBottomTips();
                    // read model.buyClick
                    modelBuyClick = model.getBuyClick();
                    // read model.rxUrlIsUrl()
                    modelRxUrlIs = model.rxUrlIsUrl();
                    // read model.systemTips
                    modelSystemTips = model.getSystemTips();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowSystemTips) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowBottomTips) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRxUrlIs) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.showBottomTips ? View.VISIBLE : View.GONE
                modelShowBottomTipsViewVISIBLEViewGONE1 = ((modelShowBottomTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.showSystemTips ? View.VISIBLE : View.GONE
                modelShowSystemTipsViewVISIBLEViewGONE1 = ((modelShowSystemTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.rxUrlIsUrl() ? View.VISIBLE : View.GONE
                modelRxUrlIsViewVISIBLEViewGONE1 = ((modelRxUrlIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.rxUrlIsUrl() ? View.VISIBLE : View.GONE
                modelRxUrlIsViewVISIBLEViewGONE = ((modelRxUrlIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 covers both a new model and a full invalidate. Example: showSystemTips true
            // and showBottomTips false give tvSystemTip VISIBLE and tvBottomTip GONE, and
            // rxUrlIsUrl false hides both mboundView5 and mboundView6.
            this.hpBuyBtn.setOnClickListener(modelBuyClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hpBuyBtn, modelMBtnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            // Both views follow the same rxUrlIsUrl value, so they are shown or hidden together.
            this.mboundView5.setVisibility(modelRxUrlIsViewVISIBLEViewGONE1);
            this.mboundView6.setVisibility(modelRxUrlIsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomTip, modelBottomTips);
            this.tvBottomTip.setVisibility(modelShowBottomTipsViewVISIBLEViewGONE1);
            // The system tip text is a Spanned, so any styling it carries reaches the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSystemTip, modelSystemTips);
            this.tvSystemTip.setOnClickListener(modelMSystemTipsClick);
            this.tvSystemTip.setVisibility(modelShowSystemTipsViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full invalidate sets 0x2, so this listener is installed once. A later
            // setModel needs no re-install because the callback reads mModel at click time.
            this.mboundView6.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            com.galmenix.app.patient.module.card.viewModel.CardDrugVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.goRxUrl()
        boolean modelGoRxUrl = false;



        // sourceId is not checked because this layout registers a single callback, with id 1.
        // goRxUrl runs only when the model is non-null, so a click before setModel or after
        // setModel(null) does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            modelGoRxUrl = true;
        }
        if (modelGoRxUrl) {

            model.goRxUrl();
        }
    }
}
