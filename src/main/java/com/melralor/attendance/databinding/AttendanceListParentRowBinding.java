/*
 * Binds the parent row layout, a LinearLayout holding two MooText views and a nested RecyclerView.
 * inflate builds the tree and passes it to bind. bind checks the three children in order and
 * returns a binding only if all are present; otherwise it throws, naming the first missing id.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceListParentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText programName;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final MooText term;

  private AttendanceListParentRowBinding(@NonNull LinearLayout rootView,
      @NonNull MooText programName, @NonNull RecyclerView subjectList, @NonNull MooText term) {
    this.rootView = rootView;
    this.programName = programName;
    this.subjectList = subjectList;
    this.term = term;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceListParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceListParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the row root, as bind needs; the attach, when
    // requested, is done below on a parent that must be non-null.
    View root = inflater.inflate(R.layout.attendance_list_parent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceListParentRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // If program_name is found but subject_list is not, id is left at subject_list and the
      // message names it; term is never searched.
      id = R.id.program_name;
      MooText programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.subject_list;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.term;
      MooText term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // The cast comes last, after all three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new AttendanceListParentRowBinding((LinearLayout) rootView, programName, subjectList,
          term);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
