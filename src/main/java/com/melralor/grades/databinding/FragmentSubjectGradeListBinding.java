/*
 * Wraps the fragment_subject_grade_list layout, exposing its list state view, grade RecyclerView
 * and swipe-refresh container as typed fields on a FrameLayout root. inflate builds the view tree
 * and passes it to bind, which checks the three ids in a fixed order and either constructs the
 * holder or throws, naming the first id not found.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.grades.R;

/**
 * The type Fragment subject grade list binding.
 */
public final class FragmentSubjectGradeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListStateLayout gradeListState;

  @NonNull
  public final RecyclerView gradeSubjectList;

  @NonNull
  public final SwipeRefreshLayout gradeSwipeRefreshLayout;

  private FragmentSubjectGradeListBinding(@NonNull FrameLayout rootView,
      @NonNull ListStateLayout gradeListState, @NonNull RecyclerView gradeSubjectList,
      @NonNull SwipeRefreshLayout gradeSwipeRefreshLayout) {
    this.rootView = rootView;
    this.gradeListState = gradeListState;
    this.gradeSubjectList = gradeSubjectList;
    this.gradeSwipeRefreshLayout = gradeSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it by hand only when
    // attachToParent is true, and bind then runs on the layout root.
    View root = inflater.inflate(R.layout.fragment_subject_grade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectGradeListBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups sit in this block; any null breaks out with id still set to the failing
    // id, so the code after the block runs only on failure.
    missingId: {
      id = R.id.grade_list_state;
      ListStateLayout gradeListState = ViewBindings.findChildViewById(rootView, id);
      if (gradeListState == null) {
        break missingId;
      }

      id = R.id.grade_subject_list;
      RecyclerView gradeSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubjectList == null) {
        break missingId;
      }

      id = R.id.grade_swipe_refresh_layout;
      SwipeRefreshLayout gradeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeSwipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSubjectGradeListBinding((FrameLayout) rootView, gradeListState,
          gradeSubjectList, gradeSwipeRefreshLayout);
    }
    // Example: with grade_subject_list absent, grade_list_state is found, the break leaves id at
    // R.id.grade_subject_list, and grade_swipe_refresh_layout is never checked; the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
