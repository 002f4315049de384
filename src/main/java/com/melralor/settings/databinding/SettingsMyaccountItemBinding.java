/*
 * Exposes the five views of the settings_myaccount_item layout, a container, a separator, status
 * and user-type texts and a user image, through final non-null fields. A concrete subclass
 * supplies the views to the protected constructor. The static inflate and bind methods create or
 * wrap an instance of the layout, with the component-less overloads filling in
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.settings.R;

public abstract class SettingsMyaccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout componentContainer;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText status;

  @NonNull
  public final MooImage userImage;

  @NonNull
  public final MooText userType;

  /**
   * Two parameters are MooText, status and userType, so their positions must match exactly or each
   * text view ends up in the other's field.
   */
  protected SettingsMyaccountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout componentContainer, MooShape separator, MooText status,
      MooImage userImage, MooText userType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentContainer = componentContainer;
    this.separator = separator;
    this.status = status;
    this.userImage = userImage;
    this.userType = userType;
  }

  @NonNull
  public static SettingsMyaccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, passing the parent with attachToRoot false gives the row the parent's layout
    // parameters without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMyaccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsMyaccountItemBinding>inflateInternal(inflater, R.layout.settings_myaccount_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMyaccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMyaccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row has no layout parameters from a container until one is assigned
    // when it is added.
    return ViewDataBinding.<SettingsMyaccountItemBinding>inflateInternal(inflater, R.layout.settings_myaccount_item, null, false, component);
  }

  public static SettingsMyaccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMyaccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for settings_myaccount_item, and the view must have been
    // inflated from that layout for the cast to succeed.
    return (SettingsMyaccountItemBinding)bind(component, view, R.layout.settings_myaccount_item);
  }
}
