package com.galmenix.app.patient.databinding;
// SCRATCH (login helper, not committed): compile-only; the binding helper owns this class.
import android.view.View; import android.widget.TextView; import androidx.databinding.ViewDataBinding;
public abstract class ActivitySuperAlertLayoutBinding extends ViewDataBinding {
  public final View hhCloseBtn; public final TextView hhTips;
  protected ActivitySuperAlertLayoutBinding(Object c, View r, int n, View hhCloseBtn, TextView hhTips) { super(c, r, n); this.hhCloseBtn = hhCloseBtn; this.hhTips = hhTips; }
}
