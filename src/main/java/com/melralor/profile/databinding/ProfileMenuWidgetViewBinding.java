/*
 * Gives typed access to the views of the profile_menu_widget_view layout through the androidx data
 * binding runtime, exposing only the profile image. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both paths share one component source.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.profile.R;

public abstract class ProfileMenuWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final MooImage profileImage;

  /**
   * Subclasses supply the already-resolved image view; _localFieldCount is handed to
   * ViewDataBinding unchanged, and the Impl in this package passes 0 because it observes no
   * fields.
   */
  protected ProfileMenuWidgetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
  }

  @NonNull
  public static ProfileMenuWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileMenuWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ProfileMenuWidgetViewBinding>inflateInternal(inflater, R.layout.profile_menu_widget_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileMenuWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileMenuWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view has no parent and gets no
    // parent-derived layout parameters; the caller must add it somewhere itself.
    return ViewDataBinding.<ProfileMenuWidgetViewBinding>inflateInternal(inflater, R.layout.profile_menu_widget_view, null, false, component);
  }

  public static ProfileMenuWidgetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMenuWidgetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding for the layout id, which is cast to this type
    // here.
    return (ProfileMenuWidgetViewBinding)bind(component, view, R.layout.profile_menu_widget_view);
  }
}
