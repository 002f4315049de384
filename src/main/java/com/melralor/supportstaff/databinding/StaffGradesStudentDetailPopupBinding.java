/*
 * Holds typed references to the views of the staff_grades_student_detail_popup layout, so callers
 * can reach them without their own findViewById calls. Either inflate overload builds the view
 * tree from that layout and hands it to bind, which looks up each required child by id in a fixed
 * order and fails on the first one absent. Callers that already have an inflated tree call bind
 * directly. The object keeps only references and holds no other state, and rootView and root end
 * up as the same ConstraintLayout.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffGradesStudentDetailPopupBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is kept private while the public root field
   * holds the same object.
   */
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
   * Not a child lookup: bind fills it with the cast root view, so root and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private, so bind is the only way in; it stores the references as given, with no checks,
   * because bind has already rejected any null child.
   */
  private StaffGradesStudentDetailPopupBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static StaffGradesStudentDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradesStudentDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root;
    // attaching happens below, which keeps the returned View the layout root rather than parent.
    View root = inflater.inflate(R.layout.staff_grades_student_detail_popup, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout holding all eleven id'd children; a different root
   * type throws ClassCastException at the casts below. Lookups run in field order, so if
   * email_parent and popup_close are both absent, only email_parent is reported.
   */
  @NonNull
  public static StaffGradesStudentDetailPopupBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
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

      // The root needs no lookup because it is the view being bound, so this cast cannot yield
      // null; it can only fail on type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new StaffGradesStudentDetailPopupBinding((ConstraintLayout) rootView,
          constraintBottom, emailParent, masterProfessorEmail, masterProfessorEmailContainer,
          masterProfessorEmailIcon, masterProfessorImage, masterProfessorName, masterProfessorTag,
          masterProfessorTitle, popupClose, popupParent, root);
    }
    // id still holds the last id tried, the one that came back null; getResourceName turns it into
    // its package:type/entry name, so for that case the message ends in id/email_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
