/*
 * Binds the staff_myclasses_dashboard_widget layout to typed, final view references so callers
 * reach its views without repeated lookups. Callers use either inflate overload, which inflates
 * the layout and hands its root to bind, or call bind directly on a root they already hold. bind
 * resolves 25 child views by id in a fixed order and builds an instance through the private
 * constructor only when every one is found; otherwise it throws, naming the first id it could not
 * find. The root is a CardView and is exposed both by getRoot and as the cardView field.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.melralor.supportstaff.R;

/**
 * Instances come only from bind, so every field below is non-null for the life of the binding; the
 * binding holds references into the inflated hierarchy and does not own or copy the views.
 */
public final class StaffMyclassesDashboardWidgetBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its concrete CardView type; it is the same object as
   * cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout bgOverlay;

  @NonNull
  public final CardView cardBgOverlay;

  /**
   * Not looked up by id: bind fills it by casting the root, so this field and rootView always
   * refer to one view.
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

  @NonNull
  public final MooImage errorImage;

  @NonNull
  public final MooText errorMessage;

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
   * Private so that bind is the only way to build a binding; it stores its 27 arguments as given
   * and checks nothing, relying on bind having rejected nulls first.
   */
  private StaffMyclassesDashboardWidgetBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout bgOverlay, @NonNull CardView cardBgOverlay, @NonNull CardView cardView,
      @NonNull MooText classType, @NonNull MooText classroomNumber,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull MooText currentSubjectStatus,
      @NonNull MooText endTime, @NonNull MooImage errorImage, @NonNull MooText errorMessage,
      @NonNull Guideline guideline, @NonNull MooText hours, @NonNull MooImage mooImage,
      @NonNull MooImage mooImage2, @NonNull MooText notificationMessage, @NonNull MooText startTime,
      @NonNull MooImage statusIcon, @NonNull MooShape statusLine, @NonNull MooText subjectCode,
      @NonNull MooText subjectSection, @NonNull MooText subjectTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgOverlay = bgOverlay;
    this.cardBgOverlay = cardBgOverlay;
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
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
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

  /**
   * Narrows the ViewBinding return type to CardView, so callers needing card methods can use the
   * result without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to derive the root's layout params from, and the root
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static StaffMyclassesDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMyclassesDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build layout params
    // from that parent, yet it returns the inflated root itself, which is what bind and its
    // CardView cast need.
    View root = inflater.inflate(R.layout.staff_myclasses_dashboard_widget, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated here or elsewhere; it must be a CardView containing all 25 ids, each
   * holding a view of the declared type.
   */
  @NonNull
  public static StaffMyclassesDashboardWidgetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Only a full pass through this block reaches the return inside it, so the code after the
    // block runs solely on failure.
    missingId: {
      id = R.id.barrier;
      // findChildViewById takes its return type from this assignment, so a view present under this
      // id but not a Barrier throws ClassCastException here instead of taking the missing-view
      // path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_overlay;
      LinearLayout bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = R.id.card_bg_overlay;
      CardView cardBgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardBgOverlay == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a CardView throws ClassCastException
      // here, after the three lookups above have already succeeded.
      CardView cardView = (CardView) rootView;

      // Lookups stop at the first absent view: if class_type and hours were both missing, id would
      // still hold the class_type id when the block exits, so only class_type is reported.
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

      id = R.id.error_image;
      MooImage errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      MooText errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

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

      // Reached only after all 25 lookups returned non-null; rootView is cast again for the first
      // argument, giving the same object as cardView.
      return new StaffMyclassesDashboardWidgetBinding((CardView) rootView, barrier, bgOverlay,
          cardBgOverlay, cardView, classType, classroomNumber, constraint, constraintLayout,
          constraintLayout2, constraintLayout4, constraintLayout5, currentSubjectStatus, endTime,
          errorImage, errorMessage, guideline, hours, mooImage, mooImage2, notificationMessage,
          startTime, statusIcon, statusLine, subjectCode, subjectSection, subjectTitle);
    }
    // Runs only after a break, so id holds the first missing view's id; getResourceName expands it
    // to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so no caller can receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
