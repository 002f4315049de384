/*
 * Binds the staff_subject_list_bottom_sheet layout, a LinearLayout root holding a MooButton, a
 * MooText and a RecyclerView. inflate inflates the layout and passes its root to bind. bind
 * resolves each child by id into a public final field and fails with a NullPointerException naming
 * the first missing id.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooButton;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffSubjectListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the single root view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MooButton cancel;

  @NonNull
  public final MooText changeCourseTitle;

  @NonNull
  public final RecyclerView rvSubjectList;

  private StaffSubjectListBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull MooButton cancel,
      @NonNull MooText changeCourseTitle, @NonNull RecyclerView rvSubjectList) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cancel = cancel;
    this.changeCourseTitle = changeCourseTitle;
    this.rvSubjectList = rvSubjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffSubjectListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated sheet, not the parent, reaches bind; a true
    // attachToParent attaches it afterwards with addView.
    View root = inflater.inflate(R.layout.staff_subject_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectListBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.cancel;
      MooButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_course_title;
      MooText changeCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeCourseTitle == null) {
        break missingId;
      }

      id = R.id.rv_subject_list;
      RecyclerView rvSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectList == null) {
        break missingId;
      }

      return new StaffSubjectListBottomSheetBinding((LinearLayout) rootView, bottomSheet, cancel,
          changeCourseTitle, rvSubjectList);
    }
    // id is still the last one tried. For example, a layout without rv_subject_list gets through
    // cancel and change_course_title and reports a name ending in id/rv_subject_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
