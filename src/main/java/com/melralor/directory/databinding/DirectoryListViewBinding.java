/*
 * View-binding holder for directory_list_view, a CardView row that shows participant name, email,
 * type and image, with a separating shape and two constraint containers. Its view types come from
 * the core theme package rather than the ui.components.widget package used by the other directory
 * bindings. inflate inflates detached, adds the root to the parent on request and calls bind. bind
 * casts the root first, then looks up seven children in fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melralor.directory.databinding;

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
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.directory.R;

@SuppressWarnings("unused")
public final class DirectoryListViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by looking up a child.
   */
  @NonNull
  public final CardView cardView;

  /**
   * constraint and constraintLayout are two separate children looked up by two different ids, both
   * of which must exist.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MooShape horizontalLine;

  @NonNull
  public final MooText participantEmail;

  @NonNull
  public final MooImage participantImage;

  @NonNull
  public final MooText participantName;

  @NonNull
  public final MooText participantType;

  private DirectoryListViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout,
      @NonNull MooShape horizontalLine, @NonNull MooText participantEmail,
      @NonNull MooImage participantImage, @NonNull MooText participantName,
      @NonNull MooText participantType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.horizontalLine = horizontalLine;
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
  public static DirectoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by addView keeps bind the same for both paths; a null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.directory_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryListViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // any missing child is reported.
      CardView cardView = (CardView) rootView;

      // From here on, each missing child breaks out with id set to it, so the message names the
      // first absent view in this order.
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

      // rootView is passed twice, as the private root and as the public cardView field.
      return new DirectoryListViewBinding((CardView) rootView, cardView, constraint,
          constraintLayout, horizontalLine, participantEmail, participantImage, participantName,
          participantType);
    }
    // Only reached through break missingId; getResourceName gives the package:type/name form of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
