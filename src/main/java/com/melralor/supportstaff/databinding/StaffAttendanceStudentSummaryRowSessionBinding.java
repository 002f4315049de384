/*
 * Binds the staff_attendance_student_summary_row_session layout, rooted at a ConstraintLayout, to
 * typed fields for the session's color shape, title, subtitle, divider text and more-option views.
 * inflate creates the layout and passes its root to bind, while bind can also wrap an existing
 * root. bind checks seven children by id in field order and stops with an exception at the first
 * one absent. sessionContainer is taken from the root rather than a child, so sessionContainer and
 * getRoot are the same ConstraintLayout.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentSummaryRowSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText divider;

  /**
   * Both linearLayout and moreOption are LinearLayouts told apart only by id, so swapping the ids
   * in the layout would swap these fields without any error.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout moreOption;

  @NonNull
  public final MooImage moreOptionIcon;

  @NonNull
  public final MooShape sessionColor;

  /**
   * Same object as rootView; bind casts the root for it instead of searching.
   */
  @NonNull
  public final ConstraintLayout sessionContainer;

  @NonNull
  public final MooText sessionSubtitle;

  @NonNull
  public final MooText sessionTitle;

  private StaffAttendanceStudentSummaryRowSessionBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the ConstraintLayout given to bind, which is also sessionContainer.
    return rootView;
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowSessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowSessionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; with attachToParent true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.staff_attendance_student_summary_row_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceStudentSummaryRowSessionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Order matters for the message: if more_option_icon is missing, divider, linearLayout and
    // more_option pass, id holds more_option_icon and the lookups after it are skipped.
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

      // Child lookups never match the root, so the root is cast here; a root that is not a
      // ConstraintLayout throws ClassCastException before session_subtitle is checked.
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

      return new StaffAttendanceStudentSummaryRowSessionBinding((ConstraintLayout) rootView, divider,
          linearLayout, moreOption, moreOptionIcon, sessionColor, sessionContainer, sessionSubtitle,
          sessionTitle);
    }
    // The int id is mapped to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
