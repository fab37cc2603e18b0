/*
 * Drives a thumbnail tile from a ThumbnailViewModel: two ObservableBooleans show or hide the
 * bottom and center images, mError shows or hides two error views together, mProgress both fills
 * the ProgressBar and hides it once it equals 100, mCountStr becomes the TextView's text, and
 * mClick goes on the top image. Setters and onChange handlers only OR bits into mDirtyFlags and
 * request a rebind; executeBindings snapshots the bits, rereads only the sections they select and
 * writes the affected views. Local field ids 0 to 5 (mError, mProgress, haveBottom, haveCenter,
 * mCountStr, the model) tie each registered observable to its handler and its dirty bit 1 << id.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordsThumbnailViewBindingImpl extends RecordsThumbnailViewBinding  {

    /**
     * No included layouts and no extra id lookups, so all eight views come from their binding tags
     * in mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound to mProgress; mboundView6 and mboundView7 below share the mError visibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * mapBindings returns eight views indexed by binding tag: 0 the RelativeLayout root, 1 to 4
     * the base-class views, 5 to 7 the private fields.
     */
    public RecordsThumbnailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecordsThumbnailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots. The base constructor takes bottom, center,
        // text, top, so tags 1, 2, 4 and 3 land in that order.
        super(bindingComponent, root, 6
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
            );
        // Tags read by mapBindings are cleared from every bound view, and setRootTag then ties the
        // root to this binding.
        this.bottom.setTag(null);
        this.center.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.text.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Schedules a first pass with everything dirty; with no model yet progress reads 0, so the
        // bar stays VISIBLE, while both images and both error views are GONE, the text is null and
        // top has no listener.
        invalidateAll();
    }

    /**
     * Sets exactly 0x40, a bit contained in every section mask (0x60 through 0x70); the first
     * call, from the constructor, overwrites the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags; read under the setters' lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Other ids return false so generic callers can tell this layout lacks the variable; a wrong
     * type for id 4 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 5 watches the model object itself and replaces any earlier registration. Bit 0x20 is in
     * every section mask, so a new model rereads all five observables and mClick, re-registering
     * slots 0 to 4 against its fields, or dropping them when it is null. notifyPropertyChanged(4)
     * informs listeners on this binding; requestRebind only schedules the pass.
     */
    public void setViewModel(@Nullable com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes by slot id; each cast matches the type registered under that id in executeBindings,
     * e.g. slot 4 holds the ObservableField<String> mCountStr. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelHaveBottom((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHaveCenter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, reported when the ObservableBoolean is set, marks mError dirty (0x1).
     */
    private boolean onChangeViewModelMError(androidx.databinding.ObservableBoolean ViewModelMError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any value change reported as id 0 sets 0x2, not only one that reaches 100.
     */
    private boolean onChangeViewModelMProgress(androidx.databinding.ObservableInt ViewModelMProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveBottom(androidx.databinding.ObservableBoolean ViewModelHaveBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveCenter(androidx.databinding.ObservableBoolean ViewModelHaveCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new string in mCountStr sets 0x10, which reruns just the text section.
     */
    private boolean onChangeViewModelMCountStr(androidx.databinding.ObservableField<java.lang.String> ViewModelMCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-model change (id 0) sets 0x20 and rereads everything.
     */
    private boolean onChangeViewModel(com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so changes during the pass set new bits and
     * cause another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks when the model or an observable is null: booleans false, progress 0 and text
        // null.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHaveCenterGet = false;
        int viewModelHaveBottomViewVISIBLEViewGONE = 0;
        int viewModelHaveCenterViewVISIBLEViewGONE = 0;
        boolean viewModelMErrorGet = false;
        java.lang.String viewModelMCountStrGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMProgressGet = 0;
        int viewModelMErrorViewVISIBLEViewGONE = 0;
        com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMError = null;
        androidx.databinding.ObservableInt viewModelMProgress = null;
        boolean viewModelMProgressInt100 = false;
        int viewModelMProgressViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelMClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHaveBottomGet = false;
        androidx.databinding.ObservableBoolean viewModelHaveBottom = null;
        androidx.databinding.ObservableBoolean viewModelHaveCenter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCountStr = null;

        // 0x7f is the union of all seven input bits.
        if ((dirtyFlags & 0x7fL) != 0) {


                // mClick is a plain field, not observed, so it is read only for a new model (0x20)
                // or a full invalidate (0x40).
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mClick
                            viewModelMClick = viewModel.mClick;
                        }
                }

                // 0x61 = invalidate | model | mError changed (0x1).
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mError
                            viewModelMError = viewModel.mError;
                        }
                        // Registering slot 0 each pass follows the current model's mError, or
                        // unregisters when it is null.
                        updateRegistration(0, viewModelMError);

                    if ((dirtyFlags & 0x61L) != 0) {
                        if(viewModelMError != null) {
                            // read viewModel.mError.get()
                            viewModelMErrorGet = viewModelMError.get();
                        }        if((dirtyFlags & 0x61L) != 0) {
                            if(viewModelMErrorGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        // read viewModel.mError.get() ? View.VISIBLE : View.GONE
                        viewModelMErrorViewVISIBLEViewGONE = ((viewModelMErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                // 0x62 = invalidate | model | mProgress changed (0x2).
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mProgress
                            viewModelMProgress = viewModel.mProgress;
                        }
                        updateRegistration(1, viewModelMProgress);

                    // Only an exact 100 hides the bar: 57 gives progress 57 and VISIBLE, 100 gives
                    // GONE, and 101 or a null mProgress (read as 0) leaves it VISIBLE.
                    if ((dirtyFlags & 0x62L) != 0) {
                        if(viewModelMProgress != null) {
                            // read viewModel.mProgress.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelMProgressGet = viewModelMProgress.get();
                        }
                        // read viewModel.mProgress.get() == 100
                        viewModelMProgressInt100 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMProgressGet) == (100);
                        if((dirtyFlags & 0x62L) != 0) {
                            if(viewModelMProgressInt100) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // read viewModel.mProgress.get() == 100 ? View.GONE : View.VISIBLE
                        viewModelMProgressViewGONEViewVISIBLE = ((viewModelMProgressInt100) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }

                // 0x64 = invalidate | model | haveBottom changed (0x4); same read, register and
                // VISIBLE/GONE mapping as mError.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.haveBottom
                            viewModelHaveBottom = viewModel.haveBottom;
                        }
                        updateRegistration(2, viewModelHaveBottom);

                    if ((dirtyFlags & 0x64L) != 0) {
                        if(viewModelHaveBottom != null) {
                            // read viewModel.haveBottom.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelHaveBottomGet = viewModelHaveBottom.get();
                        }        if((dirtyFlags & 0x64L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelHaveBottomGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // read viewModel.haveBottom.get() ? View.VISIBLE : View.GONE
                        viewModelHaveBottomViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHaveBottomGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                // 0x68 = invalidate | model | haveCenter changed (0x8).
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.haveCenter
                            viewModelHaveCenter = viewModel.haveCenter;
                        }
                        updateRegistration(3, viewModelHaveCenter);

                    if ((dirtyFlags & 0x68L) != 0) {
                        if(viewModelHaveCenter != null) {
                            // read viewModel.haveCenter.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelHaveCenterGet = viewModelHaveCenter.get();
                        }        if((dirtyFlags & 0x68L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelHaveCenterGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // read viewModel.haveCenter.get() ? View.VISIBLE : View.GONE
                        viewModelHaveCenterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHaveCenterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                // 0x70 = invalidate | model | mCountStr changed (0x10); the string has no mapping
                // step, so a null model or field leaves the text null.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mCountStr
                        viewModelMCountStr = viewModel.mCountStr;
                    }
                    updateRegistration(4, viewModelMCountStr);


                    if (viewModelMCountStr != null) {
                        // read viewModel.mCountStr.get()
                        viewModelMCountStrGet = viewModelMCountStr.get();
                    }
                }
        }
        // Writes use the same masks as the reads, so flags 0x2 alone update only the ProgressBar's
        // value and visibility.
        if ((dirtyFlags & 0x64L) != 0) {

            this.bottom.setVisibility(viewModelHaveBottomViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.center.setVisibility(viewModelHaveCenterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The raw value is set even when the same pass hides the bar.
            this.mboundView5.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelMProgressGet);
            this.mboundView5.setVisibility(viewModelMProgressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both error views take one computed visibility, so they appear and disappear
            // together.
            this.mboundView6.setVisibility(viewModelMErrorViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelMErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Goes through TextViewBindingAdapter, which skips the write when the shown text
            // already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelMCountStrGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Only the top image gets the model's listener; a null model or mClick clears it.
            this.top.setOnClickListener(viewModelMClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
