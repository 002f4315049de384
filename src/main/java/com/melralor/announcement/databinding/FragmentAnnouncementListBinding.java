/*
 * Exposes the views of the fragment_announcement_list layout as typed final fields on a
 * data-binding object, and offers static factories that either inflate that layout or wrap a view
 * already inflated from it. Each factory without a component argument forwards to the overload
 * that takes one, passing DataBindingUtil's default component. The inflate overloads hand the
 * layout id to ViewDataBinding.inflateInternal, and bind goes through the static ViewDataBinding
 * bind lookup keyed by the same id. The protected constructor is the only place the view fields
 * are set, and FragmentAnnouncementListBindingImpl supplies them.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.announcement.R;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.widget.MooImage;

public abstract class FragmentAnnouncementListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView announcementListRecyclerview;

  @NonNull
  public final ListStateLayout announcementListState;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FilterLayout filterAnnouncementLayout;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final SearchView searchAnnouncement;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each view reference is stored once and never reassigned; _localFieldCount goes to the
   * superclass as the number of observable fields this binding tracks, which the subclass passes
   * as 0.
   */
  protected FragmentAnnouncementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView announcementListRecyclerview, ListStateLayout announcementListState,
      AppBarLayout appBarLayout, ConstraintLayout constraint, FilterLayout filterAnnouncementLayout,
      MooImage filterButton, SearchView searchAnnouncement, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementListRecyclerview = announcementListRecyclerview;
    this.announcementListState = announcementListState;
    this.appBarLayout = appBarLayout;
    this.constraint = constraint;
    this.filterAnnouncementLayout = filterAnnouncementLayout;
    this.filterButton = filterButton;
    this.searchAnnouncement = searchAnnouncement;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; with attachToRoot true the inflated view is added to root, otherwise
    // root only guides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the binding typed to this class
    // without a cast at the call site.
    return ViewDataBinding.<FragmentAnnouncementListBinding>inflateInternal(inflater, R.layout.fragment_announcement_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false yields a detached root with no parent-derived layout
    // parameters, which the caller must attach itself.
    return ViewDataBinding.<FragmentAnnouncementListBinding>inflateInternal(inflater, R.layout.fragment_announcement_list, null, false, component);
  }

  public static FragmentAnnouncementListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnnouncementListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_announcement_list, since the lookup
    // is keyed by that layout id.
    return (FragmentAnnouncementListBinding)bind(component, view, R.layout.fragment_announcement_list);
  }
}
