package com.galmenix.app.patient.databinding;
// SCRATCH (login helper, not committed): compile-only; the binding helper owns this class.
import android.view.View; import android.widget.TextView; import androidx.databinding.ViewDataBinding;
public abstract class HpLaunchViewBinding extends ViewDataBinding {
  public final View isInTest; public final TextView companyName;
  protected HpLaunchViewBinding(Object c, View r, int n, TextView companyName, View isInTest) { super(c, r, n); this.companyName = companyName; this.isInTest = isInTest; }
}
