/*
 * Gives typed access to the twelve required child views of the staff_fragment_bystudent_tab layout
 * under a FrameLayout root. The inflate overloads turn the layout into a view tree and pass its
 * root to bind. bind resolves each id in a fixed order, stops at the first one that is absent, and
 * reports it in a NullPointerException. On success it returns an instance whose public final
 * fields refer to those views for as long as the binding is kept.
 */
package com.melralor.supportstaff.databinding;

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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.donutChart.MooDonutChart;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.supportstaff.R;

public final class StaffFragmentBystudentTabBinding implements ViewBinding {
  /**
   * The layout's top view; bind's cast requires it to be a FrameLayout, and getRoot exposes it
   * with that type.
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

  /**
   * Guideline is a View subclass, so it is looked up and required like any other child, even
   * though it only positions constraints.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ListStateLayout listStateLayout;

  @NonNull
  public final MooImage openUrl;

  /**
   * A second RecyclerView alongside attendanceDetailRecyclerView; each is found by its own id, so
   * the two can never resolve to the same view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchStudentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private StaffFragmentBystudentTabBinding(@NonNull FrameLayout rootView,
      @NonNull MooText alertText, @NonNull MooDonutChart attendanceDetailDonutChart,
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
  public static StaffFragmentBystudentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentBystudentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; with true, inflate would
    // return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.staff_fragment_bystudent_tab, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the root is added after inflation so its layout params
      // from parent already apply.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentBystudentTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.alert_text;
      // Each lookup below covers rootView's descendants only, and its result is cast to the
      // declared type, so a view of the wrong class under a matching id fails with a cast error
      // rather than a null.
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

      // The resource entry here is cardView in camel case, unlike the snake_case ids around it;
      // the R.id name must match the layout exactly.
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

      // search_student_list is the same R.id constant used by other layouts; because the search is
      // limited to this root's subtree, the layouts do not interfere.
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

      // Runs only when none of the twelve lookups broke out of the block. If, say, only open_url
      // were missing, the lookups for alert_text through list_state_layout would succeed, id would
      // hold open_url at the break, and the remaining three would not run.
      return new StaffFragmentBystudentTabBinding((FrameLayout) rootView, alertText,
          attendanceDetailDonutChart, attendanceDetailRecyclerView, cardView, constraint,
          genericStateLayout, guideline5, listStateLayout, openUrl, recyclerView, searchStudentList,
          swipeRefreshLayout);
    }
    // Builds the message from the id left by the last assignment before the break, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
