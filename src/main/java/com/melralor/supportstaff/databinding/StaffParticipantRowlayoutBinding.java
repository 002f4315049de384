/*
 * Binds a participant row: a CardView root containing two ConstraintLayouts, a horizontal line
 * shape, an image and two texts, participantId and participantName. bind, reached from both
 * inflate overloads, takes the card by cast and then resolves the other six views by id in field
 * order. It returns the holder only after all six resolve, and otherwise throws a
 * NullPointerException naming the first id that did not.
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

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffParticipantRowlayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Looked up by the id constraintLayout, which is distinct from the id constraint used for the
   * field above, so the layout must define both.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MooShape horizontalLine;

  @NonNull
  public final MooText participantId;

  @NonNull
  public final MooImage participantImage;

  @NonNull
  public final MooText participantName;

  private StaffParticipantRowlayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintLayout, @NonNull MooShape horizontalLine,
      @NonNull MooText participantId, @NonNull MooImage participantImage,
      @NonNull MooText participantName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.horizontalLine = horizontalLine;
    this.participantId = participantId;
    this.participantImage = participantImage;
    this.participantName = participantName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffParticipantRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that need a parent are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffParticipantRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_participant_rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffParticipantRowlayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child lookup.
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
      // If the view with this id is of another type, the lookup fails the implicit cast on
      // assignment rather than returning null.
      MooShape horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.participant_id;
      MooText participantId = ViewBindings.findChildViewById(rootView, id);
      if (participantId == null) {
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

      // cardView and rootView both receive the same root reference.
      return new StaffParticipantRowlayoutBinding((CardView) rootView, cardView, constraint,
          constraintLayout, horizontalLine, participantId, participantImage, participantName);
    }
    // For instance, if only participant_image is absent, the first four lookups succeed and id
    // holds participant_image when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
