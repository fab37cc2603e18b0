/*
 * Keeps the name field, the next button and the icon in step with RegisterViewModel. setViewModel,
 * or a change to the name observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the object lock and, if any were set,
 * rereads the name, the icon click and the next click from the model. Typing in the name field
 * flows the other way: an inverse binding listener writes the text into viewModel.mName, so the
 * field and the observable hold one value.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityRegisteLayoutBindingImpl extends ActivityRegisteLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are the views without binding expressions, mapped to their slots in the bindings
        // array: toolbar 3, content layout 4, icon 5. Slots 0 to 2 hold the root, the name field
        // and the next button, which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.hp_content_layout, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundName;
    @NonNull
    private final android.widget.Button mboundNext;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Typing into the name field writes the text back into viewModel.mName.
    private final androidx.databinding.InverseBindingListener mboundNameAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.galmenix.app.patient.module.user.viewModel.RegisterViewModel viewModel = mViewModel;
            // If the model or its name observable is null, the typed text is dropped.
            if (viewModel != null && viewModel.mName != null) {
                viewModel.mName.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundName));
            }
        }
    };

    public ActivityRegisteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRegisteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observable slot, which executeBindings fills through
        // updateRegistration(0, name).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundName = (android.widget.EditText) bindings[1];
        this.mboundName.setTag(null);
        this.mboundNext = (android.widget.Button) bindings[2];
        this.mboundNext.setTag(null);
        // From here on every text change in the field calls onChange, which pushes the text to the
        // model.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundName, null, null, null, mboundNameAndroidTextAttrChanged);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even before a view model is
        // set.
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
        // Only id 4 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.user.viewModel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.user.viewModel.RegisterViewModel ViewModel) {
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
            // The flags are cleared under the lock before any view is touched, so a change that
            // arrives during the pass sets fresh bits and leads to another rebind.
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.user.viewModel.RegisterViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            androidx.databinding.ObservableField<java.lang.String> name = null;
            android.view.View.OnClickListener iconClick = null;
            android.view.View.OnClickListener next = null;
            if (viewModel != null) {
                name = viewModel.mName;
                iconClick = viewModel.mIconClick;
                next = viewModel.mNextClick;
            }
            // Moves the listener onto the current observable: a new model's name replaces the old
            // registration, and null removes it.
            updateRegistration(0, name);
            // When the text came from the field itself, setText finds it unchanged and leaves the
            // field as it is, so typing does not loop back through the observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundName, name != null ? name.get() : null);
            this.icon.setOnClickListener(iconClick);
            this.mboundNext.setOnClickListener(next);
        }
    }
}
