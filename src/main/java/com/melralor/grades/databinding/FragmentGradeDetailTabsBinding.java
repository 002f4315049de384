/*
 * Gives typed access to the thirteen views of the fragment_grade_detail_tabs layout: an app bar,
 * two MooText tabs, each with a MooShape highlighter, a separator, a ViewPager, a coordinator, two
 * guidelines, a subject picker and a MoreDetailLayout. Callers get an instance only through bind,
 * either directly on an existing root or through one of the inflate methods, which create the root
 * first. bind checks twelve child ids one after another and throws at the first one that cannot be
 * found. The root itself must be a ConstraintLayout.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class FragmentGradeDetailTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MooShape byActivityHighlighter;

  @NonNull
  public final MooText byActivityTab;

  @NonNull
  public final MooShape byStudentHighlighter;

  @NonNull
  public final MooText byStudentTab;

  @NonNull
  public final ViewPager categoryViewpager;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The two guidelines are required just like the visible views; if either id is absent, bind
   * throws even though nothing is drawn for it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SubjectPickerLayout subjectPickerGradeLayout;

  @NonNull
  public final MooShape tabSeparator;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each argument
   * is non-null.
   */
  private FragmentGradeDetailTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MooShape byActivityHighlighter,
      @NonNull MooText byActivityTab, @NonNull MooShape byStudentHighlighter,
      @NonNull MooText byStudentTab, @NonNull ViewPager categoryViewpager,
      @NonNull CoordinatorLayout coordinator, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MoreDetailLayout more,
      @NonNull SubjectPickerLayout subjectPickerGradeLayout, @NonNull MooShape tabSeparator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.byActivityHighlighter = byActivityHighlighter;
    this.byActivityTab = byActivityTab;
    this.byStudentHighlighter = byStudentHighlighter;
    this.byStudentTab = byStudentTab;
    this.categoryViewpager = categoryViewpager;
    this.coordinator = coordinator;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.more = more;
    this.subjectPickerGradeLayout = subjectPickerGradeLayout;
    this.tabSeparator = tabSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeDetailTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeDetailTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than the parent, so bind can cast
    // and search it. With attachToParent true, parent has to be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_grade_detail_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeDetailTabsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Each of the twelve lookups must succeed before the next one runs, and any null jumps past
    // the return to the throw. For example, if by_student_tab is absent, the four lookups before
    // it have succeeded, id is by_student_tab at the break, and the later views are never looked
    // up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.by_activity_highlighter;
      MooShape byActivityHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (byActivityHighlighter == null) {
        break missingId;
      }

      id = R.id.by_activity_tab;
      MooText byActivityTab = ViewBindings.findChildViewById(rootView, id);
      if (byActivityTab == null) {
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

      // The same view id can be declared in other layouts as well; this lookup only searches the
      // hierarchy under this rootView.
      id = R.id.subject_picker_grade_layout;
      SubjectPickerLayout subjectPickerGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerGradeLayout == null) {
        break missingId;
      }

      id = R.id.tab_separator;
      MooShape tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with a
      // ClassCastException instead of the missing-view error.
      return new FragmentGradeDetailTabsBinding((ConstraintLayout) rootView, appBarLayout,
          byActivityHighlighter, byActivityTab, byStudentHighlighter, byStudentTab,
          categoryViewpager, coordinator, guidelineEnd, guidelineStart, more,
          subjectPickerGradeLayout, tabSeparator);
    }
    // Because id is updated just before each lookup, its value here is the id that produced the
    // null, turned into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
