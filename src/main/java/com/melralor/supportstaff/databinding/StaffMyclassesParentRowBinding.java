/*
 * Binds the staff_myclasses_parent_row layout, a CardView root with 23 required child views, to
 * final typed fields. The inflate overloads inflate the layout and pass its root to bind, and bind
 * may also be called on a root obtained elsewhere. bind looks the children up in a fixed order,
 * stops at the first one that is absent, and throws with that view's resource name; only when all
 * are found does it call the private constructor. Its fields overlap the dashboard binding but
 * swap that binding's overlay, error and constraint views for constraint_parent_row, message_icon
 * and prof_message_icon.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

/**
 * All 25 fields, root included, are final and set only by the private constructor, which bind
 * alone calls, so a binding never holds a null view.
 */
public final class StaffMyclassesParentRowBinding implements ViewBinding {
  /**
   * Same object as cardView; kept private so callers reach it through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Filled in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText classType;

  @NonNull
  public final MooText classroomNumber;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintParentRow;

  @NonNull
  public final MooText currentSubjectStatus;

  @NonNull
  public final MooText endTime;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText hours;

  @NonNull
  public final MooImage messageIcon;

  @NonNull
  public final MooImage mooImage;

  @NonNull
  public final MooImage mooImage2;

  @NonNull
  public final MooText notificationMessage;

  /**
   * A separate required view from messageIcon; a layout carrying only one of the two icons fails
   * bind.
   */
  @NonNull
  public final MooImage profMessageIcon;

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
   * Stores each argument as given and checks nothing; the non-null guarantee comes from bind
   * running every lookup before calling here.
   */
  private StaffMyclassesParentRowBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull MooText classType, @NonNull MooText classroomNumber,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintParentRow, @NonNull MooText currentSubjectStatus,
      @NonNull MooText endTime, @NonNull Guideline guideline, @NonNull MooText hours,
      @NonNull MooImage messageIcon, @NonNull MooImage mooImage, @NonNull MooImage mooImage2,
      @NonNull MooText notificationMessage, @NonNull MooImage profMessageIcon,
      @NonNull MooText startTime, @NonNull MooImage statusIcon, @NonNull MooShape statusLine,
      @NonNull MooText subjectCode, @NonNull MooText subjectSection,
      @NonNull MooText subjectTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.classType = classType;
    this.classroomNumber = classroomNumber;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintParentRow = constraintParentRow;
    this.currentSubjectStatus = currentSubjectStatus;
    this.endTime = endTime;
    this.guideline = guideline;
    this.hours = hours;
    this.messageIcon = messageIcon;
    this.mooImage = mooImage;
    this.mooImage2 = mooImage2;
    this.notificationMessage = notificationMessage;
    this.profMessageIcon = profMessageIcon;
    this.startTime = startTime;
    this.statusIcon = statusIcon;
    this.statusLine = statusLine;
    this.subjectCode = subjectCode;
    this.subjectSection = subjectSection;
    this.subjectTitle = subjectTitle;
  }

  /**
   * Returns the root as a CardView, so no cast is needed to use card methods on it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached for the
   * caller to add.
   */
  @NonNull
  public static StaffMyclassesParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMyclassesParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself rather than parent, which is
    // what bind's CardView cast requires.
    View root = inflater.inflate(R.layout.staff_myclasses_parent_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView holding all 23 ids with the declared types; a wrong type under a
   * present id throws ClassCastException at its assignment, since findChildViewById takes its type
   * from the variable.
   */
  @NonNull
  public static StaffMyclassesParentRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Every break skips the return and lands on the throw with the failed id; only a full pass
    // builds the binding.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Cast after only the barrier lookup: a non-CardView root that has a barrier fails here with
      // ClassCastException, while one lacking barrier fails earlier with the missing-view message.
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

      // Checked after the four numbered constraint layouts: if constraintLayout4 and
      // constraint_parent_row were both absent, the message would name constraintLayout4 only.
      id = R.id.constraint_parent_row;
      ConstraintLayout constraintParentRow = ViewBindings.findChildViewById(rootView, id);
      if (constraintParentRow == null) {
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

      id = R.id.message_icon;
      MooImage messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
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

      // A layout with message_icon but no prof_message_icon passes the first 16 lookups and fails
      // here, at the 17th.
      id = R.id.prof_message_icon;
      MooImage profMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (profMessageIcon == null) {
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

      // Reached only when all 23 lookups succeed; the root is cast again for the constructor, so
      // rootView and cardView hold the same instance.
      return new StaffMyclassesParentRowBinding((CardView) rootView, barrier, cardView, classType,
          classroomNumber, constraintLayout, constraintLayout2, constraintLayout4,
          constraintLayout5, constraintParentRow, currentSubjectStatus, endTime, guideline, hours,
          messageIcon, mooImage, mooImage2, notificationMessage, profMessageIcon, startTime,
          statusIcon, statusLine, subjectCode, subjectSection, subjectTitle);
    }
    // Reached only by break, so id is the first missing view's id, which getResourceName expands
    // to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so no caller ever sees a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
