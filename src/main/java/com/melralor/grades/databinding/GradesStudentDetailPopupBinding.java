/*
 * Gives typed access to the views of the grades_student_detail_popup layout, whose root is a
 * ConstraintLayout. inflate creates the tree from that layout and hands it to bind; bind can also
 * be called on a tree inflated elsewhere. bind searches the root's descendants for eleven required
 * children by id, in a fixed order, and throws naming the first one not found. When all are
 * present it casts the root and passes everything to the private constructor. Both rootView and
 * root end up pointing at the same ConstraintLayout.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class GradesStudentDetailPopupBinding implements ViewBinding {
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
   * Same object as rootView; kept as a separate public field and filled by casting the root in
   * bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private GradesStudentDetailPopupBinding(@NonNull ConstraintLayout rootView,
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
  public static GradesStudentDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params from the layout are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradesStudentDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's root, not parent. parent is
    // used only for layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.grades_student_detail_popup, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradesStudentDetailPopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so the exception below reports only the first view
    // that was not found, even if later ones are also absent.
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
      // findChildViewById returns the type declared here, so a view with this id of another class
      // fails with ClassCastException, not with the missing-view error.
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

      // Cast after all lookups, so a missing child is reported before a root of the wrong type is
      // detected.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new GradesStudentDetailPopupBinding((ConstraintLayout) rootView, constraintBottom,
          emailParent, masterProfessorEmail, masterProfessorEmailContainer, masterProfessorEmailIcon, masterProfessorImage, masterProfessorName, masterProfessorTag, masterProfessorTitle, popupClose, popupParent, root);
    }
    // getResourceName gives the full package:type/entry name. For example, when popup_close is the
    // first absent view, the message ends with id/popup_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
