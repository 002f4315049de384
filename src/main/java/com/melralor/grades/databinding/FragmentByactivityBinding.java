/*
 * Inflates the fragment_byactivity layout, whose root is a FrameLayout. It collects a
 * RecyclerView, a ListStateLayout, a SwipeRefreshLayout and a NestedScrollView, and wraps two
 * included blocks in their own bindings. bind finds each included view by its id here, then hands
 * it to FinalGradeBlockBinding.bind or FormulaBlockBinding.bind. Those nested calls check their
 * own children and throw from inside with their own ids. If any id checked here is absent, the
 * resulting NullPointerException names that id.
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
import com.melralor.grades.R;

@SuppressWarnings("unchecked")
public final class FragmentByactivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding whose root is the view found under final_grade_block; its child views are
   * reached through it, not directly from this class.
   */
  @NonNull
  public final FinalGradeBlockBinding finalGradeBlock;

  @NonNull
  public final FormulaBlockBinding formulaBlock;

  @NonNull
  public final RecyclerView gradeDetailListRecycler;

  @NonNull
  public final ListStateLayout gradeDetailState;

  @NonNull
  public final SwipeRefreshLayout gradeSwipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentByactivityBinding(@NonNull FrameLayout rootView,
      @NonNull FinalGradeBlockBinding finalGradeBlock, @NonNull FormulaBlockBinding formulaBlock,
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

  @NonNull
  public static FragmentByactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentByactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the fragment's root. The manual addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_byactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentByactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.final_grade_block;
      // Looked up as a plain View because only its id is known here; its type and children are
      // checked by the nested bind.
      View finalGradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBlock == null) {
        break missingId;
      }
      // Runs before formula_block is checked. If the final-grade block is missing an inner view,
      // its exception escapes here and nothing after it is looked up.
      FinalGradeBlockBinding binding_finalGradeBlock = FinalGradeBlockBinding.bind(finalGradeBlock);

      id = R.id.formula_block;
      View formulaBlock = ViewBindings.findChildViewById(rootView, id);
      if (formulaBlock == null) {
        break missingId;
      }
      // The nested bind also casts the included view to LinearLayout, so the include must have
      // that root type.
      FormulaBlockBinding binding_formulaBlock = FormulaBlockBinding.bind(formulaBlock);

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

      // Reached only when both blocks bound successfully and all four direct lookups succeeded.
      return new FragmentByactivityBinding((FrameLayout) rootView, binding_finalGradeBlock,
          binding_formulaBlock, gradeDetailListRecycler, gradeDetailState, gradeSwipeRefreshLayout,
          scrollview);
    }
    // Covers failures of the six ids looked up in this method. Failures inside the nested bindings
    // are thrown from their own bind methods and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
