/*
 * Gives typed access to the twelve required child views of the staff_fragment_grade_detail_tabs
 * layout, whose root is a ConstraintLayout. inflate builds the tree and passes its root to bind.
 * bind resolves each id in order and returns a filled instance only when every view is present.
 * Otherwise it throws a NullPointerException naming the first missing id. Callers reach the two
 * tab labels, their paired MooShape views, the ViewPager and the other views through the public
 * final fields.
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

public final class StaffFragmentGradeDetailTabsBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of related layouts, this root is a ConstraintLayout, and bind's
   * cast requires exactly that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A MooShape paired by name with byActivityTab; byStudentHighlighter pairs the same way with
   * byStudentTab, and both come from separate ids.
   */
  @NonNull
  public final MooShape byActivityHighlighter;

  @NonNull
  public final MooText byActivityTab;

  @NonNull
  public final MooShape byStudentHighlighter;

  @NonNull
  public final MooText byStudentTab;

  /**
   * Required like every other field; a layout without category_viewpager cannot be bound.
   */
  @NonNull
  public final ViewPager categoryViewpager;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * guidelineEnd and guidelineStart are separate Guideline views with distinct ids, and each must
   * be present.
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
   * Only bind calls this, and only with views it has already found, so no field is null.
   */
  private StaffFragmentGradeDetailTabsBinding(@NonNull ConstraintLayout rootView,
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
  public static StaffFragmentGradeDetailTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentGradeDetailTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; the parent, if given, only
    // contributes layout params at this point.
    View root = inflater.inflate(R.layout.staff_fragment_grade_detail_tabs, parent, false);
    if (attachToParent) {
      // The root is added by hand only on request, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentGradeDetailTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // appBarLayout is a camelCase resource entry; the layout must use exactly this name, or this
      // first lookup fails.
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

      // Guidelines are matched by id like any other view, so renaming guideline_end in the layout
      // makes binding fail here.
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

      // The more id also appears in the grade-detail layout; since the lookup is confined to
      // rootView's subtree, only this layout's view is matched.
      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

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

      // Runs only after all twelve lookups have passed. If, say, only tab_separator were missing,
      // the first eleven would succeed, id would end as tab_separator at the break, and this line
      // would be skipped.
      return new StaffFragmentGradeDetailTabsBinding((ConstraintLayout) rootView, appBarLayout,
          byActivityHighlighter, byActivityTab, byStudentHighlighter, byStudentTab,
          categoryViewpager, coordinator, guidelineEnd, guidelineStart, more,
          subjectPickerGradeLayout, tabSeparator);
    }
    // Turns the last assigned id into its package:id/entry name so the exception identifies
    // exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
