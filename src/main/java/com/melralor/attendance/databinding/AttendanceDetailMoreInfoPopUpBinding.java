/*
 * Binds a small pop-up layout rooted in a ConstraintLayout to two MooText children and one
 * MooShape, so callers reach those views without id lookups. inflate builds the tree and hands it
 * to bind, which returns a binding only when all three children exist and otherwise throws.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceDetailMoreInfoPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText changeSubject;

  @NonNull
  public final MooText goToSubject;

  @NonNull
  public final MooShape line1;

  private AttendanceDetailMoreInfoPopUpBinding(@NonNull ConstraintLayout rootView,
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
  public static AttendanceDetailMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the view through addView after
   * inflation.
   */
  @NonNull
  public static AttendanceDetailMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_detail_more_info_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDetailMoreInfoPopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the missing view. For
      // example, with change_subject present but go_to_subject absent, the message names
      // go_to_subject.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AttendanceDetailMoreInfoPopUpBinding((ConstraintLayout) rootView, changeSubject,
          goToSubject, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
