/*
 * Gives typed access to the profile_subchild_row layout through the androidx data binding runtime:
 * a checkbox and two text views for a key and its value. Inflation goes through
 * ViewDataBinding.inflateInternal and binding an existing view through ViewDataBinding.bind, both
 * keyed by R.layout.profile_subchild_row. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileSubchildRowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MooText key;

  @NonNull
  public final MooText value;

  /**
   * Takes the checkbox first, then key, then value; subclasses must pass them in this order
   * whatever their mapped indexes are.
   */
  protected ProfileSubchildRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, MooText key, MooText value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.key = key;
    this.value = value;
  }

  @NonNull
  public static ProfileSubchildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSubchildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ProfileSubchildRowBinding>inflateInternal(inflater, R.layout.profile_subchild_row, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSubchildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSubchildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller attaches it.
    return ViewDataBinding.<ProfileSubchildRowBinding>inflateInternal(inflater, R.layout.profile_subchild_row, null, false, component);
  }

  public static ProfileSubchildRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSubchildRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by the runtime is cast to this type.
    return (ProfileSubchildRowBinding)bind(component, view, R.layout.profile_subchild_row);
  }
}
