/*
 * Looks up each view of fragment_attendance_detail_professor by id and keeps it in a final field,
 * so callers reach the views without repeated lookups. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, and then hands the root to bind. bind
 * searches the root's children for each required id in a fixed order and builds the instance only
 * when every one is found. The included current-session view is wrapped in its own
 * AttendanceCurrentSessionLayoutBinding instead of being stored as a plain View. The first missing
 * id ends the search and is reported by its resource name in a NullPointerException.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.attendance.R;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class FragmentAttendanceDetailProfessorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MooShape bySessionHighlighter;

  @NonNull
  public final MooText bySessionTab;

  @NonNull
  public final MooShape byStudentHighlighter;

  @NonNull
  public final MooText byStudentTab;

  @NonNull
  public final ViewPager categoryViewpager;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Binding for the included current-session layout, built by
   * AttendanceCurrentSessionLayoutBinding.bind on the view found under current_session_layout.
   */
  @NonNull
  public final AttendanceCurrentSessionLayoutBinding currentSessionLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SubjectPickerLayout subjectPickerAttendanceLayout;

  @NonNull
  public final MooShape tabSeparator;

  /**
   * Private, so instances come only from bind, which checks every looked-up view for null first.
   */
  private FragmentAttendanceDetailProfessorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MooShape bySessionHighlighter,
      @NonNull MooText bySessionTab, @NonNull MooShape byStudentHighlighter,
      @NonNull MooText byStudentTab, @NonNull ViewPager categoryViewpager,
      @NonNull CoordinatorLayout coordinator,
      @NonNull AttendanceCurrentSessionLayoutBinding currentSessionLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MoreDetailLayout more, @NonNull SubjectPickerLayout subjectPickerAttendanceLayout,
      @NonNull MooShape tabSeparator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bySessionHighlighter = bySessionHighlighter;
    this.bySessionTab = bySessionTab;
    this.byStudentHighlighter = byStudentHighlighter;
    this.byStudentTab = byStudentTab;
    this.categoryViewpager = categoryViewpager;
    this.coordinator = coordinator;
    this.currentSessionLayout = currentSessionLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.more = more;
    this.subjectPickerAttendanceLayout = subjectPickerAttendanceLayout;
    this.tabSeparator = tabSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceDetailProfessorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceDetailProfessorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching happens below through addView, and only when asked.
    View root = inflater.inflate(R.layout.fragment_attendance_detail_professor, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceDetailProfessorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Labeled block: each break jumps past the return to the error path below and skips all later
    // lookups.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.by_session_highlighter;
      MooShape bySessionHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (bySessionHighlighter == null) {
        break missingId;
      }

      id = R.id.by_session_tab;
      MooText bySessionTab = ViewBindings.findChildViewById(rootView, id);
      if (bySessionTab == null) {
        break missingId;
      }

      id = R.id.by_student_highlighter;
      MooShape byStudentHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (byStudentHighlighter == null) {
        break missingId;
      }

      id = R.id.by_student_tab;
      MooText byStudentTab = ViewBindings.findChildViewById(rootView, id);
      if (byStudentTab == null) {
        break missingId;
      }

      id = R.id.category_viewpager;
      ViewPager categoryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewpager == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.current_session_layout;
      // Found as a plain View because the included layout gets its own binding class in the next
      // step.
      View currentSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionLayout == null) {
        break missingId;
      }
      // Reached only when the view exists, so the nested bind always gets a non-null root.
      AttendanceCurrentSessionLayoutBinding binding_currentSessionLayout = AttendanceCurrentSessionLayoutBinding.bind(currentSessionLayout);

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.subject_picker_attendance_layout;
      SubjectPickerLayout subjectPickerAttendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerAttendanceLayout == null) {
        break missingId;
      }

      id = R.id.tab_separator;
      MooShape tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      // Every lookup passed; the cast to ConstraintLayout fails with a ClassCastException if the
      // root is some other type.
      return new FragmentAttendanceDetailProfessorBinding((ConstraintLayout) rootView, appBarLayout,
          bySessionHighlighter, bySessionTab, byStudentHighlighter, byStudentTab, categoryViewpager,
          coordinator, binding_currentSessionLayout, guidelineEnd, guidelineStart, more,
          subjectPickerAttendanceLayout, tabSeparator);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message; for
    // example, a missing guideline_end gives a name ending in id/guideline_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
