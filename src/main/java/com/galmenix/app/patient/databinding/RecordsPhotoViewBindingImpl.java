/*
 * Keeps a photo-record row in step with a PhotoViewModel: three ObservableBoolean flags on the
 * model decide whether each of the three ThumbnailView children is VISIBLE or GONE, and the
 * model's mPhotoClick listener is set on the ImageView. setViewModel and the onChange handlers
 * only OR bits into mDirtyFlags and ask for a rebind; executeBindings later takes those bits,
 * rereads just the parts they select and pushes the results to the views. Each observable is
 * registered under its own local field id (0 havePdf, 1 havePhotos, 2 the model, 3 haveVideo), and
 * that id picks the handler in onFieldChange and the dirty bit 1 << id.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordsPhotoViewBindingImpl extends RecordsPhotoViewBinding  {

    /**
     * Both stay null because the layout has no included layouts and no extra views looked up by
     * id, so mapBindings finds all five views through their binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives viewModel.mPhotoClick in executeBindings; the LinearLayout above is the layout
     * root.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * mapBindings walks root and returns an array of five views indexed by binding tag, which the
     * private constructor unpacks: 0 the root, 1 the image, 2 to 4 the thumbnails.
     */
    public RecordsPhotoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecordsPhotoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots (ids 0 to 3) that onFieldChange handles; the
        // three ThumbnailView entries go to the base class and are used below as pdfThumbnail,
        // thumbnail and videoThumbnail.
        super(bindingComponent, root, 4
            , (com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailView) bindings[3]
            , (com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailView) bindings[2]
            , (com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag that mapBindings has read is cleared, and setRootTag then points the root at
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.pdfThumbnail.setTag(null);
        this.thumbnail.setTag(null);
        this.videoThumbnail.setTag(null);
        setRootTag(root);
        // Schedules a first pass with everything dirty, so before any model is set all three
        // thumbnails are GONE and the image has no click listener.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x10, a bit found in every mask in executeBindings
     * (0x15, 0x16, 0x1c, 0x14), so the next pass recomputes every view; the first call, from the
     * constructor, overwrites the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change until the executeBindings pass that clears the flags; read under the
     * same lock the setters use.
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
     * Returns false for any other id so a caller setting variables generically can tell this
     * layout lacks it; a wrong type for id 4 fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.medicRecords.widget.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model as slot 2, which also drops the listener on any previous model, then
     * sets bit 0x4 so every block of executeBindings rereads the model's fields.
     * notifyPropertyChanged(4) tells listeners on this binding that the viewModel variable
     * changed, and requestRebind schedules the pass instead of running it now.
     */
    public void setViewModel(@Nullable com.galmenix.app.patient.medicRecords.widget.PhotoViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId changes; true means a rebind is
     * needed, and an id with no case returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHavePdf((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHavePhotos((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.galmenix.app.patient.medicRecords.widget.PhotoViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelHaveVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableBoolean reports when set, marks havePdf dirty with 0x1;
     * any other id is ignored.
     */
    private boolean onChangeViewModelHavePdf(androidx.databinding.ObservableBoolean ViewModelHavePdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHavePhotos(androidx.databinding.ObservableBoolean ViewModelHavePhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-model change (id 0) sets 0x4, which rereads all three flags and the click
     * listener; other property ids on the model return false.
     */
    private boolean onChangeViewModel(com.galmenix.app.patient.medicRecords.widget.PhotoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveVideo(androidx.databinding.ObservableBoolean ViewModelHaveVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives while views are
     * being written sets fresh bits and earns another pass instead of being lost; the rest works
     * on the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or one of its observables is null: each flag reads
        // false, so its view becomes GONE, and the click listener becomes null.
        int viewModelHavePdfViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHavePdf = null;
        android.view.View.OnClickListener viewModelMPhotoClick = null;
        int viewModelHaveVideoViewVISIBLEViewGONE = 0;
        com.galmenix.app.patient.medicRecords.widget.PhotoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHaveVideo = null;
        int viewModelHavePhotosViewVISIBLEViewGONE = 0;
        boolean viewModelHavePhotosGet = false;
        boolean viewModelHaveVideoGet = false;
        boolean viewModelHavePdfGet = false;
        androidx.databinding.ObservableBoolean viewModelHavePhotos = null;

        // 0x1f is the union of the five input bits; with none set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x15 = 0x10 (invalidate) | 0x4 (new model) | 0x1 (havePdf changed). Example:
                // only havePdf changed, flags 0x1, so this block runs while the havePhotos and
                // haveVideo blocks are skipped.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.havePdf
                            viewModelHavePdf = viewModel.havePdf;
                        }
                        // Registering slot 0 on each pass moves the listener to the current
                        // model's havePdf, or removes it when that is null.
                        updateRegistration(0, viewModelHavePdf);

                    if ((dirtyFlags & 0x15L) != 0) {
                        if(viewModelHavePdf != null) {
                            // read viewModel.havePdf.get()
                            viewModelHavePdfGet = viewModelHavePdf.get();
                        }        if((dirtyFlags & 0x15L) != 0) {
                            if(viewModelHavePdfGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // read viewModel.havePdf.get() ? View.VISIBLE : View.GONE
                        viewModelHavePdfViewVISIBLEViewGONE = ((viewModelHavePdfGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                // 0x16 joins bit 0x2 (havePhotos) with the invalidate and model bits; same read,
                // register and VISIBLE/GONE mapping as the PDF block.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.havePhotos
                            viewModelHavePhotos = viewModel.havePhotos;
                        }
                        updateRegistration(1, viewModelHavePhotos);

                    if ((dirtyFlags & 0x16L) != 0) {
                        if(viewModelHavePhotos != null) {
                            // read viewModel.havePhotos.get()
                            viewModelHavePhotosGet = viewModelHavePhotos.get();
                        }        if((dirtyFlags & 0x16L) != 0) {
                            if(viewModelHavePhotosGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // read viewModel.havePhotos.get() ? View.VISIBLE : View.GONE
                        viewModelHavePhotosViewVISIBLEViewGONE = ((viewModelHavePhotosGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                // 0x1c joins bit 0x8 (haveVideo) with the invalidate and model bits.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.haveVideo
                            viewModelHaveVideo = viewModel.haveVideo;
                        }
                        updateRegistration(3, viewModelHaveVideo);

                    if ((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelHaveVideo != null) {
                            // read viewModel.haveVideo.get()
                            viewModelHaveVideoGet = viewModelHaveVideo.get();
                        }        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelHaveVideoGet) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // read viewModel.haveVideo.get() ? View.VISIBLE : View.GONE
                        viewModelHaveVideoViewVISIBLEViewGONE = ((viewModelHaveVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                // mPhotoClick is not observed, so it is read only when the model is replaced or
                // everything is invalidated (0x14).
                if ((dirtyFlags & 0x14L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mPhotoClick
                        viewModelMPhotoClick = viewModel.mPhotoClick;
                    }
                }
        }
        // Each view is written only when one of its own bits is set, so a havePhotos change alone
        // touches just the thumbnail visibility.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setOnClickListener(viewModelMPhotoClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.pdfThumbnail.setVisibility(viewModelHavePdfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.thumbnail.setVisibility(viewModelHavePhotosViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.videoThumbnail.setVisibility(viewModelHaveVideoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
