/*
 * Inflates the final_grade_block layout, whose root is a LinearLayout, and keeps typed references
 * to its six child views. It can be inflated on its own, or bound to an included view, as
 * FragmentByactivityBinding does with the view found under final_grade_block. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The object is built only when every child exists.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

@SuppressWarnings("unchecked")
public final class FinalGradeBlockBinding implements ViewBinding {
  /**
   * Returned by getRoot. When this binding is built by FragmentByactivityBinding, this is the
   * included view that was found by id in the fragment layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText finalGrade;

  @NonNull
  public final LinearLayout gradeScoreBg;

  @NonNull
  public final MooText gradeTitle;

  @NonNull
  public final MooShape gradeUnderline;

  @NonNull
  public final MooText subtext1;

  @NonNull
  public final MooText subtext2;

  private FinalGradeBlockBinding(@NonNull LinearLayout rootView, @NonNull MooText finalGrade,
      @NonNull LinearLayout gradeScoreBg, @NonNull MooText gradeTitle,
      @NonNull MooShape gradeUnderline, @NonNull MooText subtext1, @NonNull MooText subtext2) {
    this.rootView = rootView;
    this.finalGrade = finalGrade;
    this.gradeScoreBg = gradeScoreBg;
    this.gradeTitle = gradeTitle;
    this.gradeUnderline = gradeUnderline;
    this.subtext1 = subtext1;
    this.subtext2 = subtext2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalGradeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalGradeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind receives the layout's own root. When
    // attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.final_grade_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalGradeBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search only beneath rootView, so these ids must sit inside this block, not
      // elsewhere in an enclosing layout.
      id = R.id.final_grade;
      MooText finalGrade = ViewBindings.findChildViewById(rootView, id);
      if (finalGrade == null) {
        break missingId;
      }

      id = R.id.grade_score_bg;
      LinearLayout gradeScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (gradeScoreBg == null) {
        break missingId;
      }

      id = R.id.grade_title;
      MooText gradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitle == null) {
        break missingId;
      }

      id = R.id.grade_underline;
      MooShape gradeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (gradeUnderline == null) {
        break missingId;
      }

      id = R.id.subtext1;
      MooText subtext1 = ViewBindings.findChildViewById(rootView, id);
      if (subtext1 == null) {
        break missingId;
      }

      id = R.id.subtext2;
      MooText subtext2 = ViewBindings.findChildViewById(rootView, id);
      if (subtext2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new FinalGradeBlockBinding((LinearLayout) rootView, finalGrade, gradeScoreBg,
          gradeTitle, gradeUnderline, subtext1, subtext2);
    }
    // Names the first failed id. Because FragmentByactivityBinding calls this bind directly, an
    // inner missing view surfaces from here with the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
