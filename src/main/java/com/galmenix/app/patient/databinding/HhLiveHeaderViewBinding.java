/*
 * Gives typed access to the views of the hh_live_header_view layout, a header holding a content
 * block, two LiveItemView entries and a divider, and keeps the HomeHeaderVM that controls it. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout resource; the bind
 * overloads wrap a view already inflated from it. A concrete subclass implements setViewModel,
 * which stores the view model and makes the header follow its state.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.manager.widget.HomeHeaderVM;
import com.galmenix.app.patient.module.manager.widget.LiveItemView;

public abstract class HhLiveHeaderViewBinding extends ViewDataBinding {
  /**
   * Divider view between the two entries in the layout, exposed for direct use.
   */
  @NonNull
  public final View hhDivider;

  /**
   * First live entry; no view model value is bound to it.
   */
  @NonNull
  public final LiveItemView live1;

  @NonNull
  public final LiveItemView live2;

  /**
   * Container whose visibility the concrete binding drives from the view model.
   */
  @NonNull
  public final LinearLayout mainContent;

  /**
   * Current view model; getViewModel returns it as stored.
   */
  @Bindable
  protected HomeHeaderVM mViewModel;

  /**
   * The views arrive already located; this constructor only stores them in the public fields.
   */
  protected HhLiveHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View hhDivider, LiveItemView live1, LiveItemView live2, LinearLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hhDivider = hhDivider;
    this.live1 = live1;
    this.live2 = live2;
    this.mainContent = mainContent;
  }

  public abstract void setViewModel(@Nullable HomeHeaderVM viewModel);

  @Nullable
  public HomeHeaderVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the new view to root, false only
   * takes root's layout parameters.
   */
  @NonNull
  public static HhLiveHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhLiveHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HhLiveHeaderViewBinding>inflateInternal(inflater, R.layout.hh_live_header_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static HhLiveHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhLiveHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HhLiveHeaderViewBinding>inflateInternal(inflater, R.layout.hh_live_header_view, null, false, component);
  }

  /**
   * The view must come from hh_live_header_view.
   */
  public static HhLiveHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhLiveHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HhLiveHeaderViewBinding)bind(component, view, R.layout.hh_live_header_view);
  }
}
