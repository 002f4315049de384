/*
 * Gives typed access to the profile_parent_row layout through the androidx data binding runtime: a
 * category name, an edit icon inside an edit layout, a card, and a nested RecyclerView. The
 * inflate overloads funnel into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind, all keyed by R.layout.profile_parent_row. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileParentRowBinding extends ViewDataBinding {
  @NonNull
  public final MooText categoryName;

  @NonNull
  public final MooImage editImageView;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * The Impl fills this from slot 0 of the mapped views, so it is the row's root view.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final RecyclerView rvParent;

  /**
   * Subclasses pass the resolved views in this parameter order, which differs from their index
   * order in the Impl's mapping.
   */
  protected ProfileParentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText categoryName, MooImage editImageView, LinearLayout editLayout, CardView parent,
      RecyclerView rvParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.editImageView = editImageView;
    this.editLayout = editLayout;
    this.parent = parent;
    this.rvParent = rvParent;
  }

  @NonNull
  public static ProfileParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; row adapters typically pass false and
    // let the RecyclerView attach it.
    return ViewDataBinding.<ProfileParentRowBinding>inflateInternal(inflater, R.layout.profile_parent_row, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a row with no parent and no parent-derived layout parameters.
    return ViewDataBinding.<ProfileParentRowBinding>inflateInternal(inflater, R.layout.profile_parent_row, null, false, component);
  }

  public static ProfileParentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileParentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's result is cast to this type.
    return (ProfileParentRowBinding)bind(component, view, R.layout.profile_parent_row);
  }
}
