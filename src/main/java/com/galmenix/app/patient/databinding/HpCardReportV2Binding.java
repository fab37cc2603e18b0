/*
 * Typed entry to the hp_card_report_v2 layout, holding the ReportV2VM it shows. The static inflate
 * and bind methods return the binding for that layout id. The subclass's setModel stores the model
 * and schedules the cover, texts and tap listener to be applied.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.viewModel.ReportV2VM;

/**
 * Binding for hp_card_report_v2: a report card with its cover image, title and "name | time"
 * line; a tap opens the report.
 */
public abstract class HpCardReportV2Binding extends ViewDataBinding {
  /**
   * Exposed for direct access; the subclass also passes it to loadImage on each rebind.
   */
  @NonNull
  public final ImageView cover;

  /**
   * Null until setModel runs. Once set, the subclass reads getData() from it on every rebind.
   */
  @Bindable
  protected ReportV2VM mModel;

  protected HpCardReportV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  public abstract void setModel(@Nullable ReportV2VM model);

  @Nullable
  public ReportV2VM getModel() {
    return mModel;
  }

  @NonNull
  public static HpCardReportV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardReportV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpCardReportV2Binding>inflateInternal(inflater, R.layout.hp_card_report_v2, root, attachToRoot, component);
  }

  @NonNull
  public static HpCardReportV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpCardReportV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A parentless inflate, so the root comes back detached.
    return ViewDataBinding.<HpCardReportV2Binding>inflateInternal(inflater, R.layout.hp_card_report_v2, null, false, component);
  }

  public static HpCardReportV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpCardReportV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from hp_card_report_v2 for the cast to hold.
    return (HpCardReportV2Binding)bind(component, view, R.layout.hp_card_report_v2);
  }
}
