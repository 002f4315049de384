/*
 * Gives typed access to four named views of the launcher_banner_bannerwidget layout through a
 * data-binding holder. Callers either inflate the layout or bind a view that is already inflated.
 * Every entry point ends in ViewDataBinding, which builds the concrete binding for this layout id
 * and runs its constructor to fill the final fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.launcher.R;

@SuppressWarnings("unused")
public abstract class LauncherBannerBannerwidgetBinding extends ViewDataBinding {
  @NonNull
  public final MooImage backgroundImage;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MooImage icon;

  @NonNull
  public final MooText title;

  /**
   * Subclasses must pass the four views in this parameter order. backgroundImage and icon are both
   * MooImage, so swapping them would compile and silently cross the two fields.
   */
  protected LauncherBannerBannerwidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage backgroundImage, MaterialCardView container, MooImage icon,
      MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static LauncherBannerBannerwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LauncherBannerBannerwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding the data-binding
    // runtime creates for it, so callers never handle the bare View.
    return ViewDataBinding.<LauncherBannerBannerwidgetBinding>inflateInternal(inflater, R.layout.launcher_banner_bannerwidget, root, attachToRoot, component);
  }

  @NonNull
  public static LauncherBannerBannerwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LauncherBannerBannerwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated without parent layout params and left
    // detached; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<LauncherBannerBannerwidgetBinding>inflateInternal(inflater, R.layout.launcher_banner_bannerwidget, null, false, component);
  }

  public static LauncherBannerBannerwidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LauncherBannerBannerwidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from launcher_banner_bannerwidget, since
    // that layout id is what the runtime uses to pick the binding.
    return (LauncherBannerBannerwidgetBinding)bind(component, view, R.layout.launcher_banner_bannerwidget);
  }
}
