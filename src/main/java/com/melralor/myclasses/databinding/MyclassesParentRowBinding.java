/*
 * Holds typed references to the views of the myclasses_parent_row layout, whose root is a
 * CardView. Either inflate overload creates the view tree and passes its root to bind. bind looks
 * up each required child by ID in a fixed order and, once all are found, hands them to the private
 * constructor. bind stops at the first ID it cannot find and throws, so a returned binding has
 * every field set. The fields are final and set once, and cardView holds the same object as the
 * root.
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

/**
 * A view binding class for {@link R.layout#myclasses_parent_row}.
 */
@SuppressWarnings("PMD")
public final class MyclassesParentRowBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same CardView instance as the public
   * cardView field, because bind casts the one rootView argument for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Not found by ID but taken from the root by a cast in bind, so it always refers to the row's
   * outer card and never to a nested one.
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
   * Only bind calls this constructor, after checking every looked-up argument for null, which is
   * what backs the NonNull annotations on the public fields.
   */
  private MyclassesParentRowBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull MooText classType, @NonNull MooText classroomNumber,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintParentRow, @NonNull MooText currentSubjectStatus,
      @NonNull MooText endTime, @NonNull Guideline guideline, @NonNull MooText hours,
      @NonNull MooImage messageIcon, @NonNull MooImage mooImage, @NonNull MooImage mooImage2,
      @NonNull MooText notificationMessage, @NonNull MooImage profMessageIcon,
      @NonNull MooText startTime, @NonNull MooImage statusIcon, @NonNull MooShape statusLine,
      @NonNull MooText subjectCode, @NonNull MooText subjectSection, @NonNull MooText subjectTitle) {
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#myclasses_parent_row}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static MyclassesParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, so the card's layout width
    // and height attributes are not applied until it is added to a container that supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#myclasses_parent_row}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @param parent parent {@link ViewGroup}
   * @param attachToParent true will add the new view to parent
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static MyclassesParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the card itself rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.myclasses_parent_row, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an ID is missing the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  /**
   * Checks the children in field order and leaves the labeled block at the first one that is
   * missing.
   */
  @SuppressWarnings("ResourceType")
  @NonNull
  public static MyclassesParentRowBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the error message reads.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CardView fails here with
      // ClassCastException rather than the missing-view exception; this check runs only after
      // barrier has been found.
      CardView cardView = (CardView) rootView;

      // A view later in the order is reported only if all earlier ones were found; for example, if
      // both class_type and hours are absent, id is left at class_type and the message names that
      // one.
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

      // IDs mix camel case and snake case; each constant must match the id written in the layout,
      // or the lookup returns null and bind throws.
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

      // Reached only when all twenty-three looked-up views are non-null; the root is passed twice,
      // once as rootView and once as cardView.
      return new MyclassesParentRowBinding((CardView) rootView, barrier, cardView, classType,
          classroomNumber, constraintLayout, constraintLayout2, constraintLayout4,
          constraintLayout5, constraintParentRow, currentSubjectStatus, endTime, guideline, hours,
          messageIcon, mooImage, mooImage2, notificationMessage, profMessageIcon, startTime,
          statusIcon, statusLine, subjectCode, subjectSection, subjectTitle);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so a missing
    // class_type gives a message ending in id/class_type instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so no caller can receive a partially
    // bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
