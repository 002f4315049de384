/*
 * Binds the participants_row_with_image layout to typed fields: name, email and type text, the
 * participant image, two professor tag images, a horizontal line shape and two constraint layouts.
 * inflate creates the tree and passes the root to bind. bind takes the root itself as cardView and
 * finds the other nine views by ID. It builds the binding only if all are present; otherwise it
 * throws with the first absent ID's name.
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
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.participants.R;

public final class ParticipantsRowWithImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root itself in bind, so it is the same object as rootView and the value of
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  /**
   * constraint and constraintLayout are separate views with distinct IDs, and each is looked up on
   * its own.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MooShape horizontalLine;

  @NonNull
  public final MooImage masterProfessorTag;

  @NonNull
  public final MooImage masterProfessorTagWithNoImage;

  @NonNull
  public final MooText participantEmail;

  @NonNull
  public final MooImage participantImage;

  @NonNull
  public final MooText participantName;

  @NonNull
  public final MooText participantType;

  private ParticipantsRowWithImageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout,
      @NonNull MooShape horizontalLine, @NonNull MooImage masterProfessorTag,
      @NonNull MooImage masterProfessorTagWithNoImage, @NonNull MooText participantEmail,
      @NonNull MooImage participantImage, @NonNull MooText participantName,
      @NonNull MooText participantType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.horizontalLine = horizontalLine;
    this.masterProfessorTag = masterProfessorTag;
    this.masterProfessorTagWithNoImage = masterProfessorTagWithNoImage;
    this.participantEmail = participantEmail;
    this.participantImage = participantImage;
    this.participantName = participantName;
    this.participantType = participantType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsRowWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached; the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsRowWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root that bind expects; with true it
    // would return the parent.
    View root = inflater.inflate(R.layout.participants_row_with_image, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsRowWithImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves id at the ID just searched for. Example: constraint and constraintLayout
    // are found but horizontal_line is absent, so id is R.id.horizontal_line and the six lookups
    // after it do not run.
    missingId: {
      // This cast runs first, before any id is set, so a non-CardView root throws
      // ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) rootView;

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

      id = R.id.horizontal_line;
      MooShape horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // Both professor tag views must exist in the layout; bind treats neither as optional.
      id = R.id.master_professor_tag;
      MooImage masterProfessorTag = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorTag == null) {
        break missingId;
      }

      id = R.id.master_professor_tag_with_no_image;
      MooImage masterProfessorTagWithNoImage = ViewBindings.findChildViewById(rootView, id);
      if (masterProfessorTagWithNoImage == null) {
        break missingId;
      }

      id = R.id.participant_email;
      MooText participantEmail = ViewBindings.findChildViewById(rootView, id);
      if (participantEmail == null) {
        break missingId;
      }

      id = R.id.participant_image;
      MooImage participantImage = ViewBindings.findChildViewById(rootView, id);
      if (participantImage == null) {
        break missingId;
      }

      id = R.id.participant_name;
      MooText participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.participant_type;
      MooText participantType = ViewBindings.findChildViewById(rootView, id);
      if (participantType == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; rootView and cardView receive the same
      // CardView.
      return new ParticipantsRowWithImageBinding((CardView) rootView, cardView, constraint,
          constraintLayout, horizontalLine, masterProfessorTag, masterProfessorTagWithNoImage,
          participantEmail, participantImage, participantName, participantType);
    }
    // Resolves the failing int ID into its resource name for the message; no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
