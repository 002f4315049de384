/*
 * Binds the staff_subject_grade_no_data layout, whose CardView root contains a MooImage, a
 * ConstraintLayout, a Guideline and two MooText views. Either inflate overload inflates it and
 * hands the root to bind. bind resolves each child by id into a public final field and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffSubjectGradeNoDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage1;

  @NonNull
  public final ConstraintLayout constraint1;

  /**
   * This is the root card itself, since bind assigns it from rootView. A listener or style set on
   * gotoList therefore applies to the whole view returned by getRoot.
   */
  @NonNull
  public final CardView gotoList;

  /**
   * Required like the visible children, so a layout without this guideline makes bind throw even
   * though a Guideline only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText title1;

  private StaffSubjectGradeNoDataBinding(@NonNull CardView rootView,
      @NonNull MooImage backgroundImage1, @NonNull ConstraintLayout constraint1,
      @NonNull CardView gotoList, @NonNull Guideline guideline, @NonNull MooText subtitle1,
      @NonNull MooText title1) {
    this.rootView = rootView;
    this.backgroundImage1 = backgroundImage1;
    this.constraint1 = constraint1;
    this.gotoList = gotoList;
    this.guideline = guideline;
    this.subtitle1 = subtitle1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffSubjectGradeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectGradeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens through addView so that bind always
    // receives the inflated card.
    View root = inflater.inflate(R.layout.staff_subject_grade_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectGradeNoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_image1;
      MooImage backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below it. A
      // non-CardView root throws ClassCastException here, after background_image1 and constraint1
      // have already been found.
      CardView gotoList = (CardView) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      MooText subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.title1;
      MooText title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new StaffSubjectGradeNoDataBinding((CardView) rootView, backgroundImage1, constraint1,
          gotoList, guideline, subtitle1, title1);
    }
    // For example, a missing subtitle1 stops the block before title1 is checked, so only
    // id/subtitle1 appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
