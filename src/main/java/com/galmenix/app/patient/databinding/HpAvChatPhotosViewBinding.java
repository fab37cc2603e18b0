/*
 * Declares the typed binding for the chat photo view: a cover ImageView and a bindable
 * ThumbnailViewModel whose setter a subclass supplies. The static inflate overloads lead to
 * inflateInternal with the hp_av_chat_photos_view layout, and bind wraps a view that is already
 * inflated. The shorter inflate and bind forms fill in DataBindingUtil's default component and
 * delegate to the deprecated forms. As a result each inflate ends in the same inflateInternal call
 * and each bind in the same base bind.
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

/**
 * Binding for hp_av_chat_photos_view.
 */
public abstract class HpAvChatPhotosViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cover;

  /**
   * Kept protected so the subclass setter can write it. getViewModel returns it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel mViewModel;

  protected HpAvChatPhotosViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  public abstract void setViewModel(@Nullable com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel viewModel);

  @Nullable
  public com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpAvChatPhotosViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpAvChatPhotosViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<HpAvChatPhotosViewBinding>inflateInternal(inflater, R.layout.hp_av_chat_photos_view, root, attachToRoot, component);
  }

  @NonNull
  public static HpAvChatPhotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpAvChatPhotosViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<HpAvChatPhotosViewBinding>inflateInternal(inflater, R.layout.hp_av_chat_photos_view, null, false, component);
  }

  public static HpAvChatPhotosViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpAvChatPhotosViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an hp_av_chat_photos_view
    // layout.
    return (HpAvChatPhotosViewBinding)bind(component, view, R.layout.hp_av_chat_photos_view);
  }
}
