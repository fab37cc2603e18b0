/*
 * Gives typed access to the views of the live video screen layout. These are the player, a top bar
 * with a count text and a close button, a comment view, and an end-of-live panel with its back
 * button. Every inflate overload ends in inflateInternal with R.layout.activity_live_video_layout,
 * and bind wraps a view already inflated from that layout. A concrete subclass supplies the views
 * through the protected constructor, which stores each one once in a final field.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.video.widget.LiveCommendView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityLiveVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton backBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LiveCommendView commend;

  @NonNull
  public final TextView doctorCommend;

  @NonNull
  public final RelativeLayout liveEndLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Takes the views in a fixed parameter order, and a subclass must pass them in exactly this
   * order or fields receive views of the wrong type. _localFieldCount is handed to the base class
   * as the number of observable slots the subclass will track.
   */
  protected ActivityLiveVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton backBtn, ImageView closeBtn, LiveCommendView commend,
      TextView doctorCommend, RelativeLayout liveEndLayout, TextView number, VideoView playerView,
      RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.commend = commend;
    this.doctorCommend = doctorCommend;
    this.liveEndLayout = liveEndLayout;
    this.number = number;
    this.playerView = playerView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityLiveVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers pass only the inflater, parent and attach
    // flag. The parent still lends layout parameters to the root when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveVideoLayoutBinding>inflateInternal(inflater, R.layout.activity_live_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, as the null root and false flag in the
    // overload below show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveVideoLayoutBinding>inflateInternal(inflater, R.layout.activity_live_video_layout, null, false, component);
  }

  public static ActivityLiveVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_live_video_layout for the cast to succeed.
    return (ActivityLiveVideoLayoutBinding)bind(component, view, R.layout.activity_live_video_layout);
  }
}
