/*
 * Binds a RecordViewModel to the record layout: isHiddenMic decides whether the mic icon is shown,
 * and mTips supplies the tips text. Listener slots are 0 isHiddenMic, 1 the model and 2 mTips;
 * their changes mark bits 0x1, 0x2 and 0x4, and invalidateAll uses 0x8. executeBindings takes a
 * snapshot of the dirty bits and clears them under the lock, then reads and writes only the groups
 * whose masks overlap that snapshot. The state image is looked up but has no expression, so this
 * binding never writes to it.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public class HpAudioRecordLayoutBindingImpl extends HpAudioRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only state is found by id; the root, mic and tips sit in slots 0 to 2 and are found
        // through their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.state, 3);
    }

    public HpAudioRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HpAudioRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves listener slots 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mic.setTag(null);
        this.record.setTag(null);
        this.tips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xb and 0xe, so a full invalidate refreshes the mic
                // visibility and the tips text.
                mDirtyFlags = 0x8L;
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
        // Variable id 4 is the only one accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.chat.chatkit.widget.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.chat.chatkit.widget.RecordViewModel ViewModel) {
        // Moves listener slot 1 to the new model before storing it, so a whole-object change on
        // that model marks 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces bindable property id 4, the same id setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateRegistration: 0 and 2 in executeBindings and 1 in
        // setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHiddenMic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galmenix.app.patient.module.chat.chatkit.widget.RecordViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHiddenMic(androidx.databinding.ObservableBoolean ViewModelIsHiddenMic, int fieldId) {
        // Only fieldId 0, a whole-object change, marks a bit and returns true to request a rebind;
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.chat.chatkit.widget.RecordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTips(androidx.databinding.ObservableField<java.lang.String> ViewModelMTips, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and resetting under the lock means changes arriving during the view writes
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsHiddenMicViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsHiddenMic = null;
        boolean viewModelIsHiddenMicGet = false;
        com.galmenix.app.patient.module.chat.chatkit.widget.RecordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTips = null;
        java.lang.String viewModelMTipsGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is isHiddenMic, model or full invalidate; a change to mTips alone skips this
            // block.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHiddenMic
                        viewModelIsHiddenMic = viewModel.isHiddenMic;
                    }
                    updateRegistration(0, viewModelIsHiddenMic);


                    // A null model or field leaves the value false, so the mic stays VISIBLE; a
                    // value of true gives GONE.
                    if (viewModelIsHiddenMic != null) {
                        // read viewModel.isHiddenMic.get()
                        viewModelIsHiddenMicGet = viewModelIsHiddenMic.get();
                    }
                // Bits 0x20 and 0x10 only record the branch in the local copy; no later mask reads
                // them.
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelIsHiddenMicGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.isHiddenMic.get() ? View.GONE : View.VISIBLE
                    viewModelIsHiddenMicViewGONEViewVISIBLE = viewModelIsHiddenMicGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xe is mTips, model or full invalidate; re-registering slot 2 lets the listener
            // follow a new tips object after a model swap.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTips
                        viewModelMTips = viewModel.mTips;
                    }
                    updateRegistration(2, viewModelMTips);


                    if (viewModelMTips != null) {
                        // read viewModel.mTips.get()
                        viewModelMTipsGet = viewModelMTips.get();
                    }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            this.mic.setVisibility(viewModelIsHiddenMicViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives null when there is no model, no tips field or no value set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, viewModelMTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHiddenMic
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.mTips
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isHiddenMic.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isHiddenMic.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
