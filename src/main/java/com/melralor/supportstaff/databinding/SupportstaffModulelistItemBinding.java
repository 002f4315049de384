/*
 * Binds the supportstaff_modulelist_item layout. Its CardView root holds a ConstraintLayout, a
 * MaterialCardView, a MooImage and a MooText. Both inflate methods create the view tree and return
 * through bind. bind takes the root as the cardView field, then resolves four children by id. It
 * builds the binding only when all four are found, so callers never see a partly filled instance.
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

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class SupportstaffModulelistItemBinding implements ViewBinding {
  /**
   * getRoot hands this out as a CardView; the cardView field refers to the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final MooImage ivModule;

  @NonNull
  public final MooText tvModuleTitle;

  private SupportstaffModulelistItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraint,
      @NonNull MaterialCardView imageCardView, @NonNull MooImage ivModule,
      @NonNull MooText tvModuleTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.imageCardView = imageCardView;
    this.ivModule = ivModule;
    this.tvModuleTitle = tvModuleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportstaffModulelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportstaffModulelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.supportstaff_modulelist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportstaffModulelistItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Uses the root itself before id is set. A root of another type fails here with
      // ClassCastException, not with the missing-view exception.
      CardView cardView = (CardView) rootView;

      // Order: constraint, imageCardView, ivModule, tvModuleTitle. Each id is recorded before its
      // lookup, and the first null exits the block.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      MaterialCardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.ivModule;
      MooImage ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.tvModuleTitle;
      MooText tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      return new SupportstaffModulelistItemBinding((CardView) rootView, cardView, constraint,
          imageCardView, ivModule, tvModuleTitle);
    }
    // Example: a layout lacking only ivModule leaves id at R.id.ivModule, and the thrown message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
