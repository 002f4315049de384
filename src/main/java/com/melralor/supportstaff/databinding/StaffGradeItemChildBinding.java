/*
 * Gives typed access to the views of the staff_grade_item_child layout, whose root is a
 * LinearLayout: a colour shape, title, value, two subtexts and two image buttons. The inflate
 * overloads create the tree and pass its root to bind. bind finds all seven children by ID and
 * builds the instance, so each field is non-null, or throws naming the first ID it cannot find.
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffGradeItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooShape gradeColor;

  @NonNull
  public final MooText gradeTitle;

  @NonNull
  public final MooText gradeValue;

  @NonNull
  public final MooImage moreDetailButton;

  @NonNull
  public final MooImage studentsButton;

  @NonNull
  public final MooText subtext1;

  @NonNull
  public final MooText subtext2;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all seven
   * lookups have succeeded.
   */
  private StaffGradeItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull MooShape gradeColor, @NonNull MooText gradeTitle, @NonNull MooText gradeValue,
      @NonNull MooImage moreDetailButton, @NonNull MooImage studentsButton,
      @NonNull MooText subtext1, @NonNull MooText subtext2) {
    this.rootView = rootView;
    this.gradeColor = gradeColor;
    this.gradeTitle = gradeTitle;
    this.gradeValue = gradeValue;
    this.moreDetailButton = moreDetailButton;
    this.studentsButton = studentsButton;
    this.subtext1 = subtext1;
    this.subtext2 = subtext2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffGradeItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item's own root. Passing parent
    // still lets the root's layout attributes resolve against that container.
    View root = inflater.inflate(R.layout.staff_grade_item_child, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeItemChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the first
    // missing view in field order.
    missingId: {
      id = R.id.grade_color;
      // findChildViewById searches the descendants of rootView and never rootView itself.
      MooShape gradeColor = ViewBindings.findChildViewById(rootView, id);
      if (gradeColor == null) {
        break missingId;
      }

      id = R.id.grade_title;
      MooText gradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitle == null) {
        break missingId;
      }

      id = R.id.grade_value;
      MooText gradeValue = ViewBindings.findChildViewById(rootView, id);
      if (gradeValue == null) {
        break missingId;
      }

      id = R.id.more_detail_button;
      MooImage moreDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailButton == null) {
        break missingId;
      }

      id = R.id.students_button;
      MooImage studentsButton = ViewBindings.findChildViewById(rootView, id);
      if (studentsButton == null) {
        break missingId;
      }

      id = R.id.subtext1;
      MooText subtext1 = ViewBindings.findChildViewById(rootView, id);
      if (subtext1 == null) {
        break missingId;
      }

      id = R.id.subtext2;
      MooText subtext2 = ViewBindings.findChildViewById(rootView, id);
      if (subtext2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new StaffGradeItemChildBinding((LinearLayout) rootView, gradeColor, gradeTitle,
          gradeValue, moreDetailButton, studentsButton, subtext1, subtext2);
    }
    // Example: a layout lacking subtext2 passes the checks through subtext1, breaks with id =
    // R.id.subtext2, and the message ends in "id/subtext2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
