/*
 * Exposes the list and page indicator of the profile_credential_portrait_view layout as public
 * final fields, plus static ways to inflate or bind that layout. Each overload ends in the
 * library's inflate or bind with this one layout id, so the registered subclass locates both views
 * and hands them to the protected constructor. The layout's root view is not exposed here.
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

public abstract class ProfileCredentialPortraitViewBinding extends ViewDataBinding {
  /**
   * List of portrait credential rows; the subclass reads it from slot 1.
   */
  @NonNull
  public final RecyclerView credentialPortraitRecyclerView;

  /**
   * Page indicator with the same id as the landscape binding's indicator; read from slot 2.
   */
  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  /**
   * Takes views already located in the tree; each field is set once here and never reassigned.
   */
  protected ProfileCredentialPortraitViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView credentialPortraitRecyclerView,
      PaginationLayout viewpagerPagerIndicator) {
    // _localFieldCount is the number of observable fields watched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.credentialPortraitRecyclerView = credentialPortraitRecyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @NonNull
  public static ProfileCredentialPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCredentialPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which subclass is built, whatever root or component is given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_credential_portrait_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCredentialPortraitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCredentialPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned detached; root layout_
    // attributes apply once the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_credential_portrait_view, null, false, component);
  }

  public static ProfileCredentialPortraitViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCredentialPortraitViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ProfileCredentialPortraitViewBinding)bind(component, view, R.layout.profile_credential_portrait_view);
  }
}
