/*
 * Typed binding for the company-picture screen. It holds four ImageView references, pic0 to pic3,
 * and toolbarLayout, the binding of an included toolbar layout. No bindable variables are
 * declared; every static inflate and bind overload targets activity_company_pic_layout, and the
 * shorter ones pass the default binding component.
 */
package com.galmenix.app.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;

public abstract class ActivityCompanyPicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pic0;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final ImageView pic3;

  /**
   * A nested binding object for the included toolbar layout rather than a View; its own views are
   * reached through it.
   */
  @NonNull
  public final HpBindSystemToolbarBinding toolbarLayout;

  /**
   * Stores the references as given; _localFieldCount is passed to the base class to size its
   * observable registrations.
   */
  protected ActivityCompanyPicLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pic0, ImageView pic1, ImageView pic2, ImageView pic3,
      HpBindSystemToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pic0 = pic0;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityCompanyPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true, otherwise only uses root for layout
    // params.
    return ViewDataBinding.<ActivityCompanyPicLayoutBinding>inflateInternal(inflater, R.layout.activity_company_pic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached tree.
    return ViewDataBinding.<ActivityCompanyPicLayoutBinding>inflateInternal(inflater, R.layout.activity_company_pic_layout, null, false, component);
  }

  public static ActivityCompanyPicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyPicLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (ActivityCompanyPicLayoutBinding)bind(component, view, R.layout.activity_company_pic_layout);
  }
}
