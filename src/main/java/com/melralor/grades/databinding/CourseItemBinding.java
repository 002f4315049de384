/*
 * Inflates the course_item layout, whose root is a CardView, and keeps typed references to the
 * root and ten descendants, including a ConstraintLayout Guideline. Both inflate overloads end in
 * bind. Unlike the other child views, cardView is not looked up: it is the root itself, cast
 * before any id is checked. Each remaining view is looked up by id in a fixed order, and the first
 * id not found aborts binding with a NullPointerException that names it.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

@SuppressWarnings("unchecked")
public final class CourseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to cardView, since bind passes the same cast root for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root, not a nested card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout courseItemBg;

  @NonNull
  public final MooText gradeScore;

  @NonNull
  public final LinearLayout gradeScoreBg;

  @NonNull
  public final MooShape gradeUnderline;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText subText;

  @NonNull
  public final MooText subText1;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooText subjectName;

  private CourseItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout courseItemBg, @NonNull MooText gradeScore,
      @NonNull LinearLayout gradeScoreBg, @NonNull MooShape gradeUnderline,
      @NonNull Guideline guideline, @NonNull MooShape separator, @NonNull MooText subText,
      @NonNull MooText subText1, @NonNull MooText subjectCode, @NonNull MooText subjectName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.courseItemBg = courseItemBg;
    this.gradeScore = gradeScore;
    this.gradeScoreBg = gradeScoreBg;
    this.gradeUnderline = gradeUnderline;
    this.guideline = guideline;
    this.separator = separator;
    this.subText = subText;
    this.subText1 = subText1;
    this.subjectCode = subjectCode;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the item's own root. When
    // attachToParent is true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a non-CardView root throws ClassCastException before id is ever
      // assigned. The missing-id path cannot be reached from this line, which is why the
      // unassigned id is never read.
      CardView cardView = (CardView) rootView;

      id = R.id.course_item_bg;
      ConstraintLayout courseItemBg = ViewBindings.findChildViewById(rootView, id);
      if (courseItemBg == null) {
        break missingId;
      }

      id = R.id.grade_score;
      MooText gradeScore = ViewBindings.findChildViewById(rootView, id);
      if (gradeScore == null) {
        break missingId;
      }

      id = R.id.grade_score_bg;
      LinearLayout gradeScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (gradeScoreBg == null) {
        break missingId;
      }

      id = R.id.grade_underline;
      MooShape gradeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (gradeUnderline == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sub_text;
      MooText subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // sub_text and sub_text1 are distinct ids, and both are required.
      id = R.id.sub_text1;
      MooText subText1 = ViewBindings.findChildViewById(rootView, id);
      if (subText1 == null) {
        break missingId;
      }

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subject_name;
      MooText subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast again for the private root
      // field.
      return new CourseItemBinding((CardView) rootView, cardView, courseItemBg, gradeScore,
          gradeScoreBg, gradeUnderline, guideline, separator, subText, subText1, subjectCode,
          subjectName);
    }
    // id holds the first failed lookup. For example, if both separator and subject_name are
    // missing, separator is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
