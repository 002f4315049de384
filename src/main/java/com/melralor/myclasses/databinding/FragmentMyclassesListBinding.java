/*
 * Binds the class-list screen layout to typed fields. inflate creates the fragment_myclasses_list
 * layout and passes the root to bind, which looks up twenty-six child ids. Thirteen of them must
 * exist, and the first one absent aborts binding with its resource name. The other thirteen may be
 * null and are exposed through @Nullable fields, so callers must null-check each of those before
 * use. getRoot returns the root FrameLayout.
 */
package com.melralor.myclasses.databinding;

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
import com.melralor.myclasses.R;

public final class FragmentMyclassesListBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout only after every required lookup succeeds, so a wrong
   * root type is detected last.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nullable fields such as this one come from unchecked lookups and hold null when the inflated
   * layout lacks that view.
   */
  @Nullable
  public final LinearLayout bodyContainer;

  /**
   * Non-null fields are always present, because bind throws before construction if any of them is
   * absent.
   */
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

  @NonNull
  public final RecyclerView myclassesListRecyclerview;

  @NonNull
  public final ListStateLayout myclassesListState;

  @NonNull
  public final MooImage nextIcon;

  @NonNull
  public final MooText nextText;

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
  public final ConstraintLayout scheduleHolder;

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
   * Takes the root plus 26 views in field order; being private, bind is the only way to get an
   * instance.
   */
  private FragmentMyclassesListBinding(@NonNull FrameLayout rootView,
      @Nullable LinearLayout bodyContainer, @NonNull ConstraintLayout btnNext,
      @NonNull ConstraintLayout btnPrev, @Nullable ConstraintLayout columnHeaders,
      @Nullable ConstraintLayout constraint, @NonNull MooImage filterButton,
      @NonNull FilterLayout filterMyclassesLayout, @NonNull RecyclerView myclassesListRecyclerview,
      @NonNull ListStateLayout myclassesListState, @NonNull MooImage nextIcon,
      @NonNull MooText nextText, @NonNull ConstraintLayout parent, @NonNull MooImage prevIcon,
      @NonNull MooText prevText, @Nullable MooImage rotateButton, @Nullable ScrollView scheduleGrid,
      @Nullable ConstraintLayout scheduleHolder, @Nullable ConstraintLayout scheduleView,
      @Nullable SearchView search, @Nullable MooText subheaderLabel,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @Nullable MooText title,
      @Nullable ConstraintLayout transitionContainer, @Nullable ConstraintLayout weekLayout,
      @Nullable MooShape weekSaperator, @NonNull MooText weekTitle) {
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
    this.scheduleHolder = scheduleHolder;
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
  public static FragmentMyclassesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyclassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached below, so the returned View is always the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_myclasses_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyclassesListBinding bind(@NonNull View rootView) {
    // Views present only in some layout variants are looked up without a null check.
    int id;
    // Labeled block: any failed required lookup breaks out to the error path after the block, with
    // id left at the view not found.
    missingId: {
      // Optional lookups pass their id inline and never update id, so id always names a required
      // view when the error is raised.
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, R.id.body_container);

      // Required ids are checked in declaration order. If both btn_next and week_title are absent,
      // the message names btn_next because the first break wins.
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

      ConstraintLayout columnHeaders = ViewBindings.findChildViewById(rootView, R.id.column_headers);

      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, R.id.constraint);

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
      if (myclassesListRecyclerview == null) {
        break missingId;
      }

      id = R.id.myclasses_list_state;
      ListStateLayout myclassesListState = ViewBindings.findChildViewById(rootView, id);
      if (myclassesListState == null) {
        break missingId;
      }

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

      // This local is the layout's R.id.parent view, distinct from the ViewGroup parent taken by
      // inflate.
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

      // The next six lookups are optional; each can return null without stopping the bind.
      MooImage rotateButton = ViewBindings.findChildViewById(rootView, R.id.rotate_button);

      ScrollView scheduleGrid = ViewBindings.findChildViewById(rootView, R.id.schedule_grid);

      ConstraintLayout scheduleHolder = ViewBindings.findChildViewById(rootView, R.id.scheduleHolder);

      ConstraintLayout scheduleView = ViewBindings.findChildViewById(rootView, R.id.schedule_view);

      SearchView search = ViewBindings.findChildViewById(rootView, R.id.search);

      MooText subheaderLabel = ViewBindings.findChildViewById(rootView, R.id.subheader_label);

      // swipe_refresh_layout is required, unlike the optional lookups around it.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      MooText title = ViewBindings.findChildViewById(rootView, R.id.title);

      ConstraintLayout transitionContainer = ViewBindings.findChildViewById(rootView, R.id.transition_container);

      ConstraintLayout weekLayout = ViewBindings.findChildViewById(rootView, R.id.weekLayout);

      MooShape weekSaperator = ViewBindings.findChildViewById(rootView, R.id.week_saperator);

      // week_title is the last required id, so once it passes no break can occur.
      id = R.id.week_title;
      MooText weekTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though every
      // required view was found.
      return new FragmentMyclassesListBinding((FrameLayout) rootView, bodyContainer, btnNext,
          btnPrev, columnHeaders, constraint, filterButton, filterMyclassesLayout,
          myclassesListRecyclerview, myclassesListState, nextIcon, nextText, parent, prevIcon,
          prevText, rotateButton, scheduleGrid, scheduleHolder, scheduleView, search, subheaderLabel,
          swipeRefreshLayout, title, transitionContainer, weekLayout, weekSaperator, weekTitle);
    }
    // Reached only via a break; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
