/*
 * Gives typed access to the profile_edit_spinner_row layout, whose one named view is the spinner
 * title text. Every inflate and bind overload routes through ViewDataBinding with that layout id.
 * The overloads without a component pass the default binding component, and the field is set once
 * in the constructor.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileEditSpinnerRowBinding extends ViewDataBinding {
  @NonNull
  public final MooText spinnerTitle;

  /**
   * Only subclasses call this, passing the title view already found in the inflated tree.
   */
  protected ProfileEditSpinnerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText spinnerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerTitle = spinnerTitle;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the view.
   */
  @NonNull
  public static ProfileEditSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses the fixed profile_edit_spinner_row layout id.
    return ViewDataBinding.<ProfileEditSpinnerRowBinding>inflateInternal(inflater, R.layout.profile_edit_spinner_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so container layout parameters come only once the view is attached.
   */
  @NonNull
  public static ProfileEditSpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileEditSpinnerRowBinding>inflateInternal(inflater, R.layout.profile_edit_spinner_row, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout rather than inflating one.
   */
  public static ProfileEditSpinnerRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditSpinnerRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from profile_edit_spinner_row.
    return (ProfileEditSpinnerRowBinding)bind(component, view, R.layout.profile_edit_spinner_row);
  }
}
