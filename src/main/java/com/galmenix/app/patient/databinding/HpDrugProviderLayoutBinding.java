/*
 * Declares typed, final references to three views of a pharmacy row: the main content layout, the
 * time text and the recommend text. There is no layout variable, so callers fill these views
 * directly.
 */
package com.galmenix.app.patient.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for hp_drug_provider_layout: one pharmacy that can deliver the order.
 */
public abstract class HpDrugProviderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hpMainContent;

  @NonNull
  public final TextView hpProviderTime;

  @NonNull
  public final TextView hpRecommendLayout;

  /**
   * The three views arrive in the subclass's slot order 1 to 3, and each is assigned once.
   */
  protected HpDrugProviderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hpMainContent, TextView hpProviderTime, TextView hpRecommendLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpMainContent = hpMainContent;
    this.hpProviderTime = hpProviderTime;
    this.hpRecommendLayout = hpRecommendLayout;
  }
}
