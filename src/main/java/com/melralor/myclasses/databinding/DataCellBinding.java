/*
 * Binds a card-shaped cell layout to typed fields, so callers reach its views without their own
 * lookups. inflate creates the data_cell layout and hands the root to bind. bind checks each
 * required child id in turn, stops at the first absent one and throws with its resource name. The
 * root card is exposed twice, through getRoot and as borderCardview. Every field is final and
 * non-null once construction succeeds.
 */
package com.melralor.myclasses.databinding;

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
import com.melralor.myclasses.R;

public final class DataCellBinding implements ViewBinding {
  /**
   * Same object as borderCardview, because bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView borderCardview;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape divider;

  @NonNull
  public final MooImage eventMessagesIcon;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final MooText location;

  @NonNull
  public final MooImage mainProfessorMessagesIcon;

  @NonNull
  public final CardView overlayView;

  @NonNull
  public final MooImage profMessagesIcon;

  @NonNull
  public final MooText section;

  @NonNull
  public final MooText subject;

  private DataCellBinding(@NonNull CardView rootView, @NonNull CardView borderCardview,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraint, @NonNull MooShape divider,
      @NonNull MooImage eventMessagesIcon, @NonNull ConstraintLayout iconContainer,
      @NonNull MooText location, @NonNull MooImage mainProfessorMessagesIcon,
      @NonNull CardView overlayView, @NonNull MooImage profMessagesIcon, @NonNull MooText section,
      @NonNull MooText subject) {
    this.rootView = rootView;
    this.borderCardview = borderCardview;
    this.cardView = cardView;
    this.constraint = constraint;
    this.divider = divider;
    this.eventMessagesIcon = eventMessagesIcon;
    this.iconContainer = iconContainer;
    this.location = location;
    this.mainProfessorMessagesIcon = mainProfessorMessagesIcon;
    this.overlayView = overlayView;
    this.profMessagesIcon = profMessagesIcon;
    this.section = section;
    this.subject = subject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static DataCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the root, not the parent, is returned, then attaches
    // it by hand. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.data_cell, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCellBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Needs no lookup because the root itself is the border card. A root that is not a CardView
      // throws ClassCastException here.
      CardView borderCardview = (CardView) rootView;

      // findChildViewById searches beneath the root, and the first null result jumps out of the
      // labeled block.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.divider;
      MooShape divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.event_messages_icon;
      MooImage eventMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventMessagesIcon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.location;
      MooText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.main_professor_messages_icon;
      MooImage mainProfessorMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainProfessorMessagesIcon == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      CardView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.prof_messages_icon;
      MooImage profMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (profMessagesIcon == null) {
        break missingId;
      }

      id = R.id.section;
      MooText section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.subject;
      MooText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root is cast again for the private rootView field.
      return new DataCellBinding((CardView) rootView, borderCardview, cardView, constraint, divider,
          eventMessagesIcon, iconContainer, location, mainProfessorMessagesIcon, overlayView,
          profMessagesIcon, section, subject);
    }
    // Reached only through a break, so id is the last one assigned. If R.id.divider is absent, the
    // message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so callers need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
