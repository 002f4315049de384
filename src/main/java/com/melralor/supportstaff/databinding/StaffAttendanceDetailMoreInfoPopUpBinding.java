/*
 * Binds the staff_attendance_detail_more_info_pop_up layout, a ConstraintLayout root with two text
 * views and one shape, to fields. inflate builds the tree and hands it to bind, which looks up the
 * three children in order and throws on the first one that is absent.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceDetailMoreInfoPopUpBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText changeSubject;

  @NonNull
  public final MooText goToSubject;

  @NonNull
  public final MooShape line1;

  private StaffAttendanceDetailMoreInfoPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText changeSubject, @NonNull MooText goToSubject, @NonNull MooShape line1) {
    this.rootView = rootView;
    this.changeSubject = changeSubject;
    this.goToSubject = goToSubject;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAttendanceDetailMoreInfoPopUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceDetailMoreInfoPopUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets this layout's root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.staff_attendance_detail_more_info_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceDetailMoreInfoPopUpBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the message after the block names the absent view.
    missingId: {
      id = R.id.change_subject;
      MooText changeSubject = ViewBindings.findChildViewById(rootView, id);
      if (changeSubject == null) {
        break missingId;
      }

      id = R.id.go_to_subject;
      MooText goToSubject = ViewBindings.findChildViewById(rootView, id);
      if (goToSubject == null) {
        break missingId;
      }

      id = R.id.line1;
      MooShape line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      return new StaffAttendanceDetailMoreInfoPopUpBinding((ConstraintLayout) rootView,
          changeSubject, goToSubject, line1);
    }
    // For example, if change_subject and go_to_subject exist but line1 does not, id equals
    // R.id.line1 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
