/*
 * Gives typed access to the views of one row inflated from loginoauthtemplates_devices_row, with
 * the root CardView among the public fields. The inflate and bind factories pass the layout id to
 * ViewDataBinding and fill in the default component when none is given. The concrete
 * LoginoauthtemplatesDevicesRowBindingImpl supplies the views through the protected constructor.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthtemplates.R;

public abstract class LoginoauthtemplatesDevicesRowBinding extends ViewDataBinding {
  /**
   * The root view of the row layout; the subclass passes slot 0 of its mapped views here.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText deviceModel;

  @NonNull
  public final MooText deviceName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MooText lastLogin;

  @NonNull
  public final MooText location;

  @NonNull
  public final LinearLayout logoutClick;

  @NonNull
  public final MooImage logoutIcon;

  @NonNull
  public final MooImage mainImage;

  /**
   * Eleven views arrive in this fixed order, and four of them share the MooText type while two
   * each share Guideline and MooImage. A misordered argument therefore compiles but binds the
   * wrong view.
   */
  protected LoginoauthtemplatesDevicesRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout constraint, MooText deviceModel,
      MooText deviceName, Guideline guideline, Guideline guideline3, MooText lastLogin,
      MooText location, LinearLayout logoutClick, MooImage logoutIcon, MooImage mainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraint = constraint;
    this.deviceModel = deviceModel;
    this.deviceName = deviceName;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.lastLogin = lastLogin;
    this.location = location;
    this.logoutClick = logoutClick;
    this.logoutIcon = logoutIcon;
    this.mainImage = mainImage;
  }

  /**
   * With a parent and attachToRoot false, the row takes the parent's layout parameters without
   * being added to the parent.
   */
  @NonNull
  public static LoginoauthtemplatesDevicesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginoauthtemplatesDevicesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginoauthtemplatesDevicesRowBinding>inflateInternal(inflater, R.layout.loginoauthtemplates_devices_row, root, attachToRoot, component);
  }

  /**
   * Without a parent, the row gets no layout parameters from one.
   */
  @NonNull
  public static LoginoauthtemplatesDevicesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginoauthtemplatesDevicesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginoauthtemplatesDevicesRowBinding>inflateInternal(inflater, R.layout.loginoauthtemplates_devices_row, null, false, component);
  }

  /**
   * Expects a view inflated from loginoauthtemplates_devices_row, since the overload below casts
   * the result to this type.
   */
  @NonNull
  public static LoginoauthtemplatesDevicesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginoauthtemplatesDevicesRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoginoauthtemplatesDevicesRowBinding)bind(component, view, R.layout.loginoauthtemplates_devices_row);
  }
}
