/*
 * Gives typed access to the views of the staff_go_to_myclasses_list layout, whose root is a
 * CardView. Either inflate overload builds the view tree and hands its root to bind, which finds
 * each child by ID and creates the one instance through the private constructor. bind can also be
 * called alone on a tree inflated elsewhere. The first required child that is missing stops the
 * binding with an exception naming its ID.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffGoToMyclassesListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MooText classAction;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * bind stores the root view itself here, so gotoList and getRoot() return the same CardView.
   */
  @NonNull
  public final CardView gotoList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle;

  @NonNull
  public final MooText title;

  private StaffGoToMyclassesListBinding(@NonNull CardView rootView,
      @NonNull MooImage backgroundImage, @NonNull Barrier barrier, @NonNull MooText classAction,
      @NonNull ConstraintLayout constraint, @NonNull CardView gotoList, @NonNull Guideline guideline,
      @NonNull MooText subtitle, @NonNull MooText title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.barrier = barrier;
    this.classAction = classAction;
    this.constraint = constraint;
    this.gotoList = gotoList;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffGoToMyclassesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to resolve against, and
    // nothing is attached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGoToMyclassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it. Attaching stays false
    // here and is done below, so the returned view is the inflated root and not the parent. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.staff_go_to_myclasses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGoToMyclassesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches. A break then leaves id holding the first view
    // missing in this order, and the code after the block reports that ID.
    missingId: {
      id = R.id.background_image;
      MooImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.class_action;
      MooText classAction = ViewBindings.findChildViewById(rootView, id);
      if (classAction == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // Taken straight from rootView because findChildViewById searches only below the root. The
      // cast throws ClassCastException if the root is not a CardView.
      CardView gotoList = (CardView) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MooText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StaffGoToMyclassesListBinding((CardView) rootView, backgroundImage, barrier,
          classAction, constraint, gotoList, guideline, subtitle, title);
    }
    // Example: if the layout has no title, every check up to subtitle passes, the block breaks
    // with id = R.id.title, and the message ends in "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
