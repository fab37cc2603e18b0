/*
 * Declares the typed handle for the video alert card: its public view fields, the included wait
 * layout's binding and the nullable VideoNotifyVM it displays, plus static ways to obtain an
 * instance. Each inflate overload ends in inflateInternal with the card's layout id, and the
 * shorter ones fill in DataBindingUtil's default component. bind wraps a view that was already
 * inflated. The concrete subclass supplies setViewModel and fills mViewModel.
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
import com.galmenix.app.patient.module.expert.widget.VideoNotifyVM;

/**
 * The card shows the view model's expert, hospital, department and video time; the wait state is the included hp_expert_video_state_wait_layout.
 * Binding for hp_expert_video_alert_layout.
 */
public abstract class HpExpertVideoAlertLayoutBinding extends ViewDataBinding {
  /**
   * This is the included layout's binding, not a plain view; its own fields reach the wait views.
   */
  @NonNull
  public final HpExpertVideoStateWaitLayoutBinding waitLayout;

  @NonNull
  public final com.qmuiteam.qmui.layout.QMUILinearLayout mainContent;

  @NonNull
  public final android.widget.ImageView expertIcon;

  @NonNull
  public final android.widget.TextView expertName;

  @NonNull
  public final android.widget.TextView hospital;

  @NonNull
  public final android.widget.TextView departInfo;

  @NonNull
  public final android.widget.TextView videoTime;

  /**
   * Subclasses pass the views they located; the base only stores them.
   */
  protected HpExpertVideoAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, HpExpertVideoStateWaitLayoutBinding waitLayout, com.qmuiteam.qmui.layout.QMUILinearLayout mainContent, android.widget.ImageView expertIcon, android.widget.TextView expertName, android.widget.TextView hospital, android.widget.TextView departInfo, android.widget.TextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waitLayout = waitLayout;
    this.mainContent = mainContent;
    this.expertIcon = expertIcon;
    this.expertName = expertName;
    this.hospital = hospital;
    this.departInfo = departInfo;
    this.videoTime = videoTime;
  }

  /**
   * Stays null until a subclass setter stores a model; getViewModel returns it as stored.
   */
  @Nullable
  protected VideoNotifyVM mViewModel;

  public abstract void setViewModel(@Nullable VideoNotifyVM viewModel);

  @Nullable
  public VideoNotifyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HpExpertVideoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpExpertVideoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpExpertVideoAlertLayoutBinding>inflateInternal(inflater, R.layout.hp_expert_video_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpExpertVideoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpExpertVideoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<HpExpertVideoAlertLayoutBinding>inflateInternal(inflater, R.layout.hp_expert_video_alert_layout, null, false, component);
  }

  public static HpExpertVideoAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpExpertVideoAlertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (HpExpertVideoAlertLayoutBinding)bind(component, view, R.layout.hp_expert_video_alert_layout);
  }
}
