/*
 * Binds the card-style row layout to typed fields: a CardView root holding a constraint area with
 * two guidelines, an image, name and status texts, a separator shape, and two label/number holders
 * for records and percent. inflate builds the view and passes it to bind. bind resolves fourteen
 * children by id in declaration order and either returns a fully populated binding or throws
 * naming the first missing id. The cardView field and the root are the same object.
 */
package com.melralor.academicalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.academicalarm.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AcademicalarmListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomHolder;

  /**
   * Holds the root CardView itself, set in bind by a cast rather than an id lookup, so it always
   * equals getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final MooImage mooImage;

  @NonNull
  public final LinearLayoutCompat percentHolder;

  @NonNull
  public final MooText percentLabel;

  @NonNull
  public final MooText percentNumber;

  @NonNull
  public final MooText personName;

  @NonNull
  public final LinearLayoutCompat recordsHolder;

  @NonNull
  public final MooText recordsLabel;

  @NonNull
  public final MooText recordsNumber;

  @NonNull
  public final MooShape seperator;

  @NonNull
  public final MooText status;

  /**
   * Private; only bind calls it, after every child lookup has succeeded, and bind passes the same
   * instance as rootView and cardView.
   */
  private AcademicalarmListRowBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomHolder, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull MooImage mooImage,
      @NonNull LinearLayoutCompat percentHolder, @NonNull MooText percentLabel,
      @NonNull MooText percentNumber, @NonNull MooText personName,
      @NonNull LinearLayoutCompat recordsHolder, @NonNull MooText recordsLabel,
      @NonNull MooText recordsNumber, @NonNull MooShape seperator, @NonNull MooText status) {
    this.rootView = rootView;
    this.bottomHolder = bottomHolder;
    this.cardView = cardView;
    this.constraint = constraint;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.mooImage = mooImage;
    this.percentHolder = percentHolder;
    this.percentLabel = percentLabel;
    this.percentNumber = percentNumber;
    this.personName = personName;
    this.recordsHolder = recordsHolder;
    this.recordsLabel = recordsLabel;
    this.recordsNumber = recordsNumber;
    this.seperator = seperator;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicalarmListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row's root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicalarmListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.academicalarm_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicalarmListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before looking the view up, so when a lookup returns null and breaks
    // out, id names exactly that view; with several missing, the earliest in this order wins.
    missingId: {
      id = R.id.bottomHolder;
      ConstraintLayout bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      // No lookup and no id update here: the root view is reused as cardView, and a root that is
      // not a CardView throws ClassCastException at this cast instead of the missing-view
      // exception.
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // Guidelines are looked up and null-checked like any other child, so removing either from
      // the layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.mooImage;
      MooImage mooImage = ViewBindings.findChildViewById(rootView, id);
      if (mooImage == null) {
        break missingId;
      }

      id = R.id.percentHolder;
      LinearLayoutCompat percentHolder = ViewBindings.findChildViewById(rootView, id);
      if (percentHolder == null) {
        break missingId;
      }

      id = R.id.percentLabel;
      MooText percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.percentNumber;
      MooText percentNumber = ViewBindings.findChildViewById(rootView, id);
      if (percentNumber == null) {
        break missingId;
      }

      // The field is personName but the id checked is person_name; renaming one without the other
      // makes this lookup fail.
      id = R.id.person_name;
      MooText personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.recordsHolder;
      LinearLayoutCompat recordsHolder = ViewBindings.findChildViewById(rootView, id);
      if (recordsHolder == null) {
        break missingId;
      }

      id = R.id.recordsLabel;
      MooText recordsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordsLabel == null) {
        break missingId;
      }

      id = R.id.recordsNumber;
      MooText recordsNumber = ViewBindings.findChildViewById(rootView, id);
      if (recordsNumber == null) {
        break missingId;
      }

      id = R.id.seperator;
      MooShape seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.status;
      MooText status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This cast repeats the one made for cardView, so by this point it cannot fail.
      return new AcademicalarmListRowBinding((CardView) rootView, bottomHolder, cardView, constraint,
          guideline, guideline1, mooImage, percentHolder, percentLabel, percentNumber, personName,
          recordsHolder, recordsLabel, recordsNumber, seperator, status);
    }
    // Converts the failing numeric id into its resource name for the message; a
    // NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
