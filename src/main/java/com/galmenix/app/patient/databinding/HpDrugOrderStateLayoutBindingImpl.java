/*
 * Binds an OrderStateVM onto a LinearLayout that holds three TextViews and a round button. The
 * title, description and time fields fill the text views, the showB2CLog flag sets the button's
 * visibility, and the model's click listener is set on the button. Each change is recorded as a
 * bit in mDirtyFlags: 0x1 to 0x8 stand for the four observable fields, 0x10 for the model itself
 * and 0x20 for a full invalidate. setViewModel and the observable callbacks set a bit and request
 * a rebind. executeBindings later takes and clears the bits, re-reads and re-registers only the
 * fields whose masks match, and then writes those views.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.drug.widget.OrderStateVM;

public class HpDrugOrderStateLayoutBindingImpl extends HpDrugOrderStateLayoutBinding  {

    /**
     * No included layouts are resolved, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the views listed here are found by resource id; the other bound views are found by the
     * binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content layout goes to slot 5 of the bindings array, which the private constructor
        // hands to the superclass.
        sViewsWithIds.put(R.id.hh_content_layout, 5);
    }
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll replaces the
     * value with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView desView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton logButton;

    public HpDrugOrderStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the tagged title, description, time and log views,
        // and 5 is the content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HpDrugOrderStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are the observable slots used by updateRegistration: 0 des, 1
        // showB2CLog, 2 title, 3 time and 4 the view model itself.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tag has done its work once the view sits in its slot, so it is cleared, and
        // the same is done for each bound view below.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.desView = (android.widget.TextView) bindings[2];
        this.desView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.logButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.logButton.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first executeBindings pass write every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x30, 0x31, 0x32, 0x34,
                // 0x38), so each block runs; plain assignment replaces any bits already pending.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes collapse into
        // one pass.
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
        // 4 is the only variable id this layout takes; any other id leaves the binding unchanged
        // and returns false.
        if (4 == variableId) {
            setViewModel((OrderStateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderStateVM ViewModel) {
        // Moves the change listener in local slot 4 from the old model to the new one, so a
        // notifyChange on the model lands in onChangeViewModel; a null model just drops the old
        // listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside every mask, so the next pass re-reads every field from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; true means a dirty bit
        // was set and a rebind is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowB2CLog((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((OrderStateVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDes(androidx.databinding.ObservableField<java.lang.String> ViewModelDes, int fieldId) {
        // Only fieldId 0, a change of the observable as a whole, counts; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only under mask 0x31, so only the description is re-read and
                    // written.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowB2CLog(androidx.databinding.ObservableBoolean ViewModelShowB2CLog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only under mask 0x32, which drives the log button's visibility
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls only under mask 0x34, the title block.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 falls only under mask 0x38, the time block.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OrderStateVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change of the model as a whole sets the same bit as setViewModel, so all
                    // fields are re-read.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowB2CLogGet = false;
        java.lang.String viewModelTitleGet = null;
        android.view.View.OnClickListener viewModelOnLogClick = null;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelDesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDes = null;
        // Working from one local reference keeps the whole pass on the same model even if
        // setViewModel runs meanwhile.
        OrderStateVM viewModel = mViewModel;
        int viewModelShowB2CLogViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowB2CLog = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;

        // 0x31 is the description bit plus the model and invalidate bits. For example, a title
        // change alone leaves 0x4, and 0x4 & 0x31 is 0, so this block is skipped.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.des
                    viewModelDes = viewModel.getDes();
                }
                // Registers slot 0 on the current field, or on null, which detaches the listener
                // from a field that is no longer reachable.
                updateRegistration(0, viewModelDes);


                if (viewModelDes != null) {
                    // read viewModel.des.get()
                    viewModelDesGet = viewModelDes.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showB2CLog
                    viewModelShowB2CLog = viewModel.getShowB2CLog();
                }
                updateRegistration(1, viewModelShowB2CLog);


                if (viewModelShowB2CLog != null) {
                    // read viewModel.showB2CLog.get()
                    viewModelShowB2CLogGet = viewModelShowB2CLog.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelShowB2CLogGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.showB2CLog.get() ? View.VISIBLE : View.GONE
                viewModelShowB2CLogViewVISIBLEViewGONE = ((viewModelShowB2CLogGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // onLogClick comes from a plain getter with no observable behind it, so the listener is
        // re-read only when the model is set or changed as a whole, or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onLogClick
                    viewModelOnLogClick = viewModel.getOnLogClick();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                updateRegistration(3, viewModelTime);


                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
        }
        // Views are written only after all values are read, each under the same mask as its read
        // block, so a skipped read never writes its default null.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desView, viewModelDesGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no model the listener is null, which removes any earlier click handler.
            this.logButton.setOnClickListener(viewModelOnLogClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The button is GONE whenever showB2CLog is false or unavailable, because the value
            // starts false and is replaced only when both the model and the field exist.
            this.logButton.setVisibility(viewModelShowB2CLogViewVISIBLEViewGONE);
        }
    }

}
