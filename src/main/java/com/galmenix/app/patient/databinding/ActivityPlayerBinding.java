/*
 * Exposes the player layout's four views as final fields, set once by the subclass constructor. It
 * offers inflate and bind factories keyed to activity_player. The overloads without a component
 * argument supply DataBindingUtil's default component before reaching inflateInternal or bind.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.galmenix.app.patient.R;

/**
 * Binding for activity_player: the full-screen video view, its loading and pause marks, and
 * the close button.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView hhPauseIcon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final VideoView playerView;

  /**
   * The parameter order is fixed, and the subclass passes the close, pause, loading and player
   * views in exactly this order. Any reordering here must be matched there.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeBtn, ImageView hhPauseIcon, ProgressBar loading, VideoView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.hhPauseIcon = hhPauseIcon;
    this.loading = loading;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the tree is returned unattached and root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works the same as inflating with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_player, since the library picks the binding
    // class by that layout id.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
