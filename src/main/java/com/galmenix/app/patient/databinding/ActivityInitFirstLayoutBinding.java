package com.galmenix.app.patient.databinding;
// SCRATCH (login helper, not committed): compile-only; the binding helper owns this class.
import android.view.View; import androidx.appcompat.widget.Toolbar; import androidx.databinding.ViewDataBinding;
import com.galmenix.app.patient.module.user.init.InitInfoViewModel; import com.galmenix.app.patient.uikit.widget.radio.RadioButton;
public abstract class ActivityInitFirstLayoutBinding extends ViewDataBinding {
  public final RadioButton sexCheck; public final Toolbar toolbar;
  protected ActivityInitFirstLayoutBinding(Object c, View r, int n, RadioButton s, Toolbar t) { super(c, r, n); sexCheck = s; toolbar = t; }
  public abstract void setViewModel(InitInfoViewModel viewModel);
}
