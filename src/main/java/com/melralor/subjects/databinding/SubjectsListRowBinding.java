/*
 * Gives typed access to the views of the subjects_list_row layout, whose root is a CardView.
 * inflate builds the tree from that resource and hands it to bind. bind looks up five children in
 * a fixed order (a ConstraintLayout, a MooShape separator and three MooText views for code,
 * modality and name) and only then calls the private constructor. Any id that cannot be found
 * stops the lookups and throws, so a returned binding has every field set.
 */
package com.melralor.subjects.databinding;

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
import com.melralor.subjects.R;

public final class SubjectsListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooText subjectModality;

  @NonNull
  public final MooText subjectName;

  /**
   * Private and called only from bind, so callers get fully populated bindings.
   */
  private SubjectsListRowBinding(@NonNull CardView rootView,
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
  public static SubjectsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a given parent then only provides layout params for the card
    // root.
    View root = inflater.inflate(R.layout.subjects_list_row, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsListRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The ConstraintLayout here is a child found by id, not the root itself, which is the
      // CardView.
      id = R.id.constraint;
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

      // Throws ClassCastException here if the layout root is not a CardView.
      return new SubjectsListRowBinding((CardView) rootView, constraint, separator, subjectCode,
          subjectModality, subjectName);
    }
    // Only the first absent id is reported: lacking both subject_code and subject_name, the
    // message names subject_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
