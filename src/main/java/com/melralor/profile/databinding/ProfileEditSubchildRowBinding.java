/*
 * Gives typed access to the profile_edit_subchild_row layout. Its views are a title and a text, an
 * EditText with its error text, a spinner with its error text, and a nested RecyclerView. Every
 * inflate and bind overload routes through ViewDataBinding with that layout id. The overloads
 * without a component pass the default binding component, and the seven final view fields are set
 * once in the constructor.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileEditSubchildRowBinding extends ViewDataBinding {
  @NonNull
  public final EditText edittext;

  @NonNull
  public final MooText edittextError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final MooText spinnerError;

  @NonNull
  public final MooText text;

  @NonNull
  public final MooText title;

  /**
   * Only subclasses call this; the parameter order (edittext first, title last) differs from the
   * slot order of the views, so callers must match by type and role.
   */
  protected ProfileEditSubchildRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edittext, MooText edittextError, RecyclerView recyclerView,
      AppCompatSpinner spinner, MooText spinnerError, MooText text, MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittext = edittext;
    this.edittextError = edittextError;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.spinnerError = spinnerError;
    this.text = text;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller must add the
   * returned view.
   */
  @NonNull
  public static ProfileEditSubchildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditSubchildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses the fixed profile_edit_subchild_row layout id.
    return ViewDataBinding.<ProfileEditSubchildRowBinding>inflateInternal(inflater, R.layout.profile_edit_subchild_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets container layout parameters only when attached.
   */
  @NonNull
  public static ProfileEditSubchildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditSubchildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileEditSubchildRowBinding>inflateInternal(inflater, R.layout.profile_edit_subchild_row, null, false, component);
  }

  /**
   * Attaches to an already inflated view of this layout.
   */
  public static ProfileEditSubchildRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditSubchildRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from profile_edit_subchild_row.
    return (ProfileEditSubchildRowBinding)bind(component, view, R.layout.profile_edit_subchild_row);
  }
}
