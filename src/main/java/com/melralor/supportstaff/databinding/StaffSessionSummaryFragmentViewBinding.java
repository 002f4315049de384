/*
 * Binds the session summary screen, whose FrameLayout root holds an app bar, search, filter and
 * subject-picker controls, several state layouts, a participants RecyclerView, a
 * SwipeRefreshLayout and two included sub-layouts. bind resolves the ids in the same order as the
 * fields. Each found view is kept as is, except the two includes, which are handed to their own
 * binding's bind so callers reach their children through currentSessionLayout and sessionSummary.
 * The root is stored both as rootView and frameContainer. Any absent id aborts with a
 * NullPointerException naming it, and each include's bind runs before the later ids are checked.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.genericPopup.GenericPopup;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.supportstaff.R;

public final class StaffSessionSummaryFragmentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Holds a nested binding object, not the included view itself.
   */
  @NonNull
  public final StaffAttendanceCurrentSessionLayoutBinding currentSessionLayout;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final FilterLayout filterLayout;

  /**
   * This is the same object as the private root FrameLayout, exposed as a public field; otherwise
   * it is reachable only through getRoot.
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
   * This is a nested StaffSessionSummaryChildBinding, so guideline, totalAttendees and the other
   * summary views are reached through this field.
   */
  @NonNull
  public final StaffSessionSummaryChildBinding sessionSummary;

  @NonNull
  public final SubjectPickerLayout subjectPickerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private StaffSessionSummaryFragmentViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraint,
      @NonNull StaffAttendanceCurrentSessionLayoutBinding currentSessionLayout,
      @NonNull MooImage filterButton, @NonNull FilterLayout filterLayout,
      @NonNull FrameLayout frameContainer, @NonNull GenericPopup genericPopupLayout,
      @NonNull GenericStatesLayout genericStateLayout, @NonNull ListStateLayout listStateLayout,
      @NonNull MoreDetailLayout more, @NonNull RecyclerView participantsRecyclerView,
      @NonNull SearchView searchSession, @NonNull StaffSessionSummaryChildBinding sessionSummary,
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

  @NonNull
  public static StaffSessionSummaryFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSessionSummaryFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always this layout's root. An
    // attachToParent of true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.staff_session_summary_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSessionSummaryFragmentViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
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
      // Found as a plain View because the included layout is wrapped by its own binding in the
      // next step.
      View currentSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionLayout == null) {
        break missingId;
      }
      // The include's bind runs immediately, so any exception it raises occurs before
      // filter_button and the later ids are checked.
      StaffAttendanceCurrentSessionLayoutBinding binding_currentSessionLayout = StaffAttendanceCurrentSessionLayoutBinding.bind(currentSessionLayout);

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

      // Taken by cast instead of lookup because the child search never matches the root itself. It
      // is the same instance stored in rootView.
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

      // The field is named searchSession while the id is search_session; error messages use the
      // id's resource name.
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
      // StaffSessionSummaryChildBinding.bind throws its own NullPointerException naming a missing
      // id inside the include, such as totalAttendees, before subject_picker_layout is reached.
      StaffSessionSummaryChildBinding binding_sessionSummary = StaffSessionSummaryChildBinding.bind(sessionSummary);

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

      // Reaching here means all fourteen looked-up ids were present. The FrameLayout cast throws
      // ClassCastException for any other root type.
      return new StaffSessionSummaryFragmentViewBinding((FrameLayout) rootView, appBarLayout,
          constraint, binding_currentSessionLayout, filterButton, filterLayout, frameContainer,
          genericPopupLayout, genericStateLayout, listStateLayout, more, participantsRecyclerView,
          searchSession, binding_sessionSummary, subjectPickerLayout, swipeRefreshLayout);
    }
    // For example, if generic_state_layout is missing, the six lookups before it pass, id is left
    // at R.id.generic_state_layout, and the message ends in id/generic_state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
