/*
 * Binds the views of the staff_session_summary_students_list_row layout: a CardView root holding a
 * ConstraintLayout, a status MooShape, a MooImage and three MooText views. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds each child by id and stores it in a
 * public final field, so callers read fields instead of searching the tree again. A required child
 * that cannot be found stops bind with a NullPointerException naming its id.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffSessionSummaryStudentsListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText attendancePercentage;

  /**
   * Same object as rootView, because bind assigns both from the one root view; it is the row's
   * outer card, not a nested card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape statusColor;

  @NonNull
  public final MooText studentEmail;

  @NonNull
  public final MooImage studentImage;

  @NonNull
  public final MooText studentName;

  private StaffSessionSummaryStudentsListRowBinding(@NonNull CardView rootView,
      @NonNull MooText attendancePercentage, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooShape statusColor,
      @NonNull MooText studentEmail, @NonNull MooImage studentImage,
      @NonNull MooText studentName) {
    this.rootView = rootView;
    this.attendancePercentage = attendancePercentage;
    this.cardView = cardView;
    this.constraint = constraint;
    this.statusColor = statusColor;
    this.studentEmail = studentEmail;
    this.studentImage = studentImage;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffSessionSummaryStudentsListRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's LayoutParams from,
    // so the root element's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSessionSummaryStudentsListRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's kind. Attaching is
    // always refused here because inflate with attach set to true returns the parent, while bind
    // needs the row's own root.
    View root = inflater.inflate(R.layout.staff_session_summary_students_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSessionSummaryStudentsListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attendancePercentage;
      MooText attendancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (attendancePercentage == null) {
        break missingId;
      }

      // The card is the root itself, so it is taken by cast rather than searched for, since
      // findChildViewById looks only below the root. A root that is not a CardView throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.status_color;
      MooShape statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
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

      return new StaffSessionSummaryStudentsListRowBinding((CardView) rootView, attendancePercentage,
          cardView, constraint, statusColor, studentEmail, studentImage, studentName);
    }
    // Reached only through a break, with id still holding the last id tried. For example, a row
    // lacking student_email reports a name ending in id/student_email, even if student_image and
    // student_name are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
