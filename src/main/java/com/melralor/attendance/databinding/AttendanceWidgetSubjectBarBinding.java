/*
 * Binds the subject bar widget card: a CardView root holding an alert text, a MooBarChart from the
 * widget package and a ConstraintLayout. inflate builds the card and hands its root to bind. bind
 * finds three ids in order and either builds the holder or throws naming the first missing one.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.attendance.widgets.subjectsWidget.ui.MooBarChart;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceWidgetSubjectBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText alertText;

  @NonNull
  public final MooBarChart barChart;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  private AttendanceWidgetSubjectBarBinding(@NonNull CardView rootView,
      @NonNull MooText alertText, @NonNull MooBarChart barChart, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.barChart = barChart;
    this.cardView = cardView;
    this.constraint = constraint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceWidgetSubjectBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the card's root gets no container LayoutParams until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceWidgetSubjectBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the card root; with true the inflater would return
    // the parent.
    View root = inflater.inflate(R.layout.attendance_widget_subject_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceWidgetSubjectBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_text;
      MooText alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.barChart;
      MooBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Cast from the root between the second and third searches, so a root of another type fails
      // here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      return new AttendanceWidgetSubjectBarBinding((CardView) rootView, alertText, barChart, cardView,
          constraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without barChart, alert_text passes, the second search breaks out, and the message
    // names the barChart resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
