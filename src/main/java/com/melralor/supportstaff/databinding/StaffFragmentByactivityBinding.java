/*
 * Binds the by-activity grade-detail layout to typed, non-null references, two of which are nested
 * bindings for included blocks. Both inflate overloads end in bind, which checks six ids in order
 * and wraps each included block in its own binding as soon as that block is found. The holder is
 * built only when every id is present. The first id not found stops the remaining lookups and is
 * reported by resource name in a NullPointerException.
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
import com.melralor.supportstaff.R;

public final class StaffFragmentByactivityBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included final-grade block; its children are reached through this
   * object.
   */
  @NonNull
  public final StaffFinalGradeBlockBinding finalGradeBlock;

  @NonNull
  public final StaffFormulaBlockBinding formulaBlock;

  @NonNull
  public final RecyclerView gradeDetailListRecycler;

  @NonNull
  public final ListStateLayout gradeDetailState;

  @NonNull
  public final SwipeRefreshLayout gradeSwipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Private, so construction happens only in bind after all six lookups pass.
   */
  private StaffFragmentByactivityBinding(@NonNull FrameLayout rootView,
      @NonNull StaffFinalGradeBlockBinding finalGradeBlock,
      @NonNull StaffFormulaBlockBinding formulaBlock,
      @NonNull RecyclerView gradeDetailListRecycler, @NonNull ListStateLayout gradeDetailState,
      @NonNull SwipeRefreshLayout gradeSwipeRefreshLayout, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.finalGradeBlock = finalGradeBlock;
    this.formulaBlock = formulaBlock;
    this.gradeDetailListRecycler = gradeDetailListRecycler;
    this.gradeDetailState = gradeDetailState;
    this.gradeSwipeRefreshLayout = gradeSwipeRefreshLayout;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout parameters.
   */
  @NonNull
  public static StaffFragmentByactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the root's layout parameters suit it, and attaching is handled
   * below rather than by the inflater.
   */
  @NonNull
  public static StaffFragmentByactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_fragment_byactivity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, because it is cast to FrameLayout once the lookups pass.
   */
  @NonNull
  public static StaffFragmentByactivityBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.final_grade_block;
      // Kept as a plain View, because only the binding built from it is stored.
      View finalGradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBlock == null) {
        break missingId;
      }
      // This nested bind runs before formula_block is looked up, so a failure inside it hides
      // whether the later ids exist.
      StaffFinalGradeBlockBinding binding_finalGradeBlock = StaffFinalGradeBlockBinding.bind(finalGradeBlock);

      id = R.id.formula_block;
      View formulaBlock = ViewBindings.findChildViewById(rootView, id);
      if (formulaBlock == null) {
        break missingId;
      }
      // Runs only after the final-grade block's binding has been built, following the id order.
      StaffFormulaBlockBinding binding_formulaBlock = StaffFormulaBlockBinding.bind(formulaBlock);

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
      // Last lookup, so a layout lacking only scrollview still passes five lookups and both nested
      // binds before failing here.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new StaffFragmentByactivityBinding((FrameLayout) rootView, binding_finalGradeBlock,
          binding_formulaBlock, gradeDetailListRecycler, gradeDetailState,
          gradeSwipeRefreshLayout, scrollview);
    }
    // Turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
