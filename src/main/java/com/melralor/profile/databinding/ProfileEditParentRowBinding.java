/*
 * Gives typed access to the profile_edit_parent_row layout, whose root ConstraintLayout and nested
 * RecyclerView are exposed as final fields. Every inflate and bind overload routes through
 * ViewDataBinding with the profile_edit_parent_row layout id. The overloads without a component
 * pass the default binding component.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.profile.R;

public abstract class ProfileEditParentRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final RecyclerView rvParent;

  /**
   * Only subclasses call this; constraint is the layout's root view, so it is the same object as
   * the root passed up to the base class.
   */
  protected ProfileEditParentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, RecyclerView rvParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.rvParent = rvParent;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the view.
   */
  @NonNull
  public static ProfileEditParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileEditParentRowBinding>inflateInternal(inflater, R.layout.profile_edit_parent_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters come only when the view is placed in a
   * container.
   */
  @NonNull
  public static ProfileEditParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileEditParentRowBinding>inflateInternal(inflater, R.layout.profile_edit_parent_row, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout instead of inflating a new one.
   */
  public static ProfileEditParentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditParentRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileEditParentRowBinding)bind(component, view, R.layout.profile_edit_parent_row);
  }
}
