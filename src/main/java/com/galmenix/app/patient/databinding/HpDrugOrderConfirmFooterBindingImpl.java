/*
 * Fills a column of price rows from one OrderPriceInfo. setViewModel or setVariable with id 4
 * stores the model, sets a dirty bit, notifies listeners and schedules a rebind. executeBindings
 * then writes every text, visibility and click listener in one pass. The fourteen views are found
 * through their binding tags rather than by id, and all tags are cleared once the binding is
 * built.
 */
package com.galmenix.app.patient.databinding;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmenix.app.patient.module.drug.viewModel.OrderPriceInfo;

/**
 * The price rows bind once per view model: OrderPriceInfo holds plain fields, nothing observable.
 */
public class HpDrugOrderConfirmFooterBindingImpl extends HpDrugOrderConfirmFooterBinding {
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    // dirty flags: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HpDrugOrderConfirmFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both the include table and the id map are null, so all fourteen views, root included,
        // are located by their layout tags into slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }
    private HpDrugOrderConfirmFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView13 = (TextView) bindings[13];
        // Clears the binding tag on every mapped view, the root included, once all fields have
        // been assigned.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // the original transport price is shown struck through
        this.mboundView2.setPaintFlags(this.mboundView2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // executeBindings rewrites every view whatever bits are set, so any nonzero value here
            // gives a full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, invalidateAll or setViewModel until the next
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // The cast throws ClassCastException if the value for id 4 is not an OrderPriceInfo;
            // null passes and empties the rows.
            setViewModel((OrderPriceInfo) variable);
            return true;
        }
        // Any other id is refused, so an outer binding or caller can tell that this binding does
        // not hold that variable.
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderPriceInfo ViewModel) {
        // The model is stored before the flag is raised so that a pass triggered by the flag reads
        // the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners for property 4 on this binding about the change; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the local field count is 0, so field changes
        // never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before reading the model; a setViewModel that arrives during the
            // pass sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        OrderPriceInfo viewModel = mViewModel;
        // a missing view model leaves every row empty and the optional rows hidden
        boolean hasModel = viewModel != null;
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so repeated
        // passes with the same model leave the views untouched.
        TextViewBindingAdapter.setText(this.mboundView1, hasModel ? viewModel.getTotal() : null);
        TextViewBindingAdapter.setText(this.mboundView2, hasModel ? viewModel.getThirdOrg() : null);
        // The && short-circuits, so getShowThirdOrg is never called on a null model. A model that
        // returns false hides mboundView2 but still sets its text on the line above.
        this.mboundView2.setVisibility(hasModel && viewModel.getShowThirdOrg() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView3, hasModel ? viewModel.getThird() : null);
        // Visibility and text are independent. With getShowDisCount false, mboundView4 is GONE
        // while mboundView5 and mboundView6 still get their strings.
        this.mboundView4.setVisibility(hasModel && viewModel.getShowDisCount() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView5, hasModel ? viewModel.getDrugReducedPriceDesc() : null);
        TextViewBindingAdapter.setText(this.mboundView6, hasModel ? viewModel.getDisCount() : null);
        this.mboundView7.setVisibility(hasModel && viewModel.getShowDeduction() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView8, hasModel ? viewModel.getDeductionAllCount() : null);
        TextViewBindingAdapter.setText(this.mboundView9, hasModel ? viewModel.getHhUse() : null);
        TextViewBindingAdapter.setText(this.mboundView10, hasModel ? viewModel.getHhAll() : null);
        this.mboundView10.setVisibility(hasModel && viewModel.getShowHedou() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.mboundView11, hasModel ? viewModel.getFreeRatio() : null);
        this.mboundView11.setVisibility(hasModel && viewModel.getShowFreeRation() ? View.VISIBLE : View.GONE);
        // A null model sets a null listener, which clears any listener left from an earlier model.
        this.mboundView12.setOnClickListener(hasModel ? viewModel.getOnRuleClick() : null);
        TextViewBindingAdapter.setText(this.mboundView13, hasModel ? viewModel.getAll() : null);
    }
}
