/*
 * Abstract data-binding holder for the dashboard_popup_alert layout, exposing six of its views as
 * final fields for callers to read directly. Every static factory ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the data
 * binding library returns the concrete instance. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so most callers never supply one.
 */
package com.melralor.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.dashboard.R;

@SuppressWarnings("unused")
public abstract class DashboardPopupAlertBinding extends ViewDataBinding {
  @NonNull
  public final MooImage closeButton;

  @NonNull
  public final ConstraintLayout popupBackground;

  @NonNull
  public final Group popupGroup;

  @NonNull
  public final MooImage popupImage;

  @NonNull
  public final ConstraintLayout popupImageContainer;

  @NonNull
  public final ProgressBar popupProgress;

  /**
   * Only subclasses call this, passing views they have already found; _localFieldCount goes
   * straight to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected DashboardPopupAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage closeButton, ConstraintLayout popupBackground, Group popupGroup, MooImage popupImage,
      ConstraintLayout popupImageContainer, ProgressBar popupProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.popupBackground = popupBackground;
    this.popupGroup = popupGroup;
    this.popupImage = popupImage;
    this.popupImageContainer = popupImageContainer;
    this.popupProgress = popupProgress;
  }

  @NonNull
  public static DashboardPopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new view, and the
    // caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<DashboardPopupAlertBinding>inflateInternal(inflater, R.layout.dashboard_popup_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardPopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<DashboardPopupAlertBinding>inflateInternal(inflater, R.layout.dashboard_popup_alert, null, false, component);
  }

  public static DashboardPopupAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardPopupAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dashboard_popup_alert layout, so that the
    // library returns a binding of this type.
    return (DashboardPopupAlertBinding) bind(component, view, R.layout.dashboard_popup_alert);
  }
}
