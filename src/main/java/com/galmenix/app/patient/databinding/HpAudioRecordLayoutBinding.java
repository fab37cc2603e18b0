/*
 * Exposes the views of the audio record layout as final fields and keeps the current
 * RecordViewModel in mViewModel, which concrete subclasses set through setViewModel. Static
 * factories inflate hp_audio_record_layout or attach to a view already inflated from it; the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). Because
 * mViewModel is @Bindable, setting the model can raise a property change that observers of this
 * binding receive.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.chat.chatkit.widget.RecordViewModel;

public abstract class HpAudioRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mic;

  @NonNull
  public final RelativeLayout record;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView tips;

  /**
   * Written only through setViewModel; null until a model is set.
   */
  @Bindable
  protected RecordViewModel mViewModel;

  protected HpAudioRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mic, RelativeLayout record, ImageView state, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mic = mic;
    this.record = record;
    this.state = state;
    this.tips = tips;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, since getViewModel
   * reads the field directly.
   */
  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated view.
   */
  @NonNull
  public static HpAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HpAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpAudioRecordLayoutBinding>inflateInternal(inflater, R.layout.hp_audio_record_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params.
   */
  @NonNull
  public static HpAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HpAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HpAudioRecordLayoutBinding>inflateInternal(inflater, R.layout.hp_audio_record_layout, null, false, component);
  }

  /**
   * The view must come from hp_audio_record_layout, because the lookup uses that layout id.
   */
  public static HpAudioRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpAudioRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HpAudioRecordLayoutBinding)bind(component, view, R.layout.hp_audio_record_layout);
  }
}
