/*
 * Binds a service list row: a CardView root whose descendants include a ConstraintLayout, a main
 * image, a title, a description, a guideline, a service-type icon and a LinearLayout. The card
 * itself comes from the root by cast. The other seven views are found by id in a fixed order
 * through bind, which both inflate methods call. The holder is built only when every lookup
 * succeeds; the first failure throws a NullPointerException naming its id.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffMyservicesListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root returned by getRoot, typed as CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooImage mainImage;

  @NonNull
  public final MooText serviceTitle;

  @NonNull
  public final MooImage serviceTypeIcon;

  @NonNull
  public final LinearLayout serviceTypeLinearlayout;

  private StaffMyservicesListRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooText description,
      @NonNull Guideline guideline, @NonNull MooImage mainImage,
      @NonNull MooText serviceTitle, @NonNull MooImage serviceTypeIcon,
      @NonNull LinearLayout serviceTypeLinearlayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.description = description;
    this.guideline = guideline;
    this.mainImage = mainImage;
    this.serviceTitle = serviceTitle;
    this.serviceTypeIcon = serviceTypeIcon;
    this.serviceTypeLinearlayout = serviceTypeLinearlayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffMyservicesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMyservicesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row's own CardView root comes back for bind; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.staff_myservices_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffMyservicesListRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even if children are also missing.
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.description;
      MooText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is looked up like any other child, so removing it from the layout makes bind
      // throw even though it draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.main_image;
      MooImage mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.service_title;
      MooText serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.service_type_icon;
      MooImage serviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeIcon == null) {
        break missingId;
      }

      // This is the last lookup. For a layout lacking both the title and this LinearLayout, the
      // exception names service_title, because that id is checked earlier.
      id = R.id.service_type_linearlayout;
      LinearLayout serviceTypeLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLinearlayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields refer to
      // the same card.
      return new StaffMyservicesListRowBinding((CardView) rootView, cardView, constraint,
          description, guideline, mainImage, serviceTitle, serviceTypeIcon,
          serviceTypeLinearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
