/*
 * Connects the views of the staff_fragment_student_detail layout, whose root is a
 * CoordinatorLayout, to typed final fields. Both inflate overloads pass the inflated root to bind,
 * which requires every view and throws a NullPointerException naming the first missing one. Two
 * fields are not plain lookups: coordinator is the root itself, and finalGradeBlock wraps the view
 * found under final_grade_block in its own StaffFinalGradeBlockBinding. Every field is set once
 * and is non-null after a successful bind.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentStudentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same object as rootView, so getRoot() and coordinator are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Stores a nested binding, not a view, so the views under final_grade_block are reached through
   * the members of StaffFinalGradeBlockBinding.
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
  public final MoreDetailLayout more;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout studentBlock;

  @NonNull
  public final MooText studentEmail;

  @NonNull
  public final MooImage studentImage;

  @NonNull
  public final MooText studentName;

  /**
   * Only bind calls this, and it stores references unchecked. MooText appears twice (studentEmail,
   * studentName), so those two arguments can be swapped without a compile error.
   */
  private StaffFragmentStudentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull StaffFinalGradeBlockBinding finalGradeBlock,
      @NonNull RecyclerView gradeDetailListRecycler, @NonNull ListStateLayout gradeDetailState,
      @NonNull SwipeRefreshLayout gradeSwipeRefreshLayout, @NonNull MoreDetailLayout more,
      @NonNull ScrollView scrollview, @NonNull ConstraintLayout studentBlock,
      @NonNull MooText studentEmail, @NonNull MooImage studentImage,
      @NonNull MooText studentName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.finalGradeBlock = finalGradeBlock;
    this.gradeDetailListRecycler = gradeDetailListRecycler;
    this.gradeDetailState = gradeDetailState;
    this.gradeSwipeRefreshLayout = gradeSwipeRefreshLayout;
    this.more = more;
    this.scrollview = scrollview;
    this.studentBlock = studentBlock;
    this.studentEmail = studentEmail;
    this.studentImage = studentImage;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, which is the same object held in
    // coordinator.
    return rootView;
  }

  @NonNull
  public static StaffFragmentStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below so that inflate
    // returns the new root and not the parent.
    View root = inflater.inflate(R.layout.staff_fragment_student_detail, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentStudentDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    int id;
    // Checks run in field order, so only the earliest missing view is named. For example, if both
    // more and student_name are absent, the message names more.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so it can't be missing. A root that
      // is not a CoordinatorLayout throws ClassCastException here, after appBarLayout has already
      // been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.final_grade_block;
      // Found as a plain View because it is passed whole to the nested binding below, not stored
      // itself.
      View finalGradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBlock == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null; the
      // field takes this binding object.
      StaffFinalGradeBlockBinding finalGradeBlockBinding = StaffFinalGradeBlockBinding.bind(finalGradeBlock);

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

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.student_block;
      ConstraintLayout studentBlock = ViewBindings.findChildViewById(rootView, id);
      if (studentBlock == null) {
        break missingId;
      }

      id = R.id.student_email;
      MooText studentEmail = ViewBindings.findChildViewById(rootView, id);
      if (studentEmail == null) {
        break missingId;
      }

      id = R.id.student_image;
      MooImage studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.student_name;
      MooText studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // Passes coordinator and the cast rootView, which are the same view, into both the root and
      // the coordinator slots.
      return new StaffFragmentStudentDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinator, finalGradeBlockBinding, gradeDetailListRecycler, gradeDetailState,
          gradeSwipeRefreshLayout, more, scrollview, studentBlock, studentEmail, studentImage,
          studentName);
    }
    // The numeric id is turned into its resource name, of the form package:id/entry, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
