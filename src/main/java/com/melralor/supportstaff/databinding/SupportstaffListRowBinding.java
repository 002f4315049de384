/*
 * Binds the supportstaff_list_row layout. Its ConstraintLayout root holds a MooImage, a CardView,
 * a Guideline, a MooShape and a MooText. The inflate methods build the view tree and hand the root
 * to bind. bind resolves each required child by id in a fixed order, and only then calls the
 * private constructor. One field, constraint1, is not a child at all but the root itself, so
 * getRoot and constraint1 return the same object.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class SupportstaffListRowBinding implements ViewBinding {
  /**
   * Same object as constraint1; getRoot returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage backgroundImage1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint1;

  /**
   * Bound like any other child, so a layout without this guideline fails bind even though the
   * field may never be read.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final MooShape seperator1;

  @NonNull
  public final MooText title1;

  private SupportstaffListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage backgroundImage1, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint1, @NonNull Guideline guideline1,
      @NonNull MooShape seperator1, @NonNull MooText title1) {
    this.rootView = rootView;
    this.backgroundImage1 = backgroundImage1;
    this.cardView = cardView;
    this.constraint1 = constraint1;
    this.guideline1 = guideline1;
    this.seperator1 = seperator1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportstaffListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root's layout_* attributes therefore have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportstaffListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never left to the inflater. The parent only shapes the layout parameters, and
    // addView on the next line does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.supportstaff_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportstaffListRowBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order background image, card view, guideline, separator, title. The first
    // one that returns null ends the block with id still set to it.
    missingId: {
      id = R.id.background_image1;
      MooImage backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root, not looked up. This step leaves id untouched and cannot reach the
      // missing-view path, but it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraint1 = (ConstraintLayout) rootView;

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.seperator1;
      MooShape seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.title1;
      MooText title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root is cast a second time here. constraint1 and rootView are therefore one view
      // passed into two fields.
      return new SupportstaffListRowBinding((ConstraintLayout) rootView, backgroundImage1, cardView,
          constraint1, guideline1, seperator1, title1);
    }
    // Example: with title1 missing and the other four present, id holds R.id.title1, so the
    // exception names that entry by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
