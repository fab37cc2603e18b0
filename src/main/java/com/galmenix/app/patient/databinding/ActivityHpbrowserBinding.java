package com.galmenix.app.patient.databinding;
// SCRATCH (login helper, not committed): compile-only; the binding helper owns this class.
import android.view.View; import android.widget.ProgressBar; import android.widget.TextView; import androidx.appcompat.widget.Toolbar; import androidx.databinding.ViewDataBinding;
import com.galmenix.android.uikit.satusView.ProgressRelativeLayout; import com.galmenix.app.patient.module.js.HPJsBridge;
public abstract class ActivityHpbrowserBinding extends ViewDataBinding {
  public final ProgressRelativeLayout status; public final TextView title; public final Toolbar toolbar; public final TextView translate; public final HPJsBridge webView; public final ProgressBar webviewProgressbar;
  protected ActivityHpbrowserBinding(Object c, View r, int n, ProgressRelativeLayout s, TextView ti, Toolbar t, TextView tr, HPJsBridge w, ProgressBar p) { super(c, r, n); status = s; title = ti; toolbar = t; translate = tr; webView = w; webviewProgressbar = p; }
}
