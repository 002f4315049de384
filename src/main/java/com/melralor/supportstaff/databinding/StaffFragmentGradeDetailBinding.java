/*
 * Gives typed access to the required parts of the staff_fragment_grade_detail layout, including
 * two included blocks that each get their own nested binding. Inflation passes the layout's root
 * to bind. bind finds each child by id in declaration order, wraps the two blocks as soon as their
 * root views are found, and returns an instance holding all of them. If any id is missing, it
 * throws an exception that names that id.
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
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentGradeDetailBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts the given root to that type before constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The final-grade block is exposed as a binding rather than a view, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final StaffFinalGradeBlockBinding finalGradeBlock;

  /**
   * Holds the formula block's nested binding, made from the view found under formula_block.
   */
  @NonNull
  public final StaffFormulaBlockBinding formulaBlock;

  @NonNull
  public final RecyclerView gradeDetailListRecycler;

  @NonNull
  public final ListStateLayout gradeDetailState;

  @NonNull
  public final SwipeRefreshLayout gradeSwipeRefreshLayout;

  /**
   * more is a MoreDetailLayout taken directly from the more id; it is not wrapped in a nested
   * binding.
   */
  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SubjectPickerLayout subjectPickerGradeLayout;

  /**
   * All eight child references arrive already looked up, and two of them already wrapped, by bind.
   */
  private StaffFragmentGradeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull StaffFinalGradeBlockBinding finalGradeBlock,
      @NonNull StaffFormulaBlockBinding formulaBlock,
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
  public static StaffFragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, so bind
    // searches the right tree; attaching is done separately.
    View root = inflater.inflate(R.layout.staff_fragment_grade_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentGradeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.final_grade_block;
      // The included block's root is fetched as a plain View because it is only handed to the
      // nested binding's bind.
      View finalGradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBlock == null) {
        break missingId;
      }
      // The nested binding is built before the next id is checked, so the formula block and later
      // views are looked up only after this step returns.
      StaffFinalGradeBlockBinding binding_finalGradeBlock = StaffFinalGradeBlockBinding.bind(finalGradeBlock);

      id = R.id.formula_block;
      View formulaBlock = ViewBindings.findChildViewById(rootView, id);
      if (formulaBlock == null) {
        break missingId;
      }
      // Same pattern as the final-grade block: find the included root, then wrap it in its own
      // binding.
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

      // Reached only if all eight lookups, including both included blocks, succeed; the
      // FrameLayout cast fails if the root is of another type.
      return new StaffFragmentGradeDetailBinding((FrameLayout) rootView, binding_finalGradeBlock,
          binding_formulaBlock, gradeDetailListRecycler, gradeDetailState, gradeSwipeRefreshLayout,
          more, scrollview, subjectPickerGradeLayout);
    }
    // id still holds the lookup that failed, and getResourceName expands it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
