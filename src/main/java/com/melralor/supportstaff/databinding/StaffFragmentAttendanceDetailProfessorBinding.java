/*
 * Binds the professor attendance-detail layout to typed, non-null view references, so callers
 * reach each view without id lookups. A caller can inflate the layout through either inflate
 * overload, and both of them end in bind, or it can pass an already inflated root to bind
 * directly. bind looks up thirteen ids under the root in a fixed order and wraps the included
 * current-session view in its own binding. It builds the holder only once every lookup has
 * succeeded, and the first id that is not found aborts with a NullPointerException naming that
 * resource. The holder's references never change after construction.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentAttendanceDetailProfessorBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, typed as the
   * ConstraintLayout that bind casts it to.
   */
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
   * Holds the binding of the included current-session layout rather than the bare view, so callers
   * reach that layout's children through this nested object.
   */
  @NonNull
  public final StaffAttendanceCurrentSessionLayoutBinding currentSessionLayout;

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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private StaffFragmentAttendanceDetailProfessorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MooShape bySessionHighlighter,
      @NonNull MooText bySessionTab, @NonNull MooShape byStudentHighlighter,
      @NonNull MooText byStudentTab, @NonNull ViewPager categoryViewpager,
      @NonNull CoordinatorLayout coordinator,
      @NonNull StaffAttendanceCurrentSessionLayoutBinding currentSessionLayout,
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static StaffFragmentAttendanceDetailProfessorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters are built for that
   * container. Attaching is always done here rather than by the inflater, so bind receives the
   * layout's own root and not the parent.
   */
  @NonNull
  public static StaffFragmentAttendanceDetailProfessorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_fragment_attendance_detail_professor, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root. It is cast to ConstraintLayout only after all lookups
   * pass, so a root of another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public static StaffFragmentAttendanceDetailProfessorBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, if only tab_separator is absent, the first twelve lookups pass and the exception
    // names tab_separator.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants and skips the root itself. Its result is
      // cast to the declared type without a check, so a view of another class under this id throws
      // ClassCastException here.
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
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View currentSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionLayout == null) {
        break missingId;
      }
      // The nested binding is built immediately, so anything it throws surfaces before
      // guideline_end and the later ids are checked.
      StaffAttendanceCurrentSessionLayoutBinding binding_currentSessionLayout = StaffAttendanceCurrentSessionLayoutBinding.bind(currentSessionLayout);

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

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new StaffFragmentAttendanceDetailProfessorBinding((ConstraintLayout) rootView,
          appBarLayout, bySessionHighlighter, bySessionTab, byStudentHighlighter, byStudentTab,
          categoryViewpager, coordinator, binding_currentSessionLayout, guidelineEnd,
          guidelineStart, more, subjectPickerAttendanceLayout, tabSeparator);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
