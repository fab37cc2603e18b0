/*
 * Declares the binding for the records_photo_view layout. It holds three ThumbnailView references,
 * pdfThumbnail, thumbnail and videoThumbnail, plus the bound PhotoViewModel. Every static factory
 * passes this layout id to the androidx data binding helpers, which build the concrete binding
 * that fills the fields through the protected constructor. setViewModel is left to that subclass,
 * and getViewModel only reads back what it stored.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.medicRecords.widget.PhotoViewModel;
import com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailView;

public abstract class RecordsPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ThumbnailView pdfThumbnail;

  @NonNull
  public final ThumbnailView thumbnail;

  @NonNull
  public final ThumbnailView videoThumbnail;

  @Bindable
  protected PhotoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; each view is stored
   * in the field of the same name.
   */
  protected RecordsPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThumbnailView pdfThumbnail, ThumbnailView thumbnail, ThumbnailView videoThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfThumbnail = pdfThumbnail;
    this.thumbnail = thumbnail;
    this.videoThumbnail = videoThumbnail;
  }

  public abstract void setViewModel(@Nullable PhotoViewModel viewModel);

  @Nullable
  public PhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecordsPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordsPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<RecordsPhotoViewBinding>inflateInternal(inflater, R.layout.records_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecordsPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordsPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<RecordsPhotoViewBinding>inflateInternal(inflater, R.layout.records_photo_view, null, false, component);
  }

  public static RecordsPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordsPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated from this layout; the layout id tells the library
    // which binding to build.
    return (RecordsPhotoViewBinding)bind(component, view, R.layout.records_photo_view);
  }
}
