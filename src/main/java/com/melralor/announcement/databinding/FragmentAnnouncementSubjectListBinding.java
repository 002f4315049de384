/*
 * Binds fragment_announcement_subject_list to typed fields using plain view binding, with a
 * FrameLayout root. The layout holds two parts that the field names place side by side: a subject
 * picker area with its own title, search box, filter and create icons, and an announcement list
 * with its own search, filter button, filter layout, list-state view and refresh container.
 * inflate creates the layout and then calls bind, which resolves all fifteen child views in a
 * fixed order and throws on the first one that is missing. No state is kept beyond the view
 * references.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.announcement.R;
import com.melralor.core.implementations.theme.MooSearchview;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

/**
 * Only the fields are public; instances come from bind, which ensures no field is null.
 */
public final class FragmentAnnouncementSubjectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView announcementListRecyclerview;

  @NonNull
  public final ListStateLayout announcementListState;

  @NonNull
  public final MooText announcementTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooImage createAnnouncement;

  /**
   * Separate from filterButton; both are MooImage views with their own ids.
   */
  @NonNull
  public final MooImage filter;

  @NonNull
  public final FilterLayout filterAnnouncementLayout;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final MoreDetailLayout more;

  /**
   * A different view from searchAnnouncement, with a different type, so the two must not be
   * swapped.
   */
  @NonNull
  public final MooSearchview search;

  @NonNull
  public final SearchView searchAnnouncement;

  @NonNull
  public final CardView searchBg;

  @NonNull
  public final SubjectPickerLayout subjectPickerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Field order here matches the argument order in bind, so a new view must be added to both in
   * the same position.
   */
  private FragmentAnnouncementSubjectListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView announcementListRecyclerview,
      @NonNull ListStateLayout announcementListState, @NonNull MooText announcementTitle,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraint,
      @NonNull MooImage createAnnouncement, @NonNull MooImage filter,
      @NonNull FilterLayout filterAnnouncementLayout, @NonNull MooImage filterButton,
      @NonNull MoreDetailLayout more, @NonNull MooSearchview search,
      @NonNull SearchView searchAnnouncement, @NonNull CardView searchBg,
      @NonNull SubjectPickerLayout subjectPickerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.announcementListRecyclerview = announcementListRecyclerview;
    this.announcementListState = announcementListState;
    this.announcementTitle = announcementTitle;
    this.appBarLayout = appBarLayout;
    this.constraint = constraint;
    this.createAnnouncement = createAnnouncement;
    this.filter = filter;
    this.filterAnnouncementLayout = filterAnnouncementLayout;
    this.filterButton = filterButton;
    this.more = more;
    this.search = search;
    this.searchAnnouncement = searchAnnouncement;
    this.searchBg = searchBg;
    this.subjectPickerLayout = subjectPickerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementSubjectListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementSubjectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view stays the FrameLayout root whether
    // or not a parent is given; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_announcement_subject_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementSubjectListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, where id still holds the id that failed,
    // so only the first missing view is reported even when several are absent.
    missingId: {
      // Lookups run in alphabetical order of the id names, which decides which view is reported
      // when more than one is missing.
      id = R.id.announcement_list_recyclerview;
      RecyclerView announcementListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (announcementListRecyclerview == null) {
        break missingId;
      }

      id = R.id.announcement_list_state;
      ListStateLayout announcementListState = ViewBindings.findChildViewById(rootView, id);
      if (announcementListState == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      MooText announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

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

      id = R.id.create_announcement;
      MooImage createAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (createAnnouncement == null) {
        break missingId;
      }

      id = R.id.filter;
      MooImage filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_announcement_layout;
      FilterLayout filterAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterAnnouncementLayout == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MooImage filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.search;
      MooSearchview search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_announcement;
      SearchView searchAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (searchAnnouncement == null) {
        break missingId;
      }

      id = R.id.search_bg;
      CardView searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      // The subject picker is resolved as a required child like the others, so a layout variant
      // without it fails binding.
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

      // The cast assumes the layout root is a FrameLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentAnnouncementSubjectListBinding((FrameLayout) rootView,
          announcementListRecyclerview, announcementListState, announcementTitle, appBarLayout,
          constraint, createAnnouncement, filter, filterAnnouncementLayout, filterButton, more,
          search, searchAnnouncement, searchBg, subjectPickerLayout, swipeRefreshLayout);
    }
    // The qualified resource name of the failing id is added to the message so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
