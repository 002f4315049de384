/*
 * Binds the participants_popup layout to typed fields for its cards, nested constraint layouts,
 * texts and images. The ConstraintLayout at the top is kept both as rootView and as root. The two
 * inflate overloads inflate the layout, add it to a parent only when asked, and hand it to bind.
 * bind looks up twelve children by id in a fixed order. It throws a NullPointerException carrying
 * the resource name of the first absent child, and otherwise passes them all to the private
 * constructor.
 */
package com.melralor.participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.participants.R;

public final class ParticipantsPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardpopup;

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
   * Never looked up by id: bind stores the passed root view here as well, so root and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Reached only from bind, which has already rejected a null for each view, so the NonNull
   * markings hold for every field.
   */
  private ParticipantsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardpopup, @NonNull ConstraintLayout constraintBottom,
      @NonNull ConstraintLayout emailParent, @NonNull MooText masterProfessorEmail,
      @NonNull CardView masterProfessorEmailContainer,
      @NonNull MooImage masterProfessorEmailIcon, @NonNull MooImage masterProfessorImage,
      @NonNull MooText masterProfessorName, @NonNull MooImage masterProfessorTag,
      @NonNull MooText masterProfessorTitle, @NonNull MooImage popupClose,
      @NonNull ConstraintLayout popupParent, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.cardpopup = cardpopup;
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
  public static ParticipantsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, never by the inflater, so the view is
    // added at most once, and parent here only shapes the layout params. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.participants_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing, the exception is thrown while the view is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ParticipantsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Order matters for the message: when both cardpopup and popup_parent are absent, the
      // exception names cardpopup because it is checked first.
      id = R.id.cardpopup;
      CardView cardpopup = ViewBindings.findChildViewById(rootView, id);
      if (cardpopup == null) {
        break missingId;
      }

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
      // Each lookup casts to its field's class. If the view under master_professor_email_container
      // is not a CardView, a ClassCastException is thrown instead of the missing-view report.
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

      // The root is taken from the argument, not searched for, and this cast throws
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ParticipantsPopupBinding((ConstraintLayout) rootView, cardpopup, constraintBottom,
          emailParent, masterProfessorEmail, masterProfessorEmailContainer,
          masterProfessorEmailIcon, masterProfessorImage, masterProfessorName, masterProfessorTag,
          masterProfessorTitle, popupClose, popupParent, root);
    }
    // Reached only through a break, so id names the failed lookup. For example, a missing
    // popup_close leaves id at R.id.popup_close, and the message ends with its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
