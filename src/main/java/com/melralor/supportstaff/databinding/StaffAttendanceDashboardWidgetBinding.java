/*
 * Binds the staff_attendance_dashboard_widget layout, a CardView root, to ten public view fields.
 * inflate creates the tree and passes its root to bind. bind resolves nine children by id in a
 * fixed order and reuses the root as cardView2. It throws NullPointerException naming the first id
 * it cannot find. All fields are final, so an instance reflects exactly the views present when
 * bind ran.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceDashboardWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; cardView2 holds the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText alert;

  @NonNull
  public final MooText attendanceScore;

  /**
   * Filled in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Guideline views are required like the others, so removing either one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final MooShape statusColor;

  @NonNull
  public final MooText statusText;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooText subjectName;

  private StaffAttendanceDashboardWidgetBinding(@NonNull CardView rootView, @NonNull MooText alert,
      @NonNull MooText attendanceScore, @NonNull CardView cardView2,
      @NonNull ConstraintLayout constraint, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull MooShape statusColor, @NonNull MooText statusText,
      @NonNull MooText subjectCode, @NonNull MooText subjectName) {
    this.rootView = rootView;
    this.alert = alert;
    this.attendanceScore = attendanceScore;
    this.cardView2 = cardView2;
    this.constraint = constraint;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.statusColor = statusColor;
    this.statusText = statusText;
    this.subjectCode = subjectCode;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAttendanceDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root. Attachment is
    // done next by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.staff_attendance_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceDashboardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup; a null result breaks out with id still pointing
    // at that view.
    missingId: {
      id = R.id.alert;
      MooText alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.attendance_score;
      MooText attendanceScore = ViewBindings.findChildViewById(rootView, id);
      if (attendanceScore == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is cast instead. A root of
      // another type throws ClassCastException here, after alert and attendanceScore have already
      // been found.
      CardView cardView2 = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.status_color;
      MooShape statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      id = R.id.status_text;
      MooText statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subject_name;
      MooText subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new StaffAttendanceDashboardWidgetBinding((CardView) rootView, alert, attendanceScore,
          cardView2, constraint, guideline3, guideline4, statusColor, statusText, subjectCode,
          subjectName);
    }
    // For example, if constraint is absent, the break comes right after the cast, id equals
    // R.id.constraint, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
