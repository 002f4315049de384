/*
 * Binds the go_to_attendance_list layout, whose root is a CardView, to typed fields for that card
 * and five views inside it. inflate hands the inflated root to bind without attaching it through
 * the inflater. bind checks each child id in order and throws at the first one that is absent. The
 * card is exposed twice, through getRoot and through goToAnnouncementList.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public final class GoToAttendanceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Holds the same object as rootView, because bind takes both from the one root view. Changes
   * made through either field affect the same card.
   */
  @NonNull
  public final CardView goToAnnouncementList;

  @NonNull
  public final MooImage gotoModuleImage;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MooText subtitle;

  @NonNull
  public final MooText title;

  private GoToAttendanceListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull CardView goToAnnouncementList,
      @NonNull MooImage gotoModuleImage, @NonNull LinearLayout linearLayout2,
      @NonNull MooText subtitle, @NonNull MooText title) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.goToAnnouncementList = goToAnnouncementList;
    this.gotoModuleImage = gotoModuleImage;
    this.linearLayout2 = linearLayout2;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoToAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the card itself and not the parent. A given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.go_to_attendance_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is used here with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoToAttendanceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so it needs no null check and does not
      // change id. This runs after the constraint check, so a missing constraint is reported
      // first. A root that is not a CardView throws ClassCastException here, before the remaining
      // lookups run.
      CardView goToAnnouncementList = (CardView) rootView;

      id = R.id.gotoModuleImage;
      MooImage gotoModuleImage = ViewBindings.findChildViewById(rootView, id);
      if (gotoModuleImage == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MooText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GoToAttendanceListBinding((CardView) rootView, constraint, goToAnnouncementList,
          gotoModuleImage, linearLayout2, subtitle, title);
    }
    // id is left at whichever of constraint, gotoModuleImage, linearLayout2, subtitle or title
    // failed first. For a missing subtitle the message names subtitle, even if title is absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
