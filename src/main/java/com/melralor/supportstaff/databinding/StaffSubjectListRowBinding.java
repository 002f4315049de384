/*
 * Binds the staff_subject_list_row layout, a LinearLayout root holding two MooText views and a
 * MooShape. inflate inflates the layout and passes the root to bind. bind resolves each child by
 * id into a public final field and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffSubjectListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the root view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooShape subjectModality;

  @NonNull
  public final MooText subjectName;

  private StaffSubjectListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull MooText subjectCode,
      @NonNull MooShape subjectModality, @NonNull MooText subjectName) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.subjectCode = subjectCode;
    this.subjectModality = subjectModality;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffSubjectListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attachment is done by addView so that bind
    // still receives the row itself.
    View root = inflater.inflate(R.layout.staff_subject_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subject_modality;
      // Here the modality view is a MooShape, whereas StaffSubjectsListRowBinding binds the same
      // id as a MooText, so the two row layouts are not interchangeable.
      MooShape subjectModality = ViewBindings.findChildViewById(rootView, id);
      if (subjectModality == null) {
        break missingId;
      }

      id = R.id.subject_name;
      MooText subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      return new StaffSubjectListRowBinding((LinearLayout) rootView, parentLayout, subjectCode,
          subjectModality, subjectName);
    }
    // id holds the id that failed. For example, a missing subject_name is reported only after
    // subject_code and subject_modality were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
