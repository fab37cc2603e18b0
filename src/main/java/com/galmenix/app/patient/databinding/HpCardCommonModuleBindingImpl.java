/*
 * Keeps the views of hp_card_common_module in step with a CardCommon. setModel stores the model,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and, if any were set, copies four strings and three visibility flags from the model.
 * Views are located once in the constructor, and nothing observes the model. A changed model
 * therefore shows only after setModel or invalidateAll is called again.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardCommonModuleBindingImpl extends HpCardCommonModuleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only main_content is looked up by id, landing in slot 5. Slots 1 to 4 hold the text
        // views the layout marks for binding, and slot 0 holds the root.
        sViewsWithIds.put(R.id.main_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundContent1;
    @NonNull
    private final android.widget.TextView mboundContent2;
    @NonNull
    private final android.widget.TextView mboundContent3;
    @NonNull
    private final android.widget.TextView mboundBottomTitle;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardCommonModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four text views at 1 to 4 and main_content at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HpCardCommonModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundContent1 = (android.widget.TextView) bindings[1];
        this.mboundContent1.setTag(null);
        this.mboundContent2 = (android.widget.TextView) bindings[2];
        this.mboundContent2.setTag(null);
        this.mboundContent3 = (android.widget.TextView) bindings[3];
        this.mboundContent3.setTag(null);
        this.mboundBottomTitle = (android.widget.TextView) bindings[4];
        this.mboundBottomTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even if setModel never runs.
        // With no model the texts become null and content2, content3 and the bottom title are
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 asks for a full rebind and replaces any bits already pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each setModel or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the same id setModel notifies. Any other id is left alone and reported as not
        // set.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.CardCommon) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.CardCommon Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in 0x2 so a pending 0x1 survives. On a fresh binding the flags become 0x1 | 0x2
            // = 0x3, and one executeBindings pass covers both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a setModel that arrives during the pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.CardCommon model = mModel;
        // Any nonzero value rebinds every view; the individual bits are not told apart.
        if (dirtyFlags != 0) {
            java.lang.String content1 = null;
            java.lang.String content2 = null;
            java.lang.String content3 = null;
            java.lang.String bottomTitle = null;
            boolean haveContent2 = false;
            boolean haveContent3 = false;
            boolean showDetail = false;
            // A null model leaves all strings null and all three flags false.
            if (model != null) {
                content1 = model.getContent1();
                content2 = model.getContent2();
                content3 = model.getContent3();
                bottomTitle = model.getBottomTitle();
                haveContent2 = model.getHaveContent2();
                haveContent3 = model.getHaveContent3();
                showDetail = model.getShowDetail();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundContent1, content1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundContent2, content2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundContent3, content3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundBottomTitle, bottomTitle);
            // GONE rather than INVISIBLE, so absent lines take no space. This binding never
            // changes content1's visibility.
            this.mboundContent2.setVisibility(haveContent2 ? View.VISIBLE : View.GONE);
            this.mboundContent3.setVisibility(haveContent3 ? View.VISIBLE : View.GONE);
            this.mboundBottomTitle.setVisibility(showDetail ? View.VISIBLE : View.GONE);
        }
    }
}
