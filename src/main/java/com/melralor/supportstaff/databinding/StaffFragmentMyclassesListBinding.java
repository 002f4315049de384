/*
 * Connects the views of the staff_fragment_myclasses_list layout, under a FrameLayout root, to
 * typed final fields so a screen can use them without repeated lookups. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up every id, throws a
 * NullPointerException naming the first required view that is absent, and hands all found views to
 * the private constructor. Fields marked @Nullable come from lookups bind never checks, so they
 * can be null and callers must test them before use; every @NonNull field is checked by bind. The
 * object holds nothing but these references, set once at construction.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.supportstaff.R;

public final class StaffFragmentMyclassesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final LinearLayout bodyContainer;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final ConstraintLayout btnPrev;

  @Nullable
  public final ConstraintLayout columnHeaders;

  @Nullable
  public final ConstraintLayout constraint;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final FilterLayout filterMyclassesLayout;

  @Nullable
  public final RecyclerView myclassesListRecyclerview;

  @Nullable
  public final ListStateLayout myclassesListState;

  @NonNull
  public final MooImage nextIcon;

  @NonNull
  public final MooText nextText;

  /**
   * Holds the ConstraintLayout found under R.id.parent; it has nothing to do with the ViewGroup
   * parameter named parent in inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final MooImage prevIcon;

  @NonNull
  public final MooText prevText;

  @Nullable
  public final MooImage rotateButton;

  @Nullable
  public final ScrollView scheduleGrid;

  @Nullable
  public final ConstraintLayout scheduleView;

  @Nullable
  public final SearchView search;

  @Nullable
  public final MooText subheaderLabel;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Nullable
  public final MooText title;

  @Nullable
  public final ConstraintLayout transitionContainer;

  @Nullable
  public final ConstraintLayout weekLayout;

  @Nullable
  public final MooShape weekSaperator;

  @NonNull
  public final MooText weekTitle;

  /**
   * Only bind calls this, and it stores each reference unchecked. Many parameters share a type
   * (ConstraintLayout, MooImage, MooText), so swapping two arguments in the call from bind would
   * still compile and silently wire the wrong view to a field.
   */
  private StaffFragmentMyclassesListBinding(@NonNull FrameLayout rootView,
      @Nullable LinearLayout bodyContainer, @NonNull ConstraintLayout btnNext,
      @NonNull ConstraintLayout btnPrev, @Nullable ConstraintLayout columnHeaders,
      @Nullable ConstraintLayout constraint, @NonNull MooImage filterButton,
      @NonNull FilterLayout filterMyclassesLayout, @Nullable RecyclerView myclassesListRecyclerview,
      @Nullable ListStateLayout myclassesListState, @NonNull MooImage nextIcon,
      @NonNull MooText nextText, @NonNull ConstraintLayout parent, @NonNull MooImage prevIcon,
      @NonNull MooText prevText, @Nullable MooImage rotateButton, @Nullable ScrollView scheduleGrid,
      @Nullable ConstraintLayout scheduleView, @Nullable SearchView search,
      @Nullable MooText subheaderLabel, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @Nullable MooText title, @Nullable ConstraintLayout transitionContainer,
      @Nullable ConstraintLayout weekLayout, @Nullable MooShape weekSaperator,
      @NonNull MooText weekTitle) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.columnHeaders = columnHeaders;
    this.constraint = constraint;
    this.filterButton = filterButton;
    this.filterMyclassesLayout = filterMyclassesLayout;
    this.myclassesListRecyclerview = myclassesListRecyclerview;
    this.myclassesListState = myclassesListState;
    this.nextIcon = nextIcon;
    this.nextText = nextText;
    this.parent = parent;
    this.prevIcon = prevIcon;
    this.prevText = prevText;
    this.rotateButton = rotateButton;
    this.scheduleGrid = scheduleGrid;
    this.scheduleView = scheduleView;
    this.search = search;
    this.subheaderLabel = subheaderLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.transitionContainer = transitionContainer;
    this.weekLayout = weekLayout;
    this.weekSaperator = weekSaperator;
    this.weekTitle = weekTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffFragmentMyclassesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentMyclassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new root.
    // Attaching is left false here and done below, because inflating with attach set to true
    // returns the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.staff_fragment_myclasses_list, parent, false);
    // Passing attachToParent as true requires a non-null parent; with a null parent the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentMyclassesListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    // Views that are absent in some layout variants are left null.
    int id;
    // Lookups run in field order, and each required check breaks at once, so only the first
    // missing required view is reported. For example, if both btn_prev and week_title are absent,
    // id still holds R.id.btn_prev at the break and the message names btn_prev.
    missingId: {
      // Optional lookups also overwrite id but never break. So when the code reaches the throw, id
      // is the one assigned just before the failing check.
      id = R.id.body_container;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_next;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ConstraintLayout btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.column_headers;
      ConstraintLayout columnHeaders = ViewBindings.findChildViewById(rootView, id);

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.filter_button;
      MooImage filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_myclasses_layout;
      FilterLayout filterMyclassesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterMyclassesLayout == null) {
        break missingId;
      }

      id = R.id.myclasses_list_recyclerview;
      RecyclerView myclassesListRecyclerview = ViewBindings.findChildViewById(rootView, id);

      id = R.id.myclasses_list_state;
      ListStateLayout myclassesListState = ViewBindings.findChildViewById(rootView, id);

      id = R.id.next_icon;
      MooImage nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.next_text;
      MooText nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.prev_icon;
      MooImage prevIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }

      id = R.id.prev_text;
      MooText prevText = ViewBindings.findChildViewById(rootView, id);
      if (prevText == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      MooImage rotateButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.schedule_grid;
      ScrollView scheduleGrid = ViewBindings.findChildViewById(rootView, id);

      id = R.id.schedule_view;
      ConstraintLayout scheduleView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subheader_label;
      MooText subheaderLabel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);

      id = R.id.transition_container;
      ConstraintLayout transitionContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.weekLayout;
      ConstraintLayout weekLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.week_saperator;
      MooShape weekSaperator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.week_title;
      MooText weekTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException, which can happen
      // only after every required view has been found.
      return new StaffFragmentMyclassesListBinding((FrameLayout) rootView, bodyContainer, btnNext,
          btnPrev, columnHeaders, constraint, filterButton, filterMyclassesLayout,
          myclassesListRecyclerview, myclassesListState, nextIcon, nextText, parent, prevIcon,
          prevText, rotateButton, scheduleGrid, scheduleView, search, subheaderLabel,
          swipeRefreshLayout, title, transitionContainer, weekLayout, weekSaperator, weekTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
