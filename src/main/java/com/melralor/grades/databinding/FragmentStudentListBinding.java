/*
 * Wraps the fragment_student_list layout so callers reach its app bar, coordinator, card, search,
 * list state, list, swipe-refresh and subject picker views, plus a nested GradeItemChildBinding,
 * through typed final fields. Both inflate overloads end in bind, which resolves each required
 * child by id in a fixed order and then either builds the holder in one step or throws, naming the
 * first id it could not find. The inflated root must be a FrameLayout, because bind casts it.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.grades.R;

/**
 * The type Fragment student list binding.
 */
public final class FragmentStudentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not a view but a nested binding over the included grade detail view; that view's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final GradeItemChildBinding gradeDetail;

  @NonNull
  public final CardView gradeDetailCardview;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SearchView searchStudentList;

  @NonNull
  public final ListStateLayout studentDetailState;

  @NonNull
  public final RecyclerView studentsDetailListRecycler;

  @NonNull
  public final SwipeRefreshLayout studentsSwipeRefreshLayout;

  @NonNull
  public final SubjectPickerLayout subjectPickerLayout;

  /**
   * Private, so instances come only from bind, after every argument has been found; the fields are
   * final and set once.
   */
  private FragmentStudentListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull GradeItemChildBinding gradeDetail, @NonNull CardView gradeDetailCardview,
      @NonNull MoreDetailLayout more, @NonNull SearchView searchStudentList,
      @NonNull ListStateLayout studentDetailState,
      @NonNull RecyclerView studentsDetailListRecycler,
      @NonNull SwipeRefreshLayout studentsSwipeRefreshLayout,
      @NonNull SubjectPickerLayout subjectPickerLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.gradeDetail = gradeDetail;
    this.gradeDetailCardview = gradeDetailCardview;
    this.more = more;
    this.searchStudentList = searchStudentList;
    this.studentDetailState = studentDetailState;
    this.studentsDetailListRecycler = studentsDetailListRecycler;
    this.studentsSwipeRefreshLayout = studentsSwipeRefreshLayout;
    this.subjectPickerLayout = subjectPickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container, while
    // false keeps the layout's own root as the return value; attaching is then done explicitly, so
    // the same root is returned either way.
    View root = inflater.inflate(R.layout.fragment_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks with it still set to the missing id,
    // which the code after the block turns into the error message.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return inside it means
    // all ten children were found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.grade_detail;
      View gradeDetail = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetail == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later ids are
      // checked.
      GradeItemChildBinding bindinggradeDetail = GradeItemChildBinding.bind(gradeDetail);

      id = R.id.grade_detail_cardview;
      CardView gradeDetailCardview = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailCardview == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.search_student_list;
      SearchView searchStudentList = ViewBindings.findChildViewById(rootView, id);
      if (searchStudentList == null) {
        break missingId;
      }

      id = R.id.student_detail_state;
      ListStateLayout studentDetailState = ViewBindings.findChildViewById(rootView, id);
      if (studentDetailState == null) {
        break missingId;
      }

      id = R.id.students_detail_list_recycler;
      RecyclerView studentsDetailListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studentsDetailListRecycler == null) {
        break missingId;
      }

      id = R.id.students_swipe_refresh_layout;
      SwipeRefreshLayout studentsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.subject_picker_layout;
      SubjectPickerLayout subjectPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentStudentListBinding((FrameLayout) rootView, appBarLayout, coordinator,
          bindinggradeDetail, gradeDetailCardview, more, searchStudentList, studentDetailState,
          studentsDetailListRecycler, studentsSwipeRefreshLayout, subjectPickerLayout);
    }
    // getResourceName yields the full name in the form package:id/entry; for example, a layout
    // lacking the coordinator child fails with a message ending in id/coordinator, even if later
    // children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
