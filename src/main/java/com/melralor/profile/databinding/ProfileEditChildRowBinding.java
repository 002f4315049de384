/*
 * Gives typed access to the views of the profile_edit_child_row layout: a remove image inside a
 * remove layout, a separator, a subcategory name and a nested RecyclerView. Every static inflate
 * and bind overload ends up in ViewDataBinding, which inflates that layout or attaches to an
 * existing view of it and returns the binding. The constructor fills the view fields once, and
 * they are final, so a binding always points at the same views.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileEditChildRowBinding extends ViewDataBinding {
  @NonNull
  public final MooImage removeImageView;

  @NonNull
  public final LinearLayout removeLayout;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText subCategoryName;

  /**
   * Only subclasses call this, passing views they have already found in the inflated tree;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ProfileEditChildRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage removeImageView, LinearLayout removeLayout, RecyclerView rvChild,
      MooShape separator, MooText subCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeImageView = removeImageView;
    this.removeLayout = removeLayout;
    this.rvChild = rvChild;
    this.separator = separator;
    this.subCategoryName = subCategoryName;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ProfileEditChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload inflates the same profile_edit_child_row
    // resource.
    return ViewDataBinding.<ProfileEditChildRowBinding>inflateInternal(inflater, R.layout.profile_edit_child_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ProfileEditChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileEditChildRowBinding>inflateInternal(inflater, R.layout.profile_edit_child_row, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of creating a new tree.
   */
  public static ProfileEditChildRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditChildRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from profile_edit_child_row.
    return (ProfileEditChildRowBinding)bind(component, view, R.layout.profile_edit_child_row);
  }
}
