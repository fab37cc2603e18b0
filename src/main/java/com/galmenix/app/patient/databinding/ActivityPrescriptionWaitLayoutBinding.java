/*
 * Declares the prescription wait screen binding. It holds the included toolbar binding and the
 * HHLoadingSpin, both final and set once by the subclass constructor in that order. It declares no
 * static inflate or bind helpers.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.uikit.HHLoadingSpin;

/**
 * Binding for activity_prescription_wait_layout: the toolbar and the wait animation.
 */
public abstract class ActivityPrescriptionWaitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  @NonNull
  public final HHLoadingSpin wait;

  protected ActivityPrescriptionWaitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HpBindSystemToolbarBinding toolbarLayout, HHLoadingSpin wait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.wait = wait;
  }
}
