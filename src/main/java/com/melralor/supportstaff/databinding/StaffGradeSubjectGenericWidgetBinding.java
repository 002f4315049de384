/*
 * Binds the staff_grade_subject_generic_widget layout, rooted at a CardView. inflate creates the
 * tree, and bind finds four descendant views by id, throwing on the first one missing. The
 * cardView field is filled with the root itself, so cardView and getRoot return one object. Only
 * bind creates instances.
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
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffGradeSubjectGenericWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText gradesLabel;

  @NonNull
  public final MooText header;

  @NonNull
  public final MooImage mainImage;

  private StaffGradeSubjectGenericWidgetBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraint,
      @NonNull MooText gradesLabel, @NonNull MooText header, @NonNull MooImage mainImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.gradesLabel = gradesLabel;
    this.header = header;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffGradeSubjectGenericWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeSubjectGenericWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned instead of the parent because attachToRoot is false. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.staff_grade_subject_generic_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeSubjectGenericWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root fails with ClassCastException
      // before any ids are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.grades_label;
      MooText gradesLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradesLabel == null) {
        break missingId;
      }

      // Example: if header is missing, constraint and grades_label are found, id becomes
      // R.id.header, and the message names header.
      id = R.id.header;
      MooText header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_image;
      MooImage mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      return new StaffGradeSubjectGenericWidgetBinding((CardView) rootView, cardView, constraint,
          gradesLabel, header, mainImage);
    }
    // Only reached via a break; the message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
