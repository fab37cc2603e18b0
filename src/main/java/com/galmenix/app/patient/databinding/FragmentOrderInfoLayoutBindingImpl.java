/*
 * Binds the order-info form layout to an OrderDoctorVM in both directions. Observable fields of
 * the view model fill the tip text, the name and description boxes, the birthday text and its
 * colour, and the two sex radio buttons, and the view model also supplies two click handlers.
 * Edits typed into the name and description boxes are written back into the view model. Each
 * observable is registered under a local field id, and its change callback sets a matching bit in
 * mDirtyFlags. executeBindings later takes and clears those bits, re-reads only the affected
 * values, pushes them to the views and then binds the included toolbar.
 */
package com.galmenix.app.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.health.viewModel.OrderDoctorVM;

public class FragmentOrderInfoLayoutBindingImpl extends FragmentOrderInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the array built in the public constructor: 0 to 8 for tagged views, 9
        // for the included toolbar and 10 for the radio group found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root at index 0 holds one include, the toolbar layout, which mapBindings stores at
        // slot 9 as its own binding object.
        sIncludes.setIncludes(0, 
            new String[] {"hp_bind_system_toolbar"},
            new int[] {9},
            new int[] { R.layout.hp_bind_system_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The radio group has an id but no binding expression, so it is located by id and placed
        // in slot 10.
        sViewsWithIds.put(R.id.sex_radio_group, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Copies the current text of the name box (slot 2) into viewModel.getMName(); if the view
        // model or that field is null, the edit is dropped. Setting the field fires
        // onChangeViewModelMName, which sets bit 0x10, so the next executeBindings writes that
        // text back to the box.
        @Override
        public void onChange() {
            // Inverse of viewModel.getMName()
            //         is viewModel.getMName().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            OrderDoctorVM viewModel = mViewModel;
            // viewModel.getMName()
            androidx.databinding.ObservableField<java.lang.String> viewModelMName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMName() != null
            boolean viewModelMNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMName = viewModel.getMName();

                viewModelMNameJavaLangObjectNull = (viewModelMName) != (null);
                if (viewModelMNameJavaLangObjectNull) {




                    viewModelMName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        // Same path for the description box (slot 7) and viewModel.getMDes(), whose change sets
        // bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.getMDes()
            //         is viewModel.getMDes().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel
            OrderDoctorVM viewModel = mViewModel;
            // viewModel.getMDes()
            androidx.databinding.ObservableField<java.lang.String> viewModelMDes = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMDes() != null
            boolean viewModelMDesJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMDes = viewModel.getMDes();

                viewModelMDesJavaLangObjectNull = (viewModelMDes) != (null);
                if (viewModelMDesJavaLangObjectNull) {




                    viewModelMDes.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an 11-slot array with the tagged views, the radio group
     * found by id and the included toolbar binding, then hands it to the private constructor.
     */
    public FragmentOrderInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOrderInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local field ids, 0 to 8, match the observables that onFieldChange handles: the
        // toolbar, seven view-model fields and the view model itself. The slots cast here are the
        // submit button 8, the radio buttons 4 and 3, the radio group 10 and the toolbar 9.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[10]
            , (com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) bindings[9]
            );
        // Each view that came from a binding tag has that tag cleared once it is stored in a
        // field.
        this.hhSubmitBtn.setTag(null);
        // initialize
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.sexFemale.setTag(null);
        this.sexMale.setTag(null);
        // Links the included toolbar binding to this one; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings each forward to it as well.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, which also attaches the two text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x200 alone is enough, because every group mask in executeBindings contains it and
        // it is the only bit that attaches the text watchers. The assignment replaces any pending
        // bits instead of adding to them.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the included toolbar still has
        // pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4, the view model, is accepted; any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.health.viewModel.OrderDoctorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.health.viewModel.OrderDoctorVM ViewModel) {
        // Moves the listener from any previous view model to the new one under local id 8, so its
        // whole-object notifications reach onChangeViewModel; passing null just drops the
        // registration.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every view-model group mask, so a new view model refreshes all bound
            // values and both click handlers. The text watchers are not re-attached, since only
            // 0x200 does that.
            mDirtyFlags |= 0x100L;
        }
        // Property id 4 is the viewModel variable, so observers of this binding learn that the
        // view model was replaced before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding, so it must receive the same owner explicitly.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable to the handler for its local field id: 0 is
        // the toolbar, 1 to 7 are the view-model fields and 8 is the view model. Each handler
        // returns true only when it set a dirty bit, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHasBirthday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFemaleRadio((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMaleRadio((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelMTopTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((com.galmenix.app.patient.module.health.viewModel.OrderDoctorVM) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler has the same shape: a notification with field id 0 sets one bit in
     * mDirtyFlags under the lock and returns true, and any other id is ignored. The bits are 0x1
     * toolbar, 0x2 has-birthday flag, 0x4 female radio, 0x8 birthday text, 0x10 name, 0x20
     * description, 0x40 male radio, 0x80 top tips and 0x100 the view model.
     */
    private boolean onChangeToolbarLayout(com.galmenix.app.patient.databinding.HpBindSystemToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBirthday(androidx.databinding.ObservableBoolean ViewModelHasBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFemaleRadio(androidx.databinding.ObservableBoolean ViewModelFemaleRadio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBirthday(androidx.databinding.ObservableField<java.lang.String> ViewModelMBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMName(androidx.databinding.ObservableField<java.lang.String> ViewModelMName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMDes(androidx.databinding.ObservableField<java.lang.String> ViewModelMDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaleRadio(androidx.databinding.ObservableBoolean ViewModelMaleRadio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTopTips(androidx.databinding.ObservableField<java.lang.String> ViewModelMTopTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galmenix.app.patient.module.health.viewModel.OrderDoctorVM ViewModel, int fieldId) {
        // For the view model itself, id 0 sets bit 0x100, the same bit that setViewModel sets, so
        // a whole-object change re-reads every bound field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock, so a change that arrives while
        // views are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMBirthday = null;
        android.view.View.OnClickListener viewModelOnSubmit = null;
        androidx.databinding.ObservableBoolean viewModelHasBirthday = null;
        java.lang.String viewModelMName = null;
        com.galmenix.app.patient.module.health.viewModel.OrderDoctorVM viewModel = mViewModel;
        boolean viewModelMaleRadioGet = false;
        androidx.databinding.ObservableBoolean viewModelFemaleRadio = null;
        java.lang.String viewModelMTopTips = null;
        android.view.View.OnClickListener viewModelOnBirthdayClick = null;
        java.lang.String viewModelMDes = null;
        boolean viewModelFemaleRadioGet = false;
        int viewModelHasBirthdayViewR1dot5ColorBlack33ViewR1dot5ColorHint = 0;
        boolean viewModelHasBirthdayGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMName1 = null;
        androidx.databinding.ObservableBoolean viewModelMaleRadio = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMDes1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMBirthday1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTopTips1 = null;

        // 0x3fe covers bits 0x2 to 0x200, that is every bit except the toolbar's; when only the
        // toolbar is dirty, no view-model value is read.
        if ((dirtyFlags & 0x3feL) != 0) {


            // Each group re-reads one observable when its own bit, the view-model bit 0x100 or the
            // full bit 0x200 is set. For example, after a name edit dirtyFlags is 0x10: 0x10 &
            // 0x310 is non-zero and every other mask gives zero, so only the name is read and only
            // the name box is updated.
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMTopTips()
                    viewModelMTopTips1 = viewModel.getMTopTips();
                }
                // Registration is refreshed before the read because a new view model may return a
                // different observable; with a null view model, null is passed and the old
                // listener is dropped.
                updateRegistration(7, viewModelMTopTips1);


                if (viewModelMTopTips1 != null) {
                    // read viewModel.getMTopTips().get()
                    viewModelMTopTips = viewModelMTopTips1.get();
                }
            }
            // The click handlers have no observable of their own, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnSubmit()
                    viewModelOnSubmit = viewModel.getOnSubmit();
                    // read viewModel.getOnBirthdayClick()
                    viewModelOnBirthdayClick = viewModel.getOnBirthdayClick();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMName()
                    viewModelMName1 = viewModel.getMName();
                }
                updateRegistration(4, viewModelMName1);


                if (viewModelMName1 != null) {
                    // read viewModel.getMName().get()
                    viewModelMName = viewModelMName1.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMaleRadio()
                    viewModelMaleRadio = viewModel.getMaleRadio();
                }
                updateRegistration(6, viewModelMaleRadio);


                if (viewModelMaleRadio != null) {
                    // read viewModel.getMaleRadio().get()
                    viewModelMaleRadioGet = viewModelMaleRadio.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMDes()
                    viewModelMDes1 = viewModel.getMDes();
                }
                updateRegistration(5, viewModelMDes1);


                if (viewModelMDes1 != null) {
                    // read viewModel.getMDes().get()
                    viewModelMDes = viewModelMDes1.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFemaleRadio()
                    viewModelFemaleRadio = viewModel.getFemaleRadio();
                }
                updateRegistration(2, viewModelFemaleRadio);


                if (viewModelFemaleRadio != null) {
                    // read viewModel.getFemaleRadio().get()
                    viewModelFemaleRadioGet = viewModelFemaleRadio.get();
                }
            }
            // If the has-birthday flag is true, the birthday text uses the hp_black_33 colour,
            // otherwise hp_hint. With a null view model or flag the value stays false, so the hint
            // colour is used.
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasBirthday()
                    viewModelHasBirthday = viewModel.getHasBirthday();
                }
                updateRegistration(1, viewModelHasBirthday);


                if (viewModelHasBirthday != null) {
                    // read viewModel.getHasBirthday().get()
                    viewModelHasBirthdayGet = viewModelHasBirthday.get();
                }
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelHasBirthdayGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.getHasBirthday().get() ? @color/hp_black_33 : @color/hp_hint
                viewModelHasBirthdayViewR1dot5ColorBlack33ViewR1dot5ColorHint = ((viewModelHasBirthdayGet) ? (getColorFromResource(mboundView6, R.color.hp_black_33)) : (getColorFromResource(mboundView6, R.color.hp_hint)));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMBirthday()
                    viewModelMBirthday1 = viewModel.getMBirthday();
                }
                updateRegistration(3, viewModelMBirthday1);


                if (viewModelMBirthday1 != null) {
                    // read viewModel.getMBirthday().get()
                    viewModelMBirthday = viewModelMBirthday1.get();
                }
            }
        }
        // Views are written only after all values are read. When the view model is null, the
        // values stay null or false, so both click listeners are removed and both radio buttons
        // are unchecked.
        if ((dirtyFlags & 0x300L) != 0) {

            this.hhSubmitBtn.setOnClickListener(viewModelOnSubmit);
            this.mboundView5.setOnClickListener(viewModelOnBirthdayClick);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMTopTips);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMName);
        }
        // The watchers that drive the two inverse listeners are attached only on a full
        // invalidation, which the constructor triggers. Replacing the view model keeps the same
        // watchers, because each listener reads mViewModel at the moment of the edit.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView6.setTextColor(viewModelHasBirthdayViewR1dot5ColorBlack33ViewR1dot5ColorHint);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMBirthday);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMDes);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sexFemale, viewModelFemaleRadioGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sexMale, viewModelMaleRadioGet);
        }
        // The included toolbar is bound last on every pass, whatever bits were set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
