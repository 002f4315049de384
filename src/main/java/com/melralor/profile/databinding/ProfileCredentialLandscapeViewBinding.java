/*
 * Exposes the three views of the profile_credential_landscape_view layout as public final fields
 * and gives static ways to obtain them. inflate builds a new view tree from the layout, and bind
 * wraps a tree that already exists. Every overload ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id, so the subclass registered for that layout fills the fields through the
 * protected constructor. The shorter overloads only look up DataBindingUtil.getDefaultComponent()
 * and pass it on.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.ui.components.PaginationLayout;
import com.melralor.profile.R;
import com.melralor.profile.module.MooRotateLayout;

public abstract class ProfileCredentialLandscapeViewBinding extends ViewDataBinding {
  /**
   * Scrolling list in the landscape layout; the subclass reads it from slot 1 of the mapped view
   * array.
   */
  @NonNull
  public final RecyclerView credentialLandscapeRecyclerView;

  /**
   * The layout's outermost view: the subclass reads it from slot 0, which holds the root of the
   * tree.
   */
  @NonNull
  public final MooRotateLayout landscapeRotateView;

  /**
   * Page indicator that shares its id, viewpager_pager_indicator, with the field of the same name
   * in the portrait binding.
   */
  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  /**
   * Subclasses pass views already found in the inflated tree, so each field is set exactly once
   * and never changes afterwards.
   */
  protected ProfileCredentialLandscapeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView credentialLandscapeRecyclerView,
      MooRotateLayout landscapeRotateView, PaginationLayout viewpagerPagerIndicator) {
    // _localFieldCount is the number of observable fields the binding watches; the landscape
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.credentialLandscapeRecyclerView = credentialLandscapeRecyclerView;
    this.landscapeRotateView = landscapeRotateView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @NonNull
  public static ProfileCredentialLandscapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCredentialLandscapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The subclass is chosen from the layout id, so the result is always built for
    // profile_credential_landscape_view whatever root is given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_credential_landscape_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCredentialLandscapeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCredentialLandscapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached and the root's
    // layout_ attributes are not yet applied; the caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_credential_landscape_view, null, false, component);
  }

  public static ProfileCredentialLandscapeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCredentialLandscapeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the binding class is
    // picked by that layout id.
    return (ProfileCredentialLandscapeViewBinding)bind(component, view, R.layout.profile_credential_landscape_view);
  }
}
