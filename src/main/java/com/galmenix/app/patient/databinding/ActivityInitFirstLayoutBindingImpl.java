/*
 * Binds an InitInfoViewModel to the first profile screen. The constructor finds the views once and
 * schedules a pass. setViewModel, and changes to the birthday text or the birthday flag, raise
 * bits in mDirtyFlags and schedule another pass. executeBindings takes and clears those bits,
 * rereads the model's fields, writes the birthday text and its colour, and attaches the date
 * picker and next handlers. Any set bit triggers the full pass.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityInitFirstLayoutBindingImpl extends ActivityInitFirstLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 4 and 5, after the root and the three bound
        // views.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.sex_check, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundBirthdayLayout;
    @NonNull
    private final android.widget.TextView mboundBirthday;
    @NonNull
    private final android.widget.Button mboundNext;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInitFirstLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, birthday row 1, birthday text 2, next button 3, toolbar 4 and radio
        // button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInitFirstLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.galmenix.app.patient.uikit.widget.radio.RadioButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundBirthdayLayout = (android.widget.LinearLayout) bindings[1];
        this.mboundBirthdayLayout.setTag(null);
        this.mboundBirthday = (android.widget.TextView) bindings[2];
        this.mboundBirthday.setTag(null);
        this.mboundNext = (android.widget.Button) bindings[3];
        this.mboundNext.setTag(null);
        setRootTag(root);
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
        // Id 4 is routed to setViewModel; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.user.init.InitInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.user.init.InitInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every registered observable rereads the whole layout when its value changes.
        if (fieldId == com.galmenix.app.patient.BR._all) {
            synchronized(this) {
                // Marks the change so the next pass rereads both birthday fields; returning true
                // schedules that pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and cleared under the lock, a change during the pass sets
            // new bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.user.init.InitInfoViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            androidx.databinding.ObservableField<java.lang.String> birthday = null;
            androidx.databinding.ObservableBoolean haveBirthday = null;
            android.view.View.OnClickListener datePicker = null;
            android.view.View.OnClickListener next = null;
            if (viewModel != null) {
                // The model's fields are read directly; a field swapped for a new observable is
                // only picked up, and registered, on the next pass.
                birthday = viewModel.mBirthday;
                haveBirthday = viewModel.haveBirthday;
                datePicker = viewModel.mDatePicker;
                next = viewModel.mInitClick;
            }
            // Slot 0 follows the birthday text and slot 1 the flag; with no model, both are
            // unregistered.
            updateRegistration(0, birthday);
            updateRegistration(1, haveBirthday);
            boolean picked = haveBirthday != null && haveBirthday.get();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundBirthday, birthday != null ? birthday.get() : null);
            // The colour follows the flag, not the text: haveBirthday true gives hp_name_color,
            // while false or no model gives hp_hint.
            this.mboundBirthday.setTextColor(getColorFromResource(this.mboundBirthday, picked ? R.color.hp_name_color : R.color.hp_hint));
            // The whole birthday row opens the date picker, not only the text.
            this.mboundBirthdayLayout.setOnClickListener(datePicker);
            this.mboundNext.setOnClickListener(next);
        }
    }
}
