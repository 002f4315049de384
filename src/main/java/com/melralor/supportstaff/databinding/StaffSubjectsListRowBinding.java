/*
 * Binds the staff_subjects_list_row layout: a CardView root holding a ConstraintLayout, a MooShape
 * separator and three MooText views. Either inflate overload inflates the layout and hands its
 * root to bind. bind resolves the five children by id into public final fields, throwing a
 * NullPointerException that names the first id it cannot find.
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

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffSubjectsListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Required by bind, so a layout without the separator id fails to bind even though nothing here
   * reads the field.
   */
  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText subjectCode;

  /**
   * Bound as a MooText here, while StaffSubjectListRowBinding binds the same id as a MooShape; the
   * layouts declare different view types for it.
   */
  @NonNull
  public final MooText subjectModality;

  @NonNull
  public final MooText subjectName;

  private StaffSubjectsListRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull MooShape separator,
      @NonNull MooText subjectCode, @NonNull MooText subjectModality,
      @NonNull MooText subjectName) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.separator = separator;
    this.subjectCode = subjectCode;
    this.subjectModality = subjectModality;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffSubjectsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root, and addView performs any attachment so
    // bind gets the card.
    View root = inflater.inflate(R.layout.staff_subjects_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectsListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraint;
      // Lookups follow the order constraint, separator, code, modality, name, and the first null
      // breaks out. With several children missing, only the earliest in this order is reported.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subject_modality;
      MooText subjectModality = ViewBindings.findChildViewById(rootView, id);
      if (subjectModality == null) {
        break missingId;
      }

      id = R.id.subject_name;
      MooText subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a non-CardView root throws ClassCastException
      // only when every child was found.
      return new StaffSubjectsListRowBinding((CardView) rootView, constraint, separator, subjectCode,
          subjectModality, subjectName);
    }
    // For example, a row missing subject_modality reports a name ending in id/subject_modality,
    // and subject_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
