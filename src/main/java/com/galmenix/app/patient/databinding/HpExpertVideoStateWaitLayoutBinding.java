/*
 * Declares the typed handle for the wait panel: a close image and two text views, exposed as final
 * public fields so callers set their content and listeners directly. It holds no model variable.
 * The inflate overloads end in inflateInternal with the panel's layout id, and the short forms use
 * DataBindingUtil's default component. bind wraps a view that was already inflated from that
 * layout.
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
 * Binding for hp_expert_video_state_wait_layout.
 */
public abstract class HpExpertVideoStateWaitLayoutBinding extends ViewDataBinding {
  /**
   * The binding attaches nothing to this image, so any click handling has to be set by the caller.
   */
  @NonNull
  public final android.widget.ImageView closeWait;

  @NonNull
  public final android.widget.TextView waitNotifyTime;

  @NonNull
  public final android.widget.TextView hpWaitDoctor;

  /**
   * Stores the three views the subclass located by id.
   */
  protected HpExpertVideoStateWaitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeWait, android.widget.TextView waitNotifyTime, android.widget.TextView hpWaitDoctor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeWait = closeWait;
    this.waitNotifyTime = waitNotifyTime;
    this.hpWaitDoctor = hpWaitDoctor;
  }

  @NonNull
  public static HpExpertVideoStateWaitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpExpertVideoStateWaitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpExpertVideoStateWaitLayoutBinding>inflateInternal(inflater, R.layout.hp_expert_video_state_wait_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpExpertVideoStateWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpExpertVideoStateWaitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<HpExpertVideoStateWaitLayoutBinding>inflateInternal(inflater, R.layout.hp_expert_video_state_wait_layout, null, false, component);
  }

  public static HpExpertVideoStateWaitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpExpertVideoStateWaitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (HpExpertVideoStateWaitLayoutBinding)bind(component, view, R.layout.hp_expert_video_state_wait_layout);
  }
}
