/*
 * Holds typed references to the drug-purchase confirmation views: three check boxes, a text label
 * and a RecordPhotoView. A subclass maps the inflated layout and passes each view to the
 * constructor. The constructor stores them in final fields, which callers read directly. There are
 * no bindable variables, so the fields are the only surface.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.medicRecords.widget.RecordPhotoView;

/**
 * Binding for hh_drug_buy_confirm_icd_layout: the diagnosis and the buyer's confirmations.
 */
public abstract class HhDrugBuyConfirmIcdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkUpload;

  @NonNull
  public final CheckBox confirmIcd;

  @NonNull
  public final TextView confirmIcdText;

  @NonNull
  public final CheckBox confirmTaboo;

  @NonNull
  public final RecordPhotoView record;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The views are stored without any check, so
   * a subclass must pass them in the parameter order shown or the fields will point at the wrong
   * widgets.
   */
  protected HhDrugBuyConfirmIcdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkUpload, CheckBox confirmIcd, TextView confirmIcdText, CheckBox confirmTaboo, RecordPhotoView record) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkUpload = checkUpload;
    this.confirmIcd = confirmIcd;
    this.confirmIcdText = confirmIcdText;
    this.confirmTaboo = confirmTaboo;
    this.record = record;
  }
}
