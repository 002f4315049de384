/*
 * Wraps the view tree inflated from R.layout.session_summary_fragment_view and holds typed
 * references to its views, so callers do not need repeated id lookups. Callers get an instance
 * from either inflate overload, which inflates the layout and passes the root to bind, or by
 * calling bind on a root they inflated themselves. bind looks up each required child id in a fixed
 * order and calls the private constructor only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. All fields are final, so the
 * references stay fixed for the life of the binding.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.attendance.R;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.genericPopup.GenericPopup;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.core.ui.components.widget.MooImage;

public final class SessionSummaryFragmentViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object into both this field and frameContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * A nested binding rather than a view: bind finds the child at R.id.current_session_layout and
   * hands it to that class's own bind.
   */
  @NonNull
  public final AttendanceCurrentSessionLayoutBinding currentSessionLayout;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final FilterLayout filterLayout;

  /**
   * Not found by id. bind fills this with the root view itself, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final GenericPopup genericPopupLayout;

  @NonNull
  public final GenericStatesLayout genericStateLayout;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final RecyclerView participantsRecyclerView;

  @NonNull
  public final SearchView searchSession;

  /**
   * A nested binding built the same way as currentSessionLayout, from the child at
   * R.id.session_summary.
   */
  @NonNull
  public final SessionSummaryChildBinding sessionSummary;

  @NonNull
  public final SubjectPickerLayout subjectPickerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private SessionSummaryFragmentViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraint,
      @NonNull AttendanceCurrentSessionLayoutBinding currentSessionLayout,
      @NonNull MooImage filterButton, @NonNull FilterLayout filterLayout,
      @NonNull FrameLayout frameContainer, @NonNull GenericPopup genericPopupLayout,
      @NonNull GenericStatesLayout genericStateLayout, @NonNull ListStateLayout listStateLayout,
      @NonNull MoreDetailLayout more, @NonNull RecyclerView participantsRecyclerView,
      @NonNull SearchView searchSession, @NonNull SessionSummaryChildBinding sessionSummary,
      @NonNull SubjectPickerLayout subjectPickerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraint = constraint;
    this.currentSessionLayout = currentSessionLayout;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.frameContainer = frameContainer;
    this.genericPopupLayout = genericPopupLayout;
    this.genericStateLayout = genericStateLayout;
    this.listStateLayout = listStateLayout;
    this.more = more;
    this.participantsRecyclerView = participantsRecyclerView;
    this.searchSession = searchSession;
    this.sessionSummary = sessionSummary;
    this.subjectPickerLayout = subjectPickerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static SessionSummaryFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * root by hand when asked. A true attachToParent therefore needs a non-null parent, because
   * addView is called on it. The result always goes through bind, so a layout lacking a required
   * id fails here rather than later.
   */
  @NonNull
  public static SessionSummaryFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_summary_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionSummaryFragmentViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error message names
    // exactly the view that was missing.
    int id;
    // Each break skips the constructor call and lands on the throw below. The block can only be
    // left by a break or by its closing return.
    missingId: {
      // Lookups run in field-name order, and that order decides which id is reported. If both
      // filter_button and more are absent, the break at filter_button fires first and more is
      // never checked.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.current_session_layout;
      // Kept as a plain View because it is exposed only through the binding that wraps it.
      View currentSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionLayout == null) {
        break missingId;
      }
      AttendanceCurrentSessionLayoutBinding binding_currentSessionLayout = AttendanceCurrentSessionLayoutBinding.bind(currentSessionLayout);

      id = R.id.filter_button;
      MooImage filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      FilterLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The root itself, cast without any lookup. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-id error.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.generic_popup_layout;
      GenericPopup genericPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericPopupLayout == null) {
        break missingId;
      }

      id = R.id.generic_state_layout;
      GenericStatesLayout genericStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericStateLayout == null) {
        break missingId;
      }

      id = R.id.list_state_layout;
      ListStateLayout listStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listStateLayout == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.participantsRecyclerView;
      RecyclerView participantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_session;
      SearchView searchSession = ViewBindings.findChildViewById(rootView, id);
      if (searchSession == null) {
        break missingId;
      }

      id = R.id.session_summary;
      View sessionSummary = ViewBindings.findChildViewById(rootView, id);
      if (sessionSummary == null) {
        break missingId;
      }
      SessionSummaryChildBinding binding_sessionSummary = SessionSummaryChildBinding.bind(sessionSummary);

      id = R.id.subject_picker_layout;
      SubjectPickerLayout subjectPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, which gives it the same reference as
      // frameContainer.
      return new SessionSummaryFragmentViewBinding((FrameLayout) rootView, appBarLayout, constraint,
          binding_currentSessionLayout, filterButton, filterLayout, frameContainer,
          genericPopupLayout, genericStateLayout, listStateLayout, more, participantsRecyclerView,
          searchSession, binding_sessionSummary, subjectPickerLayout, swipeRefreshLayout);
    }
    // getResourceName returns the full package:type/entry name. For example, if the more view is
    // absent, the message ends with id/more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
