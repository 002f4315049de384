/*
 * Binds the supportstaff_modulelist_fragment layout, whose root is a CardView. The root holds
 * participant and campus text views, a participant image, a separator shape, a RecyclerView and
 * three nested ConstraintLayouts. The inflate methods create the tree and pass the root to bind.
 * bind first takes the root as the cardView field, then resolves eleven children by id in a fixed
 * order. It constructs the binding only if every lookup returned a view, so all thirteen fields
 * hold real views once an instance exists.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class SupportstaffModulelistFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot, which returns it typed as a CardView; it is the very object also stored in
   * cardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind assigns the root here, so cardView == getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MooShape horizontalLine;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final MooText mtCampusLabel;

  @NonNull
  public final MooText mtCampusName;

  @NonNull
  public final MooText mtCycle;

  @NonNull
  public final MooText participantId;

  @NonNull
  public final MooImage participantImage;

  @NonNull
  public final MooText participantName;

  /**
   * Holds the RecyclerView found under id rvModuleList; this binding only locates it.
   */
  @NonNull
  public final RecyclerView rvModuleList;

  @NonNull
  public final ConstraintLayout userConstraint;

  /**
   * Called only from bind after every lookup succeeded, so none of these arguments is null.
   */
  private SupportstaffModulelistFragmentBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull MooShape horizontalLine, @NonNull ConstraintLayout infoLayout,
      @NonNull MooText mtCampusLabel, @NonNull MooText mtCampusName, @NonNull MooText mtCycle,
      @NonNull MooText participantId, @NonNull MooImage participantImage,
      @NonNull MooText participantName, @NonNull RecyclerView rvModuleList,
      @NonNull ConstraintLayout userConstraint) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.horizontalLine = horizontalLine;
    this.infoLayout = infoLayout;
    this.mtCampusLabel = mtCampusLabel;
    this.mtCampusName = mtCampusName;
    this.mtCycle = mtCycle;
    this.participantId = participantId;
    this.participantImage = participantImage;
    this.participantName = participantName;
    this.rvModuleList = rvModuleList;
    this.userConstraint = userConstraint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportstaffModulelistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. No container resolves the root's layout_* attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportstaffModulelistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only borrows parent for layout parameters.
    // The manual addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.supportstaff_modulelist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportstaffModulelistFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before id is ever set. A root that is not a CardView throws
      // ClassCastException here instead of the missing-view exception.
      CardView cardView = (CardView) rootView;

      // From here on, each lookup records its id first. The sequence runs constraintLayout,
      // horizontal_line, infoLayout, mtCampusLabel, mtCampusName, mtCycle, participant_id,
      // participant_image, participant_name, rvModuleList, userConstraint, and the first null
      // stops it.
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

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mtCampusLabel;
      MooText mtCampusLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtCampusLabel == null) {
        break missingId;
      }

      id = R.id.mtCampusName;
      MooText mtCampusName = ViewBindings.findChildViewById(rootView, id);
      if (mtCampusName == null) {
        break missingId;
      }

      id = R.id.mtCycle;
      MooText mtCycle = ViewBindings.findChildViewById(rootView, id);
      if (mtCycle == null) {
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

      id = R.id.rvModuleList;
      RecyclerView rvModuleList = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleList == null) {
        break missingId;
      }

      id = R.id.userConstraint;
      ConstraintLayout userConstraint = ViewBindings.findChildViewById(rootView, id);
      if (userConstraint == null) {
        break missingId;
      }

      // rootView and cardView are the same object, so both the root and the cardView field point
      // at one CardView.
      return new SupportstaffModulelistFragmentBinding((CardView) rootView, cardView,
          constraintLayout, horizontalLine, infoLayout, mtCampusLabel, mtCampusName, mtCycle,
          participantId, participantImage, participantName, rvModuleList, userConstraint);
    }
    // Example: if participant_id and rvModuleList are both missing, the block stops at
    // participant_id, because it comes first. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
