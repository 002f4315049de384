/*
 * Gives typed access to the five id-bearing views of the profile_child_row layout: a CardView, two
 * MooText views, a RecyclerView and a MooShape. Static factories inflate
 * R.layout.profile_child_row or bind a view already inflated from it. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileChildRowBinding extends ViewDataBinding {
  /**
   * Fields are final and filled once by the constructor; rvChild is the row's RecyclerView, which
   * callers can configure directly through this reference.
   */
  @NonNull
  public final CardView mainCard;

  @NonNull
  public final MooText mainText;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText subCategoryName;

  /**
   * Parameters arrive in field-name order, not layout order; mainText and subCategoryName are both
   * MooText, so swapping them would compile yet attach the wrong views.
   */
  protected ProfileChildRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView mainCard, MooText mainText, RecyclerView rvChild, MooShape separator,
      MooText subCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCard = mainCard;
    this.mainText = mainText;
    this.rvChild = rvChild;
    this.separator = separator;
    this.subCategoryName = subCategoryName;
  }

  /**
   * For list rows the usual call passes the parent with attachToRoot false, because the parent
   * then only supplies layout parameters and adding the view is left to the caller.
   */
  @NonNull
  public static ProfileChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileChildRowBinding>inflateInternal(inflater, R.layout.profile_child_row, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root with no layout parameters derived from a
    // parent.
    return ViewDataBinding.<ProfileChildRowBinding>inflateInternal(inflater, R.layout.profile_child_row, null, false, component);
  }

  public static ProfileChildRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProfileChildRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check and build the binding for this view; the result is cast
    // to this type.
    return (ProfileChildRowBinding)bind(component, view, R.layout.profile_child_row);
  }
}
