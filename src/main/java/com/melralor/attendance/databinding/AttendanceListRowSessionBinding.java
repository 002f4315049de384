/*
 * Wraps one inflated session row so callers reach its title, subtitle, percentage, colour shape,
 * participant image, divider and more-option controls through typed fields instead of repeated id
 * lookups. inflate turns the row layout into a view tree and hands it to bind. bind resolves every
 * child by id and builds the instance, and it can also be called directly on a row view inflated
 * elsewhere. The fields are final, so one instance stays tied to the view tree it was built from.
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

public final class AttendanceListRowSessionBinding implements ViewBinding {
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
   * This is the same object as the root view, because bind passes the cast root for both this
   * field and rootView; it never goes through an id lookup.
   */
  @NonNull
  public final ConstraintLayout sessionContainer;

  @NonNull
  public final MooText sessionSubtitle;

  @NonNull
  public final MooText sessionTitle;

  private AttendanceListRowSessionBinding(@NonNull ConstraintLayout rootView,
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
  public static AttendanceListRowSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned row is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceListRowSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the view is then added by hand
    // below. Passing parent still lets the inflater build layout params for the root. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.attendance_list_row_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceListRowSessionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves it naming the
    // lookup that returned null. Reaching the return means all nine lookups succeeded.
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

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-view error.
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

      return new AttendanceListRowSessionBinding((ConstraintLayout) rootView, divider, linearLayout,
          moreOption, moreOptionIcon, participantImage, percentage, sessionColor, sessionContainer,
          sessionSubtitle, sessionTitle);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child therefore fails at bind time, before any field is
    // handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
