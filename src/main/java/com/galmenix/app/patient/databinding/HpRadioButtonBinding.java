package com.galmenix.app.patient.databinding;
// SCRATCH (login helper, not committed): compile-only; the binding helper owns this class.
import android.view.View; import android.widget.TextView; import androidx.databinding.ViewDataBinding;
public abstract class HpRadioButtonBinding extends ViewDataBinding {
  public final TextView check1; public final TextView check2;
  protected HpRadioButtonBinding(Object c, View r, int n, TextView a, TextView b) { super(c, r, n); check1 = a; check2 = b; }
}
