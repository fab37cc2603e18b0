/*
 * Binds a CreateVM to the create-health-record screen and keeps the two in step. The constructor
 * finds the views once, hooks the description field so typed text flows back into the model, and
 * schedules a first pass. setViewModel, and changes in the DICOM, pathology and description
 * observables, raise bits in mDirtyFlags and schedule another pass. executeBindings takes and
 * clears those bits under the lock and, if any are set, rereads every value from the model, so the
 * bits decide only whether a pass runs, not which views it touches.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.app.patient.R;

public class ActivityCreateHealthLayoutBindingImpl extends ActivityCreateHealthLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take fixed slots after the seven bound
        // views, here 8 and 9, and the constructor hands these to the superclass.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.record, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundName;
    @NonNull
    private final android.widget.EditText mboundDescn;
    @NonNull
    private final android.widget.CheckBox mboundDicom;
    @NonNull
    private final android.widget.TextView mboundDicomHelp;
    @NonNull
    private final android.widget.CheckBox mboundPathology;
    @NonNull
    private final android.widget.TextView mboundPathologyHelp;
    @NonNull
    private final android.widget.Button mboundSubmit;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Typing into the description writes the text back into viewModel.diseaseDescn.
    private final androidx.databinding.InverseBindingListener mboundDescnAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the description field; while no model is set, the typed text
        // is not stored anywhere.
        @Override
        public void onChange() {
            com.galmenix.app.patient.module.health.viewModel.CreateVM viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getDiseaseDescn().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundDescn));
            }
        }
    };

    public ActivityCreateHealthLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: 0 is the root, 1 to 7 are the bound views, and 8 and 9 are
        // the toolbar and the photo view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCreateHealthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for the DICOM flag, 1 for the pathology flag and 2 for
        // the description, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (com.galmenix.app.patient.medicRecords.widget.RecordPhotoView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundName = (android.widget.TextView) bindings[1];
        this.mboundName.setTag(null);
        this.mboundDescn = (android.widget.EditText) bindings[2];
        this.mboundDescn.setTag(null);
        this.mboundDicom = (android.widget.CheckBox) bindings[3];
        this.mboundDicom.setTag(null);
        this.mboundDicomHelp = (android.widget.TextView) bindings[4];
        this.mboundDicomHelp.setTag(null);
        this.mboundPathology = (android.widget.CheckBox) bindings[5];
        this.mboundPathology.setTag(null);
        this.mboundPathologyHelp = (android.widget.TextView) bindings[6];
        this.mboundPathologyHelp.setTag(null);
        this.mboundSubmit = (android.widget.Button) bindings[7];
        this.mboundSubmit.setTag(null);
        // The before, on and after callbacks are null, so only the inverse listener runs, copying
        // the text into the model on each change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundDescn, null, null, null, mboundDescnAndroidTextAttrChanged);
        setRootTag(root);
        // Schedules the first pass; with no model it leaves empty text, unchecked boxes and hidden
        // help links.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; since any non-zero value triggers a full pass, dropping the
            // other bits loses nothing.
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
        // Id 4 is routed to setViewModel; any other id is reported as not handled and nothing is
        // stored.
        if (4 == variableId) {
            setViewModel((com.galmenix.app.patient.module.health.viewModel.CreateVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galmenix.app.patient.module.health.viewModel.CreateVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x1; setting a model makes them 0x3,
            // and the next pass reads 0x3 and resets them to 0.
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
            // Because the flags are copied and cleared under the lock, a change that arrives
            // during the pass sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galmenix.app.patient.module.health.viewModel.CreateVM viewModel = mViewModel;
        if (dirtyFlags != 0) {
            androidx.databinding.ObservableBoolean dicom = null;
            androidx.databinding.ObservableBoolean pathology = null;
            androidx.databinding.ObservableField<java.lang.String> descn = null;
            java.lang.String name = null;
            android.widget.CompoundButton.OnCheckedChangeListener onDicom = null;
            android.widget.CompoundButton.OnCheckedChangeListener onPathology = null;
            android.view.View.OnClickListener submit = null;
            android.view.View.OnClickListener dicomHelp = null;
            android.view.View.OnClickListener pathologyHelp = null;
            if (viewModel != null) {
                // The final copy lets the help-link lambdas call the model read for this pass; a
                // later pass installs new lambdas for a replaced model.
                final com.galmenix.app.patient.module.health.viewModel.CreateVM vm = viewModel;
                dicom = vm.getDicomDes();
                pathology = vm.getPathologyDes();
                descn = vm.getDiseaseDescn();
                name = vm.getName();
                onDicom = vm.getOnDicomCheck();
                onPathology = vm.getOnPathologyCheck();
                submit = vm.getOnSubmit();
                dicomHelp = v -> vm.dicomHelpClick();
                pathologyHelp = v -> vm.pathologyHelpClick();
            }
            // Moves each slot's listener onto the current observable, or removes it when the value
            // is null, so a replaced model stops driving these views.
            updateRegistration(0, dicom);
            updateRegistration(1, pathology);
            updateRegistration(2, descn);
            boolean dicomChecked = dicom != null && dicom.get();
            boolean pathologyChecked = pathology != null && pathology.get();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundName, name);
            // TextViewBindingAdapter.setText skips the write when the field already holds the same
            // text, so text that the inverse listener has just stored does not come back and reset
            // the edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundDescn, descn != null ? descn.get() : null);
            // The listener is attached before the checked state is applied, so a model value that
            // differs from the box reaches onDicom as a check change.
            this.mboundDicom.setOnCheckedChangeListener(onDicom);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundDicom, dicomChecked);
            this.mboundPathology.setOnCheckedChangeListener(onPathology);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundPathology, pathologyChecked);
            // uploading files for an order (isHealthCome) asks for files only
            int details = viewModel != null && viewModel.isHealthCome() ? View.GONE : View.VISIBLE;
            this.mboundName.setVisibility(details);
            this.mboundDescn.setVisibility(details);
            this.mboundDicom.setVisibility(details);
            this.mboundPathology.setVisibility(details);
            // Each help link shows only while its box is checked; with pathology true and DICOM
            // false, only the pathology link shows.
            this.mboundDicomHelp.setVisibility(dicomChecked ? View.VISIBLE : View.GONE);
            this.mboundDicomHelp.setOnClickListener(dicomHelp);
            this.mboundPathologyHelp.setVisibility(pathologyChecked ? View.VISIBLE : View.GONE);
            this.mboundPathologyHelp.setOnClickListener(pathologyHelp);
            this.mboundSubmit.setOnClickListener(submit);
        }
    }
}
