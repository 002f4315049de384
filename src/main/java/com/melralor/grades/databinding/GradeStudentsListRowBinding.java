/*
 * Wraps the inflated grade_students_list_row layout, whose root is a CardView. bind takes the root
 * itself as cardView by casting it, then looks up six children by id in order. It builds the
 * binding only when all six are present; a missing one ends in a NullPointerException naming its
 * resource. Both inflate overloads pass their inflated root through bind.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class GradeStudentsListRowBinding implements ViewBinding {
  /**
   * Holds the same object as cardView, since both come from the single root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText grades;

  @NonNull
  public final MooShape statusColor;

  @NonNull
  public final MooText studentEmail;

  @NonNull
  public final MooImage studentImage;

  @NonNull
  public final MooText studentName;

  private GradeStudentsListRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooText grades,
      @NonNull MooShape statusColor, @NonNull MooText studentEmail,
      @NonNull MooImage studentImage, @NonNull MooText studentName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.grades = grades;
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
  public static GradeStudentsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeStudentsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the CardView root; the addView below
    // attaches it when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.grade_students_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeStudentsListRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is bound as cardView by casting instead of by lookup, so this step never breaks
      // the block. A root that is not a CardView throws ClassCastException here, before any child
      // is checked.
      CardView cardView = (CardView) rootView;

      // For example, if student_email is the only absent id, constraint, grades and status_color
      // resolve, and id becomes R.id.student_email. student_image and student_name are then never
      // looked up.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.grades;
      MooText grades = ViewBindings.findChildViewById(rootView, id);
      if (grades == null) {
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

      // This cast repeats the earlier one on the same object, so the rootView field and cardView
      // end up identical.
      return new GradeStudentsListRowBinding((CardView) rootView, cardView, constraint, grades,
          statusColor, studentEmail, studentImage, studentName);
    }
    // id holds the failed lookup's id; getResourceName gives its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
