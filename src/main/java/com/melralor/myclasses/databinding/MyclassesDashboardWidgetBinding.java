/*
 * Holds typed references to the views of the myclasses_dashboard_widget layout, whose root
 * CardView is exposed both through getRoot and as cardView. The views cover subject title, code
 * and section, class type, classroom number, start and end times, hours, status icon and status
 * line, and a notification message, plus the ConstraintLayout containers and helpers that position
 * them. Both inflate methods pass the new root to bind, which looks up twenty-one children by ID
 * in a fixed order and throws on the first one missing. A returned instance therefore has every
 * field set and never changes.
 */
package com.melralor.myclasses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.myclasses.R;

public final class MyclassesDashboardWidgetBinding implements ViewBinding {
  /**
   * Same object as cardView. It is kept private and read through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Barrier is a helper view that positions itself at the outer edge of the
   * views it references, so constraints placed against it follow whichever of those views is
   * widest or tallest.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Not looked up by ID: bind assigns the root itself to this field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText classType;

  @NonNull
  public final MooText classroomNumber;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final MooText currentSubjectStatus;

  @NonNull
  public final MooText endTime;

  /**
   * A Guideline is an invisible helper view that serves only as an anchor for other views'
   * constraints.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText hours;

  @NonNull
  public final MooImage mooImage;

  @NonNull
  public final MooImage mooImage2;

  @NonNull
  public final MooText notificationMessage;

  @NonNull
  public final MooText startTime;

  @NonNull
  public final MooImage statusIcon;

  @NonNull
  public final MooShape statusLine;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooText subjectSection;

  @NonNull
  public final MooText subjectTitle;

  /**
   * bind passes its arguments in this same order. Thirteen parameters are MooText, four are
   * ConstraintLayout besides constraint, and three are MooImage, so swapping two of the same type
   * would still compile but would bind the wrong views.
   */
  private MyclassesDashboardWidgetBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull MooText classType, @NonNull MooText classroomNumber,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull MooText currentSubjectStatus,
      @NonNull MooText endTime, @NonNull Guideline guideline, @NonNull MooText hours,
      @NonNull MooImage mooImage, @NonNull MooImage mooImage2,
      @NonNull MooText notificationMessage, @NonNull MooText startTime,
      @NonNull MooImage statusIcon, @NonNull MooShape statusLine, @NonNull MooText subjectCode,
      @NonNull MooText subjectSection, @NonNull MooText subjectTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.classType = classType;
    this.classroomNumber = classroomNumber;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.currentSubjectStatus = currentSubjectStatus;
    this.endTime = endTime;
    this.guideline = guideline;
    this.hours = hours;
    this.mooImage = mooImage;
    this.mooImage2 = mooImage2;
    this.notificationMessage = notificationMessage;
    this.startTime = startTime;
    this.statusIcon = statusIcon;
    this.statusLine = statusLine;
    this.subjectCode = subjectCode;
    this.subjectSection = subjectSection;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyclassesDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyclassesDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card itself, which bind requires, instead of
    // the parent. The parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.myclasses_dashboard_widget, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyclassesDashboardWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the first missing view.
    // Changing the order of the lookups changes which ID is reported when several are missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast is not a lookup, so it cannot reach the missing-view path. A root that is not a
      // CardView throws ClassCastException here instead.
      CardView cardView = (CardView) rootView;

      id = R.id.class_type;
      MooText classType = ViewBindings.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.classroom_number;
      MooText classroomNumber = ViewBindings.findChildViewById(rootView, id);
      if (classroomNumber == null) {
        break missingId;
      }

      // The same ID name appears in message_row. That causes no clash, because the search covers
      // only the views under this root.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.current_subject_status;
      MooText currentSubjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentSubjectStatus == null) {
        break missingId;
      }

      id = R.id.end_time;
      MooText endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // Helper views such as Guideline and Barrier are still Views, so findChildViewById finds
      // them by ID and they are required like the others.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hours;
      MooText hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.mooImage;
      MooImage mooImage = ViewBindings.findChildViewById(rootView, id);
      if (mooImage == null) {
        break missingId;
      }

      id = R.id.mooImage2;
      MooImage mooImage2 = ViewBindings.findChildViewById(rootView, id);
      if (mooImage2 == null) {
        break missingId;
      }

      id = R.id.notification_message;
      MooText notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.start_time;
      MooText startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // status_icon is also an ID in message_row. Each binding searches only its own tree, so the
      // two never resolve to each other's view.
      id = R.id.status_icon;
      MooImage statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_line;
      MooShape statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subject_section;
      MooText subjectSection = ViewBindings.findChildViewById(rootView, id);
      if (subjectSection == null) {
        break missingId;
      }

      id = R.id.subject_title;
      MooText subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root is cast a second time here for
      // the private rootView field, so rootView and cardView are the same object.
      return new MyclassesDashboardWidgetBinding((CardView) rootView, barrier, cardView, classType,
          classroomNumber, constraint, constraintLayout, constraintLayout2, constraintLayout4,
          constraintLayout5, currentSubjectStatus, endTime, guideline, hours, mooImage, mooImage2,
          notificationMessage, startTime, statusIcon, statusLine, subjectCode, subjectSection,
          subjectTitle);
    }
    // Example: if status_line is missing, the sixteen earlier lookups succeed, id holds
    // R.id.status_line, and the message ends with its resource name in the form
    // package:id/status_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
