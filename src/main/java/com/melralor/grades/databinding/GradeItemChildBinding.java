/*
 * Wraps the inflated grade_item_child layout, keeping its LinearLayout root and seven children:
 * four MooText, two MooImage and one MooShape. Both inflate overloads end in bind, which resolves
 * each child by id in declaration order. It calls the private constructor only once all seven are
 * found; otherwise the first missing id is reported by name in a NullPointerException. A caller
 * that already holds an inflated view can call bind directly and skip inflating.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class GradeItemChildBinding implements ViewBinding {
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
   * Every argument has been checked non-null by bind before this runs, so no field is null after
   * construction.
   */
  private GradeItemChildBinding(@NonNull LinearLayout rootView, @NonNull MooShape gradeColor,
      @NonNull MooText gradeTitle, @NonNull MooText gradeValue,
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
  public static GradeItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so the returned View is the layout root and not the
    // parent; the manual addView below attaches it instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.grade_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static GradeItemChildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, a layout lacking subtext1 passes the first five lookups and breaks at the
      // sixth with id set to R.id.subtext1, so subtext2 is never looked up.
      id = R.id.grade_color;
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

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new GradeItemChildBinding((LinearLayout) rootView, gradeColor, gradeTitle, gradeValue,
          moreDetailButton, studentsButton, subtext1, subtext2);
    }
    // getResourceName maps the id held at the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
