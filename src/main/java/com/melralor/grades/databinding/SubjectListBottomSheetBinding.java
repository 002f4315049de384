/*
 * Binds the bottom sheet layout, which holds a cancel button, a title text and a subject
 * RecyclerView, to typed fields. The inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required child by id and returns a binding holding
 * them, or throws a NullPointerException naming the first id it could not find. The root is
 * exposed both through getRoot and as bottomSheet.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class SubjectListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MooButton cancel;

  @NonNull
  public final MooText changeCourseTitle;

  @NonNull
  public final RecyclerView rvSubjectList;

  private SubjectListBottomSheetBinding(@NonNull LinearLayout rootView,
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
  public static SubjectListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from that
    // parent. Attaching happens separately below, so a caller passing true must supply a non-null
    // parent.
    View root = inflater.inflate(R.layout.subject_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListBottomSheetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view. Lookups run
    // cancel, then title, then list, and the first failure is the one reported.
    int id;
    missingId: {
      // The root doubles as the bottomSheet field, so this cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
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

      return new SubjectListBottomSheetBinding((LinearLayout) rootView, bottomSheet, cancel,
          changeCourseTitle, rvSubjectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
