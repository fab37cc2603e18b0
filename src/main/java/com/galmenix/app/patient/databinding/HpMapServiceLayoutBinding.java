/*
 * Exposes the nine views of the hp_map_service_layout layout as public fields and offers static
 * ways to inflate that layout or to attach to a view that is already inflated. The fields are set
 * once, by a subclass constructor that has already found each view, and the layout carries no
 * variables. Each short inflate and bind overload adds the default binding component from
 * DataBindingUtil and passes the call to the longer overload. The longer overload calls into
 * ViewDataBinding with this layout's resource id.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;

public abstract class HpMapServiceLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final Button allType;

  @NonNull
  public final Button childType;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView moreTags;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final RecyclerView types;

  /**
   * _localFieldCount is the number of observable slots the subclass will use; the views arrive
   * already cast to their types.
   */
  protected HpMapServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, LinearLayout addressLayout, Button allType, Button childType,
      ProgressBar loading, ImageView moreTags, ImageView serviceIcon, LinearLayout tagsLayout,
      RecyclerView types) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressLayout = addressLayout;
    this.allType = allType;
    this.childType = childType;
    this.loading = loading;
    this.moreTags = moreTags;
    this.serviceIcon = serviceIcon;
    this.tagsLayout = tagsLayout;
    this.types = types;
  }

  @NonNull
  public static HpMapServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpMapServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<HpMapServiceLayoutBinding>inflateInternal(inflater, R.layout.hp_map_service_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpMapServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpMapServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the root element's layout attributes
    // are not turned into layout parameters.
    return ViewDataBinding.<HpMapServiceLayoutBinding>inflateInternal(inflater, R.layout.hp_map_service_layout, null, false, component);
  }

  public static HpMapServiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpMapServiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the result to this type.
    return (HpMapServiceLayoutBinding)bind(component, view, R.layout.hp_map_service_layout);
  }
}
