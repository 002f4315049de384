/*
 * Holds typed references to eleven views of an event list layout plus its FrameLayout root, so
 * callers reach each view through a field instead of searching by id. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds the eleven child views by id in a fixed
 * order and stops at the first missing one with an exception that names it. The root is cast and
 * the binding built only when every lookup succeeds, and each reference then stays fixed for the
 * binding's life.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.event.R;

/**
 * All fields are final and non-null once construction succeeds, because bind refuses to build an
 * instance while any of them would be null.
 */
public final class FragmentSubjectEventListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MooImage createEvent;

  @NonNull
  public final RecyclerView eventListRecyclerview;

  @NonNull
  public final ListStateLayout eventListState;

  /**
   * Unlike frameContainer in the create-form binding, this field does not alias the root; it is a
   * separate child view found by id.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final SwipeRefreshLayout gradeSwipeRefreshLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SearchView search;

  @NonNull
  public final SubjectPickerLayout subjectPickerLayout;

  private FragmentSubjectEventListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraint,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MooImage createEvent,
      @NonNull RecyclerView eventListRecyclerview, @NonNull ListStateLayout eventListState,
      @NonNull ConstraintLayout frameLayout, @NonNull SwipeRefreshLayout gradeSwipeRefreshLayout,
      @NonNull MoreDetailLayout more, @NonNull SearchView search,
      @NonNull SubjectPickerLayout subjectPickerLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraint = constraint;
    this.coordinatorLayout = coordinatorLayout;
    this.createEvent = createEvent;
    this.eventListRecyclerview = eventListRecyclerview;
    this.eventListState = eventListState;
    this.frameLayout = frameLayout;
    this.gradeSwipeRefreshLayout = gradeSwipeRefreshLayout;
    this.more = more;
    this.search = search;
    this.subjectPickerLayout = subjectPickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent. A given parent still supplies layout parameters, and attaching happens on the next
    // line when asked for.
    View root = inflater.inflate(R.layout.fragment_subject_event_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fetches each view by id. A null result breaks out of the labeled block with id still naming
   * the missing view, so only the first absent view in this sequence is reported.
   */
  @NonNull
  public static FragmentSubjectEventListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Only descendants are searched. A root that is not a ViewGroup yields null and fails here,
      // at the first lookup.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.create_event;
      MooImage createEvent = ViewBindings.findChildViewById(rootView, id);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.event_list_recyclerview;
      RecyclerView eventListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eventListRecyclerview == null) {
        break missingId;
      }

      id = R.id.event_list_state;
      ListStateLayout eventListState = ViewBindings.findChildViewById(rootView, id);
      if (eventListState == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.grade_swipe_refresh_layout;
      SwipeRefreshLayout gradeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.subject_picker_layout;
      SubjectPickerLayout subjectPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast of the root to FrameLayout comes
      // last, so a missing view is reported before a wrong root type, which throws
      // ClassCastException.
      return new FragmentSubjectEventListBinding((FrameLayout) rootView, appBarLayout, constraint,
          coordinatorLayout, createEvent, eventListRecyclerview, eventListState, frameLayout,
          gradeSwipeRefreshLayout, more, search, subjectPickerLayout);
    }
    // Example: if the view with id event_list_recyclerview is absent, the four lookups before it
    // pass, id holds R.id.event_list_recyclerview, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
