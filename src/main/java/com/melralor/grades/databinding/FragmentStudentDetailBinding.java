/*
 * Binds the fragment_student_detail layout: the root CoordinatorLayout, an app bar, a student
 * block with name, email and image, a final grade block wrapped in its own binding, and a grade
 * list with its state, refresh and scroll views. Both inflate methods lead to bind. bind looks up
 * each required child by id in a fixed order and throws for the first one that is missing. Unlike
 * the other lookups, the coordinator field is not looked up by id; it is the root itself.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.grades.R;

public final class FragmentStudentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same object that getRoot returns, since bind stores the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FinalGradeBlockBinding finalGradeBlock;

  @NonNull
  public final RecyclerView gradeDetailListRecycler;

  @NonNull
  public final ListStateLayout gradeDetailState;

  @NonNull
  public final SwipeRefreshLayout gradeSwipeRefreshLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout studentBlock;

  @NonNull
  public final MooText studentEmail;

  @NonNull
  public final MooImage studentImage;

  @NonNull
  public final MooText studentName;

  private FragmentStudentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull FinalGradeBlockBinding finalGradeBlock,
      @NonNull RecyclerView gradeDetailListRecycler, @NonNull ListStateLayout gradeDetailState,
      @NonNull SwipeRefreshLayout gradeSwipeRefreshLayout, @NonNull MoreDetailLayout more,
      @NonNull ScrollView scrollview, @NonNull ConstraintLayout studentBlock,
      @NonNull MooText studentEmail, @NonNull MooImage studentImage, @NonNull MooText studentName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.finalGradeBlock = finalGradeBlock;
    this.gradeDetailListRecycler = gradeDetailListRecycler;
    this.gradeDetailState = gradeDetailState;
    this.gradeSwipeRefreshLayout = gradeSwipeRefreshLayout;
    this.more = more;
    this.scrollview = scrollview;
    this.studentBlock = studentBlock;
    this.studentEmail = studentEmail;
    this.studentImage = studentImage;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so that it returns the layout root that bind expects; adding to
    // parent is then done here. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Eleven child ids are checked in order, from appBarLayout to student_name. If, for instance,
    // student_email is missing, every earlier view has been found, id is student_email, and
    // student_image and student_name are never checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No null check is needed here because the coordinator is the root passed in, not a searched
      // child. The cast throws ClassCastException if the root is not a CoordinatorLayout, and this
      // happens before final_grade_block is looked up.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.final_grade_block;
      View finalGradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBlock == null) {
        break missingId;
      }
      // The nested binding is created only once its container view has been found.
      FinalGradeBlockBinding binding_finalGradeBlock = FinalGradeBlockBinding.bind(finalGradeBlock);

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
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.student_block;
      ConstraintLayout studentBlock = ViewBindings.findChildViewById(rootView, id);
      if (studentBlock == null) {
        break missingId;
      }

      id = R.id.student_email;
      MooText studentEmail = ViewBindings.findChildViewById(rootView, id);
      if (studentEmail == null) {
        break missingId;
      }

      id = R.id.student_image;
      MooImage studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.student_name;
      MooText studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views. The root is cast again and passed as
      // both rootView and coordinator, so both fields refer to one object.
      return new FragmentStudentDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinator, binding_finalGradeBlock, gradeDetailListRecycler, gradeDetailState,
          gradeSwipeRefreshLayout, more, scrollview, studentBlock, studentEmail, studentImage,
          studentName);
    }
    // Only a break reaches this point, so id is the first missing child's id; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
