/*
 * Binds the detail popup that shows a professor's image, name, title, tag and email, plus a close
 * control, and gives callers a typed field for each. inflate builds the popup layout and passes it
 * to bind. bind resolves eleven children by id in a fixed order and, at the first absent one,
 * throws with that id's resource name. The root view can be reached both through getRoot and
 * through the public root field, which hold the same object.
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
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceStudentDetailPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout emailParent;

  @NonNull
  public final MooText masterProfessorEmail;

  @NonNull
  public final CardView masterProfessorEmailContainer;

  @NonNull
  public final MooImage masterProfessorEmailIcon;

  @NonNull
  public final MooImage masterProfessorImage;

  @NonNull
  public final MooText masterProfessorName;

  @NonNull
  public final MooImage masterProfessorTag;

  @NonNull
  public final MooText masterProfessorTitle;

  @NonNull
  public final MooImage popupClose;

  @NonNull
  public final ConstraintLayout popupParent;

  /**
   * Same instance as rootView; bind assigns it from the cast root, so it never goes through the id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field stored here is
   * non-null.
   */
  private AttendanceStudentDetailPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull ConstraintLayout emailParent,
      @NonNull MooText masterProfessorEmail, @NonNull CardView masterProfessorEmailContainer,
      @NonNull MooImage masterProfessorEmailIcon, @NonNull MooImage masterProfessorImage,
      @NonNull MooText masterProfessorName, @NonNull MooImage masterProfessorTag,
      @NonNull MooText masterProfessorTitle, @NonNull MooImage popupClose,
      @NonNull ConstraintLayout popupParent, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.emailParent = emailParent;
    this.masterProfessorEmail = masterProfessorEmail;
    this.masterProfessorEmailContainer = masterProfessorEmailContainer;
    this.masterProfessorEmailIcon = masterProfessorEmailIcon;
    this.masterProfessorImage = masterProfessorImage;
    this.masterProfessorName = masterProfessorName;
    this.masterProfessorTag = masterProfessorTag;
    this.masterProfessorTitle = masterProfessorTitle;
    this.popupClose = popupClose;
    this.popupParent = popupParent;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceStudentDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStudentDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attendance_student_detail_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so the inflate path and the bind path share one set of lookups and fail
    // the same way when a child is absent.
    return bind(root);
  }

  @NonNull
  public static AttendanceStudentDetailPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id names
    // that view.
    missingId: {
      id = R.id.constraint_bottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.email_parent;
      ConstraintLayout emailParent = ViewBindings.findChildViewById(rootView, id);
      if (emailParent == null) {
        break missingId;
      }

      id = R.id.master_professor_email;
      MooText masterProfessorEmail = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorEmail == null) {
        break missingId;
      }

      id = R.id.master_professor_email_container;
      CardView masterProfessorEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorEmailContainer == null) {
        break missingId;
      }

      id = R.id.master_professor_email_icon;
      MooImage masterProfessorEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorEmailIcon == null) {
        break missingId;
      }

      id = R.id.master_professor_image;
      MooImage masterProfessorImage = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorImage == null) {
        break missingId;
      }

      id = R.id.master_professor_name;
      MooText masterProfessorName = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorName == null) {
        break missingId;
      }

      id = R.id.master_professor_tag;
      MooImage masterProfessorTag = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorTag == null) {
        break missingId;
      }

      id = R.id.master_professor_title;
      MooText masterProfessorTitle = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorTitle == null) {
        break missingId;
      }

      id = R.id.popup_close;
      MooImage popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_parent;
      ConstraintLayout popupParent = ViewBindings.findChildViewById(rootView, id);
      if (popupParent == null) {
        break missingId;
      }

      // findChildViewById searches below the root but never matches the root itself, which is why
      // the root is cast here instead of being looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The cast root is passed twice: once as rootView, which backs getRoot, and once as the root
      // field.
      return new AttendanceStudentDetailPopupBinding((ConstraintLayout) rootView, constraintBottom,
          emailParent, masterProfessorEmail, masterProfessorEmailContainer,
          masterProfessorEmailIcon, masterProfessorImage, masterProfessorName, masterProfessorTag,
          masterProfessorTitle, popupClose, popupParent, root);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
