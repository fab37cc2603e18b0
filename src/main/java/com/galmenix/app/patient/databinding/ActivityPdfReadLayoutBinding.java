/*
 * Declares the PDF reading screen binding, with its loading view, PDF view and included toolbar
 * binding, plus static factories for activity_pdf_read_layout. The overloads without a component
 * call the ones that take DataBindingUtil's default component. Those in turn hand the layout id to
 * inflateInternal or bind.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * Binding for activity_pdf_read_layout: a PDF page view with a loading view over it.
 */
public abstract class ActivityPdfReadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final QMUIEmptyView loadingView;

  @NonNull
  public final PDFView pdf;

  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  /**
   * The fields are final and set once here from views the subclass has located, so callers read
   * them directly instead of looking views up by id.
   */
  protected ActivityPdfReadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIEmptyView loadingView, PDFView pdf, HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.pdf = pdf;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityPdfReadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot as false returns the inflated tree without adding it to root, though
    // root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfReadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfReadLayoutBinding>inflateInternal(inflater, R.layout.activity_pdf_read_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfReadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works the same as inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityPdfReadLayoutBinding>inflateInternal(inflater, R.layout.activity_pdf_read_layout, null, false, component);
  }

  public static ActivityPdfReadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfReadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this on a view already inflated from this layout. The library looks up the binding class
    // by the layout id, and the result is cast to this type.
    return (ActivityPdfReadLayoutBinding)bind(component, view, R.layout.activity_pdf_read_layout);
  }
}
