/*
 * Binds a session row whose root is a ConstraintLayout to its text, shape, image and linear-layout
 * children. inflate produces the row and calls bind, which searches seven ids under the root in a
 * fixed order. The holder exists only if all seven are found; the first missing id ends in a
 * NullPointerException naming it. sessionContainer needs no search, since it is the root itself.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceStudentSummaryRowSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under the divider id must be a MooText, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MooText divider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout moreOption;

  @NonNull
  public final MooImage moreOptionIcon;

  @NonNull
  public final MooShape sessionColor;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout sessionContainer;

  @NonNull
  public final MooText sessionSubtitle;

  @NonNull
  public final MooText sessionTitle;

  private AttendanceStudentSummaryRowSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText divider, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout moreOption, @NonNull MooImage moreOptionIcon,
      @NonNull MooShape sessionColor, @NonNull ConstraintLayout sessionContainer,
      @NonNull MooText sessionSubtitle, @NonNull MooText sessionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.linearLayout = linearLayout;
    this.moreOption = moreOption;
    this.moreOptionIcon = moreOptionIcon;
    this.sessionColor = sessionColor;
    this.sessionContainer = sessionContainer;
    this.sessionSubtitle = sessionSubtitle;
    this.sessionTitle = sessionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceStudentSummaryRowSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStudentSummaryRowSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the row root that bind casts to
    // ConstraintLayout; with true it would be the parent.
    View root = inflater.inflate(R.layout.attendance_student_summary_row_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceStudentSummaryRowSessionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order decides which id is reported. With both session_color and session_title missing,
    // session_color is named because its check comes first.
    missingId: {
      id = R.id.divider;
      MooText divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.more_option;
      LinearLayout moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.more_option_icon;
      MooImage moreOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionIcon == null) {
        break missingId;
      }

      id = R.id.session_color;
      MooShape sessionColor = ViewBindings.findChildViewById(rootView, id);
      if (sessionColor == null) {
        break missingId;
      }

      // Taken without lookup between the fifth and sixth searches, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout sessionContainer = (ConstraintLayout) rootView;

      id = R.id.session_subtitle;
      MooText sessionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionSubtitle == null) {
        break missingId;
      }

      id = R.id.session_title;
      MooText sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      // Reached only after all seven searches return non-null, so every field passed to the
      // constructor is set.
      return new AttendanceStudentSummaryRowSessionBinding((ConstraintLayout) rootView, divider,
          linearLayout, moreOption, moreOptionIcon, sessionColor, sessionContainer, sessionSubtitle,
          sessionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
