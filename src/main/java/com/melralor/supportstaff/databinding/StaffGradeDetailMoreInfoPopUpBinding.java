/*
 * Gives typed access to the three child views of the staff_grade_detail_more_info_pop_up layout,
 * whose root is a ConstraintLayout. The inflate overloads create the tree and call bind. bind
 * finds each child by ID and builds the instance, or throws an exception naming the first ID it
 * could not find.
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

public final class StaffGradeDetailMoreInfoPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText changeSubject;

  @NonNull
  public final MooText goToSubject;

  @NonNull
  public final MooShape line1;

  private StaffGradeDetailMoreInfoPopUpBinding(@NonNull ConstraintLayout rootView,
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
  public static StaffGradeDetailMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeDetailMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below so that the
    // inflated root is what bind receives, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.staff_grade_detail_more_info_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeDetailMoreInfoPopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing view in the
    // order change_subject, go_to_subject, line1.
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

      // The cast throws ClassCastException unless the root of the bound tree is a
      // ConstraintLayout.
      return new StaffGradeDetailMoreInfoPopUpBinding((ConstraintLayout) rootView, changeSubject,
          goToSubject, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
