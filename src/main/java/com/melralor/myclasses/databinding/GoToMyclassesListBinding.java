/*
 * Binds a card layout that opens the class list, giving typed access to its image, texts and
 * constraint helpers. inflate creates go_to_myclasses_list and hands its root to bind. bind
 * requires all seven child ids and throws with the resource name of the first one absent. The root
 * card has no lookup of its own: it is cast once and stored both as the private root and as the
 * public gotoList field.
 */
package com.melralor.myclasses.databinding;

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
import com.melralor.myclasses.R;

public final class GoToMyclassesListBinding implements ViewBinding {
  /**
   * Same object as gotoList, because the constructor receives the cast root for both arguments.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage;

  /**
   * Barrier and guideline are ConstraintLayout helper views, yet bind treats them as required like
   * any visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MooText classAction;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CardView gotoList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle;

  @NonNull
  public final MooText title;

  private GoToMyclassesListBinding(@NonNull CardView rootView,
      @NonNull MooImage backgroundImage, @NonNull Barrier barrier, @NonNull MooText classAction,
      @NonNull ConstraintLayout constraint, @NonNull CardView gotoList,
      @NonNull Guideline guideline, @NonNull MooText subtitle, @NonNull MooText title) {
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
  public static GoToMyclassesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true. A null
   * parent with true throws NullPointerException.
   */
  @NonNull
  public static GoToMyclassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.go_to_myclasses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoToMyclassesListBinding bind(@NonNull View rootView) {
    // Records the id being checked, so the error after the labeled block names the view that was
    // not found.
    int id;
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

      // This cast sits between lookups and does not assign id, so a non-CardView root throws
      // ClassCastException instead of the missing-view error.
      CardView gotoList = (CardView) rootView;

      // If guideline is absent, id stays R.id.guideline and the thrown message ends with that id's
      // resource name.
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

      // gotoList is passed twice, filling both rootView and the gotoList field.
      return new GoToMyclassesListBinding(gotoList, backgroundImage, barrier, classAction,
          constraint, gotoList, guideline, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
