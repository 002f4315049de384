/*
 * Gives typed access to the views of the staff_attendance_detail_row_session layout. Its
 * ConstraintLayout root carries a session color, title, subtitle and percentage, a divider text, a
 * participant image, and a more-option layout with its icon. Both inflate methods end in bind,
 * which checks nine children by id in a fixed order and is the only caller of the private
 * constructor. The sessionContainer field is the root itself, so it and getRoot refer to the same
 * layout.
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

public final class StaffAttendanceDetailRowSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText divider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout moreOption;

  @NonNull
  public final MooImage moreOptionIcon;

  @NonNull
  public final MooImage participantImage;

  @NonNull
  public final MooText percentage;

  @NonNull
  public final MooShape sessionColor;

  /**
   * Same object as the root: bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout sessionContainer;

  @NonNull
  public final MooText sessionSubtitle;

  @NonNull
  public final MooText sessionTitle;

  private StaffAttendanceDetailRowSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText divider, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout moreOption, @NonNull MooImage moreOptionIcon,
      @NonNull MooImage participantImage, @NonNull MooText percentage,
      @NonNull MooShape sessionColor, @NonNull ConstraintLayout sessionContainer,
      @NonNull MooText sessionSubtitle, @NonNull MooText sessionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.linearLayout = linearLayout;
    this.moreOption = moreOption;
    this.moreOptionIcon = moreOptionIcon;
    this.participantImage = participantImage;
    this.percentage = percentage;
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
  public static StaffAttendanceDetailRowSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and its root layout parameters are not tied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceDetailRowSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; addView below attaches the view when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.staff_attendance_detail_row_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceDetailRowSessionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id first, so a break leaves it naming the failed view. For example, if
    // percentage is absent, the five lookups from divider to participant_image succeed and the
    // exception names percentage.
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

      id = R.id.participant_image;
      MooImage participantImage = ViewBindings.findChildViewById(rootView, id);
      if (participantImage == null) {
        break missingId;
      }

      id = R.id.percentage;
      MooText percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.session_color;
      MooShape sessionColor = ViewBindings.findChildViewById(rootView, id);
      if (sessionColor == null) {
        break missingId;
      }

      // The root is the session container. This cast sits between lookups, so a wrong root type
      // throws ClassCastException only once the first seven children are found.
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

      // rootView and sessionContainer are passed as the same ConstraintLayout.
      return new StaffAttendanceDetailRowSessionBinding((ConstraintLayout) rootView, divider,
          linearLayout, moreOption, moreOptionIcon, participantImage, percentage, sessionColor,
          sessionContainer, sessionSubtitle, sessionTitle);
    }
    // Reached only through a break, where id holds the last lookup tried, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
