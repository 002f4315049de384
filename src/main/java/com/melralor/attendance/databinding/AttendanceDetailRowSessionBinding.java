/*
 * Binds the session row layout, whose root is a ConstraintLayout, to ten typed fields plus the
 * root. The two inflate overloads create the view tree and hand it to bind. bind checks each
 * required child in turn and either builds the object or throws, naming the first absent id. The
 * fields are final and set once, so a binding stays tied to a single inflated row.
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

public final class AttendanceDetailRowSessionBinding implements ViewBinding {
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
   * Holds the root layout itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout sessionContainer;

  @NonNull
  public final MooText sessionSubtitle;

  @NonNull
  public final MooText sessionTitle;

  private AttendanceDetailRowSessionBinding(@NonNull ConstraintLayout rootView,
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
  public static AttendanceDetailRowSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation cannot take layout params from a container, and the row is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceDetailRowSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the returned view is the row root, which bind needs;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.attendance_detail_row_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDetailRowSessionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.divider;
      MooText divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Ids are checked in field order: if divider and linearLayout are found but more_option is
      // not, the message names more_option and the remaining six ids are never searched.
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

      // The root is cast rather than looked up, since the child search never matches the root
      // view; a root of another type throws ClassCastException before the last two lookups.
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

      // This line is reached only when every lookup succeeded, so all fields are non-null.
      return new AttendanceDetailRowSessionBinding((ConstraintLayout) rootView, divider,
          linearLayout, moreOption, moreOptionIcon, participantImage, percentage, sessionColor,
          sessionContainer, sessionSubtitle, sessionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the view's resource name, so
    // the failure points at the layout rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
