/*
 * Gives typed access to the views of the live-video comment layout, including a RecyclerView, and
 * the standard factories that inflate or bind it. The layout declares no variables, so the binding
 * only saves view lookups, and filling the list is up to the caller. All factories reach
 * ViewDataBinding with the same layout resource.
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

/**
 * Binding for hp_live_video_comment.
 */
public abstract class HpLiveVideoCommentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.LinearLayout commendLayout;

  @NonNull
  public final android.widget.ImageView buyBtn;

  /**
   * The handles are final and set once from the views the implementation cast out of its bindings
   * array.
   */
  protected HpLiveVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler, android.widget.LinearLayout commendLayout, android.widget.ImageView buyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.commendLayout = commendLayout;
    this.buyBtn = buyBtn;
  }

  @NonNull
  public static HpLiveVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpLiveVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns this binding type from ViewDataBinding.inflateInternal. When attachToRoot is true,
    // the new view is also added to root.
    return ViewDataBinding.<HpLiveVideoCommentBinding>inflateInternal(inflater, R.layout.hp_live_video_comment, root, attachToRoot, component);
  }

  @NonNull
  public static HpLiveVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpLiveVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HpLiveVideoCommentBinding>inflateInternal(inflater, R.layout.hp_live_video_comment, null, false, component);
  }

  public static HpLiveVideoCommentBinding bind(@NonNull View view) {
    // Delegates with the default component. The view must be the root of hp_live_video_comment for
    // the returned binding to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpLiveVideoCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpLiveVideoCommentBinding)bind(component, view, R.layout.hp_live_video_comment);
  }
}
