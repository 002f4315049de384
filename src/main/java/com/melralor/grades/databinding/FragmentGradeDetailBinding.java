/*
 * Binds the fragment_grade_detail layout into an object that exposes eight required children,
 * including two included blocks that are wrapped in their own bindings. inflate with no parent
 * delegates to the three-argument inflate, and that method hands the new root to bind. bind checks
 * each id in declaration order and builds the object only when all of them are present; otherwise
 * it throws and names the first id that was missing. The root must be a FrameLayout.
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
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.grades.R;

public final class FragmentGradeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both this field and formulaBlock hold nested bindings, so their inner views are reached
   * through them rather than found directly from this root.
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
  public final MoreDetailLayout more;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SubjectPickerLayout subjectPickerGradeLayout;

  private FragmentGradeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FinalGradeBlockBinding finalGradeBlock, @NonNull FormulaBlockBinding formulaBlock,
      @NonNull RecyclerView gradeDetailListRecycler, @NonNull ListStateLayout gradeDetailState,
      @NonNull SwipeRefreshLayout gradeSwipeRefreshLayout, @NonNull MoreDetailLayout more,
      @NonNull NestedScrollView scrollview,
      @NonNull SubjectPickerLayout subjectPickerGradeLayout) {
    this.rootView = rootView;
    this.finalGradeBlock = finalGradeBlock;
    this.formulaBlock = formulaBlock;
    this.gradeDetailListRecycler = gradeDetailListRecycler;
    this.gradeDetailState = gradeDetailState;
    this.gradeSwipeRefreshLayout = gradeSwipeRefreshLayout;
    this.more = more;
    this.scrollview = scrollview;
    this.subjectPickerGradeLayout = subjectPickerGradeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a false attach flag returns the layout's root itself, which bind needs;
    // attaching afterwards keeps that root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_grade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups run from final_grade_block to subject_picker_grade_layout. If formula_block is
    // missing, the final grade block has already been found and bound, but that work is dropped
    // when the break jumps to the throw.
    missingId: {
      id = R.id.final_grade_block;
      View finalGradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBlock == null) {
        break missingId;
      }
      FinalGradeBlockBinding binding_finalGradeBlock = FinalGradeBlockBinding.bind(finalGradeBlock);

      id = R.id.formula_block;
      View formulaBlock = ViewBindings.findChildViewById(rootView, id);
      if (formulaBlock == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never handed a null view.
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

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.subject_picker_grade_layout;
      SubjectPickerLayout subjectPickerGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerGradeLayout == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. The root is cast to FrameLayout, so a
      // different root type in the layout throws ClassCastException here.
      return new FragmentGradeDetailBinding((FrameLayout) rootView, binding_finalGradeBlock,
          binding_formulaBlock, gradeDetailListRecycler, gradeDetailState, gradeSwipeRefreshLayout,
          more, scrollview, subjectPickerGradeLayout);
    }
    // id still holds the lookup that failed, so the message names exactly one view, the first
    // missing one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
