/*
 * Inflates the fragment_bystudent_tab layout, or takes a view tree that is already inflated, and
 * keeps typed references to its root FrameLayout and twelve child views, so callers read fields
 * instead of repeating id lookups. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and throws at the first one that is absent. The constructor is private, so
 * in this class only bind creates an instance, and every public field is final and set once.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.donutChart.MooDonutChart;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

/**
 * The final fields point into the single tree passed to bind. If the layout is inflated again, a
 * new binding has to come from inflate or bind, because these references would still name the old
 * views.
 */
public final class FragmentBystudentTabBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MooText alertText;

  @NonNull
  public final MooDonutChart attendanceDetailDonutChart;

  @NonNull
  public final RecyclerView attendanceDetailRecyclerView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final GenericStatesLayout genericStateLayout;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final MooImage openUrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchStudentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBystudentTabBinding(@NonNull FrameLayout rootView, @NonNull MooText alertText,
      @NonNull MooDonutChart attendanceDetailDonutChart,
      @NonNull RecyclerView attendanceDetailRecyclerView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull GenericStatesLayout genericStateLayout,
      @NonNull Guideline guideline5, @NonNull ListStateLayout listStateLayout,
      @NonNull MooImage openUrl, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchStudentList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.attendanceDetailDonutChart = attendanceDetailDonutChart;
    this.attendanceDetailRecyclerView = attendanceDetailRecyclerView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.genericStateLayout = genericStateLayout;
    this.guideline5 = guideline5;
    this.listStateLayout = listStateLayout;
    this.openUrl = openUrl;
    this.recyclerView = recyclerView;
    this.searchStudentList = searchStudentList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBystudentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the root stays detached until the caller adds getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBystudentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_bystudent_tab, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view the layout root. A caller that passes true must
      // also pass a non-null parent, because addView is called on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBystudentTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups stop at the first null, so views further down are never checked. If alert_text
    // is found but attendance_detail_donut_chart is not, id still holds
    // R.id.attendance_detail_donut_chart when the break runs, and the exception names that view
    // even when later views are also absent.
    missingId: {
      id = R.id.alert_text;
      MooText alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.attendance_detail_donut_chart;
      MooDonutChart attendanceDetailDonutChart = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDetailDonutChart == null) {
        break missingId;
      }

      id = R.id.attendance_detail_recycler_view;
      RecyclerView attendanceDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.generic_state_layout;
      GenericStatesLayout genericStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericStateLayout == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.list_state_layout;
      ListStateLayout listStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listStateLayout == null) {
        break missingId;
      }

      id = R.id.open_url;
      MooImage openUrl = ViewBindings.findChildViewById(rootView, id);
      if (openUrl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_student_list;
      SearchView searchStudentList = ViewBindings.findChildViewById(rootView, id);
      if (searchStudentList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root must be a FrameLayout, otherwise
      // this cast throws ClassCastException instead of the missing-view error.
      return new FragmentBystudentTabBinding((FrameLayout) rootView, alertText,
          attendanceDetailDonutChart, attendanceDetailRecyclerView, cardView, constraint,
          genericStateLayout, guideline5, listStateLayout, openUrl, recyclerView,
          searchStudentList, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
