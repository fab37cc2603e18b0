/*
 * Renders a ReportV2VM into hp_card_report_v2. executeBindings reads the image string and title
 * from the model's data object, the second line from getContent and the listener from getOnClick.
 * It applies them to the cover, the two text views and the root. setModel and invalidateAll set
 * dirty bits and request a rebind, and the pass consumes the bits under the lock. The model is not
 * observed, so updates need another setModel.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class HpCardReportV2BindingImpl extends HpCardReportV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four, the cover included, are found in mapBindings by
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundTitle;
    @NonNull
    private final android.widget.TextView mboundContent;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpCardReportV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HpCardReportV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cover in slot 1 goes up to the base class's public field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundTitle = (android.widget.TextView) bindings[2];
        this.mboundTitle.setTag(null);
        this.mboundContent = (android.widget.TextView) bindings[3];
        this.mboundContent.setTag(null);
        // The cover was also found by tag, so its tag is cleared too.
        this.cover.setTag(null);
        setRootTag(root);
        // Queues the first pass. Without a model it hands null to loadImage and clears the texts
        // and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 maps to the model.
        if (3 == variableId) {
            setModel((com.galmenix.app.patient.module.card.viewModel.ReportV2VM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmenix.app.patient.module.card.viewModel.ReportV2VM Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed, so a pending full pass is kept: 0x1 | 0x2 = 0x3.
            mDirtyFlags |= 0x2L;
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
            // A locked snapshot and reset; a setModel during the pass starts a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.card.viewModel.ReportV2VM model = mModel;
        if (dirtyFlags != 0) {
            java.lang.String img = null;
            java.lang.String title = null;
            java.lang.String content = null;
            android.view.View.OnClickListener click = null;
            if (model != null) {
                // getData() must return non-null for any model set here, since its img and title
                // fields are read directly.
                img = model.getData().img;
                title = model.getData().title;
                content = model.getContent();
                click = model.getOnClick();
            }
            // BindingAdapterKt.loadImage receives the string as is, null included.
            com.galmenix.app.patient.module.card.BindingAdapterKt.loadImage(this.cover, img);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundContent, content);
            // A null listener removes any earlier one.
            this.mboundView0.setOnClickListener(click);
        }
    }
}
