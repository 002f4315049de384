/*
 * Binds a dashboard widget layout whose root is a CardView, exposing nine child views plus the
 * root as public final fields. inflate builds the view tree and hands it to bind. bind resolves
 * each id-tagged child, throws on the first one that is absent, and passes them all to the private
 * constructor. The cardView2 field and getRoot return the same object, because cardView2 is taken
 * from the root itself rather than looked up.
 */
package com.melralor.attendance.databinding;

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

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceDashboardWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText alert;

  @NonNull
  public final MooText attendanceScore;

  /**
   * Same instance as rootView, since bind assigns it from the cast root and not from a child
   * search.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Guidelines are looked up like any other child, so a missing guideline fails binding just as a
   * missing text would.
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

  private AttendanceDashboardWidgetBinding(@NonNull CardView rootView, @NonNull MooText alert,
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
  public static AttendanceDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since parent.addView is called on it
   * otherwise.
   */
  @NonNull
  public static AttendanceDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params. Attaching happens below, so bind
    // receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.attendance_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDashboardWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means a lookup returned null. Falling off its end cannot happen,
    // because the block ends in a return.
    missingId: {
      // id is overwritten before every search, so at the exception below it holds the first
      // missing view in this order: alert, attendance_score, constraint, guideline3, guideline4,
      // status_color, status_text, subject_code, subject_name.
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

      // The root is cast directly. A root that is not a CardView throws ClassCastException here,
      // before any later lookup runs.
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

      return new AttendanceDashboardWidgetBinding((CardView) rootView, alert, attendanceScore,
          cardView2, constraint, guideline3, guideline4, statusColor, statusText, subjectCode,
          subjectName);
    }
    // Resolves the failing id to its resource name for the message; this path always ends in
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
