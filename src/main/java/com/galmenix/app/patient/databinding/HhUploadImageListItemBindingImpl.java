/*
 * Binds an UploadViewModel to an upload list item: progress drives a progress bar and its
 * visibility, edit toggles the selection checkbox, and error toggles the error tips panel. Each
 * observable sits in its own listener slot (0 progress, 1 edit, 2 error, 3 the model), and a
 * change in a slot sets the matching dirty bit through onFieldChange. executeBindings takes a
 * snapshot of mDirtyFlags and clears it under the lock, re-reads only the parts whose bits are
 * set, and writes only the affected views. setViewModel sets 0x8, which lies in every mask, so
 * swapping the model refreshes all three view groups.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HhUploadImageListItemBindingImpl extends HhUploadImageListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are not listed: the progress bar, tips panel and checkbox are found by
        // mapBindings through their binding tags, which are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 4);
        sViewsWithIds.put(R.id.error_bg, 5);
        sViewsWithIds.put(R.id.error_icon, 6);
        sViewsWithIds.put(R.id.iv_upload_video_icon, 7);
    }
    @NonNull
    private final com.galmenix.android.uikit.widget.HHSquareLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public HhUploadImageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HhUploadImageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves listener slots 0 to 3 for the updateRegistration
        // calls.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        // Tags are cleared only on views found by binding tag; the error background and the icons
        // are found by id and keep their tags.
        this.hhUploadErrorTips.setTag(null);
        this.hhUploadSelect.setTag(null);
        this.mboundView0 = (com.galmenix.android.uikit.widget.HHSquareLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which reads every part of the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in masks 0x19, 0x1a and 0x1c, so a full invalidate recomputes and
                // rewrites progress, edit and error views.
                mDirtyFlags = 0x10L;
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
        // Variable id 4 is the only one accepted; any other id returns false so the caller knows
        // it was not handled.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel ViewModel) {
        // Moves listener slot 3 to the new model before storing it, so a whole-object change on
        // that model later marks 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces the change of bindable property id 4, the same id setVariable accepts, to
        // observers of this binding.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0, 1 and 2 in executeBindings and 3
        // in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        // Only fieldId 0, a whole-object change, counts; ObservableInt.set reports that id, so
        // each new progress value marks 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEdit(androidx.databinding.ObservableBoolean ViewModelEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel ViewModel, int fieldId) {
        // A change to a single bindable property of the model returns false and triggers no
        // refresh; only a whole-object change marks 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting under the lock means a change that arrives while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressGet100ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableInt viewModelProgress = null;
        boolean viewModelEdit = false;
        androidx.databinding.ObservableBoolean viewModelEdit1 = null;
        boolean viewModelError = false;
        androidx.databinding.ObservableBoolean viewModelError1 = null;
        int viewModelProgressGet = 0;
        boolean viewModelProgressGet100 = false;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        int viewModelEditViewVISIBLEViewGONE = 0;
        com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel viewModel = mViewModel;

        // 0x1f covers bits 0 to 4; if none is set, nothing is read and the write blocks below are
        // skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is progress, model or full invalidate; progress.set(40) sets only 0x1, so only
            // this block and the progress bar writes run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Re-registers slot 0 on each pass, so the listener follows a new progress
                    // object after a model swap; a null model registers null here.
                    updateRegistration(0, viewModelProgress);


                    // With no model or no progress field the value stays 0, so the bar shows 0 and
                    // stays visible.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }


                    // read viewModel.progress.get() == 100
                    viewModelProgressGet100 = (viewModelProgressGet) == (100);
                // Bits 0x40 and 0x20 only record the branch in the local copy and are not read by
                // any later mask.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelProgressGet100) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.progress.get() == 100 ? View.GONE : View.VISIBLE
                    viewModelProgressGet100ViewGONEViewVISIBLE = viewModelProgressGet100 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x1a is edit, model or full invalidate; a null model or edit field leaves the value
            // false, so the checkbox is GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.edit
                        viewModelEdit1 = viewModel.edit;
                    }
                    updateRegistration(1, viewModelEdit1);


                    if (viewModelEdit1 != null) {
                        // read viewModel.edit.get()
                        viewModelEdit = viewModelEdit1.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEdit) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.edit.get() ? View.VISIBLE : View.GONE
                    viewModelEditViewVISIBLEViewGONE = viewModelEdit ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1c is error, model or full invalidate; a null model or error field leaves the
            // value false, so the tips panel is GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError1 = viewModel.error;
                    }
                    updateRegistration(2, viewModelError1);


                    if (viewModelError1 != null) {
                        // read viewModel.error.get()
                        viewModelError = viewModelError1.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelError) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.error.get() ? View.VISIBLE : View.GONE
                    viewModelErrorViewVISIBLEViewGONE = viewModelError ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Each view write uses the same mask as the read block that feeds it, so a view is touched
        // only when its value was recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.hhUploadErrorTips.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.hhUploadSelect.setVisibility(viewModelEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The value is set before visibility, so at 100 the bar receives the final value and
            // then hides.
            this.mboundView1.setProgress(viewModelProgressGet);
            this.mboundView1.setVisibility(viewModelProgressGet100ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.edit
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.progress.get() == 100 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.progress.get() == 100 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.edit.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.edit.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.error.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
