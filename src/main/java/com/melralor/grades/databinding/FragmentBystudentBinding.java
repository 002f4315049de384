/*
 * Wraps the views of the fragment_bystudent layout in one object with a typed field for each of
 * six required children. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks the children up by id in a fixed order and gives up at the first
 * one that is absent. The final grade block is held through its own binding, not as a plain view.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class FragmentBystudentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FinalGradeBlockBinding finalGradeBlock;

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

  private FragmentBystudentBinding(@NonNull FrameLayout rootView,
      @NonNull FinalGradeBlockBinding finalGradeBlock,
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
  public static FragmentBystudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBystudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that bind gets the layout's own root
    // rather than the parent, and attaching is then done by hand. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bystudent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBystudentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. For example, if
    // grade_detail_state is absent, id is left at that value, and the message names it even when
    // later views are also missing.
    missingId: {
      id = R.id.final_grade_block;
      View finalGradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBlock == null) {
        break missingId;
      }
      FinalGradeBlockBinding binding_finalGradeBlock = FinalGradeBlockBinding.bind(finalGradeBlock);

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

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentBystudentBinding((FrameLayout) rootView, binding_finalGradeBlock,
          gradeDetailListRecycler, gradeDetailState, gradeSwipeRefreshLayout, scrollview,
          searchStudentList);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
