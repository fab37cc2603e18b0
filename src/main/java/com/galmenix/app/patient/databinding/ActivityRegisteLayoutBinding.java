package com.galmenix.app.patient.databinding;
// SCRATCH (login helper, not committed): compile-only; the binding helper owns this class.
import android.view.View; import android.widget.ImageView; import android.widget.LinearLayout; import androidx.appcompat.widget.Toolbar; import androidx.databinding.ViewDataBinding;
import com.galmenix.app.patient.module.user.viewModel.RegisterViewModel;
public abstract class ActivityRegisteLayoutBinding extends ViewDataBinding {
  public final LinearLayout hpContentLayout; public final ImageView icon; public final Toolbar toolbar;
  protected ActivityRegisteLayoutBinding(Object c, View r, int n, LinearLayout a, ImageView b, Toolbar t) { super(c, r, n); hpContentLayout = a; icon = b; toolbar = t; }
  public abstract void setViewModel(RegisterViewModel viewModel);
}
