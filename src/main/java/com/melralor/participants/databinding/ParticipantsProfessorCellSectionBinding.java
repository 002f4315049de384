/*
 * Binds the participants_professor_cell_section layout to typed fields, so callers reach its ten
 * named child views without further lookups. The usual path is inflate, then bind. inflate builds
 * the view tree from the layout resource and passes the root to bind. bind finds each child by ID,
 * stops at the first one that is absent, and calls the private constructor only when all are
 * present. bind can also be called directly on a tree that already exists, and getRoot returns the
 * CardView at the top.
 */
package com.melralor.participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.participants.R;

/**
 * Every public field is final and non-null once built, because the private constructor is called
 * only from bind after each lookup has succeeded.
 */
public final class ParticipantsProfessorCellSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final MooText masterProfessorEmail;

  @NonNull
  public final MooImage masterProfessorImage;

  @NonNull
  public final ConstraintLayout masterProfessorImageContainer;

  @NonNull
  public final ConstraintLayout masterProfessorImageTagContainer;

  @NonNull
  public final MooText masterProfessorName;

  @NonNull
  public final MooImage masterProfessorOptions;

  @NonNull
  public final LinearLayout masterProfessorOptionsClickLayout;

  @NonNull
  public final MooImage masterProfessorTag;

  @NonNull
  public final MooText masterProfessorTitle;

  private ParticipantsProfessorCellSectionBinding(@NonNull CardView rootView,
      @NonNull Guideline guideVertical, @NonNull MooText masterProfessorEmail,
      @NonNull MooImage masterProfessorImage,
      @NonNull ConstraintLayout masterProfessorImageContainer,
      @NonNull ConstraintLayout masterProfessorImageTagContainer,
      @NonNull MooText masterProfessorName, @NonNull MooImage masterProfessorOptions,
      @NonNull LinearLayout masterProfessorOptionsClickLayout,
      @NonNull MooImage masterProfessorTag, @NonNull MooText masterProfessorTitle) {
    // Only stores the references; bind has already checked each one for null, so no check is
    // repeated here.
    this.rootView = rootView;
    this.guideVertical = guideVertical;
    this.masterProfessorEmail = masterProfessorEmail;
    this.masterProfessorImage = masterProfessorImage;
    this.masterProfessorImageContainer = masterProfessorImageContainer;
    this.masterProfessorImageTagContainer = masterProfessorImageTagContainer;
    this.masterProfessorName = masterProfessorName;
    this.masterProfessorOptions = masterProfessorOptions;
    this.masterProfessorOptionsClickLayout = masterProfessorOptionsClickLayout;
    this.masterProfessorTag = masterProfessorTag;
    this.masterProfessorTitle = masterProfessorTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsProfessorCellSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // applied and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsProfessorCellSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return the parent rather
    // than the new root, and bind would then search the wrong view. The parent is still passed so
    // that layout parameters are built for it.
    View root = inflater.inflate(R.layout.participants_professor_cell_section, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsProfessorCellSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // failed. Example: guideVertical is found but master_professor_email is absent, so id stays
    // R.id.master_professor_email, the message names that entry, and the later views are never
    // looked up.
    missingId: {
      id = R.id.guideVertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = R.id.master_professor_email;
      MooText masterProfessorEmail = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorEmail == null) {
        break missingId;
      }

      id = R.id.master_professor_image;
      MooImage masterProfessorImage = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorImage == null) {
        break missingId;
      }

      id = R.id.master_professor_image_container;
      ConstraintLayout masterProfessorImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorImageContainer == null) {
        break missingId;
      }

      id = R.id.master_professor_image_tag_container;
      ConstraintLayout masterProfessorImageTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorImageTagContainer == null) {
        break missingId;
      }

      id = R.id.master_professor_name;
      MooText masterProfessorName = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorName == null) {
        break missingId;
      }

      id = R.id.master_professor_options;
      MooImage masterProfessorOptions = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorOptions == null) {
        break missingId;
      }

      id = R.id.master_professor_options_click_layout;
      LinearLayout masterProfessorOptionsClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorOptionsClickLayout == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ParticipantsProfessorCellSectionBinding((CardView) rootView, guideVertical,
          masterProfessorEmail, masterProfessorImage, masterProfessorImageContainer,
          masterProfessorImageTagContainer, masterProfessorName, masterProfessorOptions,
          masterProfessorOptionsClickLayout, masterProfessorTag, masterProfessorTitle);
    }
    // getResourceName gives the readable package:type/entry name for the int ID, so the message
    // identifies the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
