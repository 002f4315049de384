/*
 * Binds the participants_professor_cell_section_without_image layout to typed fields for its eight
 * named child views under a CardView root. inflate builds the tree from the layout resource and
 * passes the root to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when every lookup succeeds; otherwise it throws, naming the first absent ID. The object
 * then keeps those references unchanged.
 */
package com.melralor.participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.participants.R;

/**
 * Compared with ParticipantsProfessorCellSectionBinding, this has no guideVertical or
 * masterProfessorImage field and adds professorIconBarrier. Fields that share names are found
 * through the same R.id constants, but in a different layout.
 */
public final class ParticipantsProfessorCellSectionWithoutImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText masterProfessorEmail;

  @NonNull
  public final ConstraintLayout masterProfessorImageContainer;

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

  @NonNull
  public final Barrier professorIconBarrier;

  private ParticipantsProfessorCellSectionWithoutImageBinding(@NonNull CardView rootView,
      @NonNull MooText masterProfessorEmail,
      @NonNull ConstraintLayout masterProfessorImageContainer,
      @NonNull MooText masterProfessorName, @NonNull MooImage masterProfessorOptions,
      @NonNull LinearLayout masterProfessorOptionsClickLayout,
      @NonNull MooImage masterProfessorTag, @NonNull MooText masterProfessorTitle,
      @NonNull Barrier professorIconBarrier) {
    this.rootView = rootView;
    this.masterProfessorEmail = masterProfessorEmail;
    this.masterProfessorImageContainer = masterProfessorImageContainer;
    this.masterProfessorName = masterProfessorName;
    this.masterProfessorOptions = masterProfessorOptions;
    this.masterProfessorOptionsClickLayout = masterProfessorOptionsClickLayout;
    this.masterProfessorTag = masterProfessorTag;
    this.masterProfessorTitle = masterProfessorTitle;
    this.professorIconBarrier = professorIconBarrier;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsProfessorCellSectionWithoutImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form with a null parent and attachToParent false; the caller adds the returned root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsProfessorCellSectionWithoutImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the new root itself; attaching here
    // would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.participants_professor_cell_section_without_image, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsProfessorCellSectionWithoutImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id still set to that view's ID. Example: email and image
    // container are found but master_professor_name is absent, so id equals
    // R.id.master_professor_name, and options, click layout, tag, title and barrier are never
    // searched.
    missingId: {
      id = R.id.master_professor_email;
      MooText masterProfessorEmail = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorEmail == null) {
        break missingId;
      }

      id = R.id.master_professor_image_container;
      ConstraintLayout masterProfessorImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorImageContainer == null) {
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

      // The barrier is checked last, so a layout missing both it and an earlier view reports only
      // the earlier one.
      id = R.id.professor_icon_barrier;
      Barrier professorIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (professorIconBarrier == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all eight lookups; a root of another class
      // gives ClassCastException.
      return new ParticipantsProfessorCellSectionWithoutImageBinding((CardView) rootView,
          masterProfessorEmail, masterProfessorImageContainer, masterProfessorName,
          masterProfessorOptions, masterProfessorOptionsClickLayout, masterProfessorTag,
          masterProfessorTitle, professorIconBarrier);
    }
    // Converts the failing int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
