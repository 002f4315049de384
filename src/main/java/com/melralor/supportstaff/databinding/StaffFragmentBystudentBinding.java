/*
 * Gives typed access to the child views of the staff_fragment_bystudent layout so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by id, wraps the included final-grade
 * block in its own binding, and either returns a filled instance or throws with the first id it
 * could not find. The constructor is private, so bind is the only way to obtain an instance.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.supportstaff.R;

public final class StaffFragmentBystudentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding built over the view found under final_grade_block, not the raw view.
   */
  @NonNull
  public final StaffFinalGradeBlockBinding finalGradeBlock;

  @NonNull
  public final RecyclerView gradeDetailListRecycler;

  @NonNull
  public final ListStateLayout gradeDetailState;

  @NonNull
  public final SwipeRefreshLayout gradeSwipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SearchView searchStudentList;

  /**
   * Called only from bind after every lookup has succeeded, so no argument reaching it is null.
   */
  private StaffFragmentBystudentBinding(@NonNull FrameLayout rootView,
      @NonNull StaffFinalGradeBlockBinding finalGradeBlock,
      @NonNull RecyclerView gradeDetailListRecycler, @NonNull ListStateLayout gradeDetailState,
      @NonNull SwipeRefreshLayout gradeSwipeRefreshLayout, @NonNull NestedScrollView scrollview,
      @NonNull SearchView searchStudentList) {
    this.rootView = rootView;
    this.finalGradeBlock = finalGradeBlock;
    this.gradeDetailListRecycler = gradeDetailListRecycler;
    this.gradeDetailState = gradeDetailState;
    this.gradeSwipeRefreshLayout = gradeSwipeRefreshLayout;
    this.scrollview = scrollview;
    this.searchStudentList = searchStudentList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffFragmentBystudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentBystudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; the parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.staff_fragment_bystudent, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentBystudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.final_grade_block;
      // ViewBindings.findChildViewById searches below rootView, so a match on rootView itself does
      // not count.
      View finalGradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBlock == null) {
        break missingId;
      }
      StaffFinalGradeBlockBinding binding_finalGradeBlock = StaffFinalGradeBlockBinding.bind(finalGradeBlock);

      id = R.id.grade_detail_list_recycler;
      RecyclerView gradeDetailListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailListRecycler == null) {
        break missingId;
      }

      id = R.id.grade_detail_state;
      ListStateLayout gradeDetailState = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailState == null) {
        break missingId;
      }

      id = R.id.grade_swipe_refresh_layout;
      SwipeRefreshLayout gradeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.search_student_list;
      SearchView searchStudentList = ViewBindings.findChildViewById(rootView, id);
      if (searchStudentList == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed. For example, if grade_detail_state were absent,
      // id would still hold it at the break, the last three lookups would be skipped, and the
      // message would name it.
      return new StaffFragmentBystudentBinding((FrameLayout) rootView, binding_finalGradeBlock,
          gradeDetailListRecycler, gradeDetailState, gradeSwipeRefreshLayout, scrollview,
          searchStudentList);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in id/
    // followed by the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
