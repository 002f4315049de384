/*
 * Gives typed access to the no-data card: its background image, inner constraint layout,
 * guideline, title and subtitle. inflate builds the card layout and passes it to bind, which
 * resolves the children by id and throws, naming the first one that is absent. The card root
 * doubles as gotoList, so anything set on gotoList applies to the whole card.
 */
package com.melralor.attendance.databinding;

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

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public final class AttendanceNoDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage1;

  @NonNull
  public final ConstraintLayout constraint1;

  /**
   * Holds the same CardView as rootView; bind assigns both from the root, not from an id.
   */
  @NonNull
  public final CardView gotoList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText title1;

  private AttendanceNoDataBinding(@NonNull CardView rootView,
      @NonNull MooImage backgroundImage1, @NonNull ConstraintLayout constraint1,
      @NonNull CardView gotoList, @NonNull Guideline guideline, @NonNull MooText subtitle1,
      @NonNull MooText title1) {
    this.rootView = rootView;
    this.backgroundImage1 = backgroundImage1;
    this.constraint1 = constraint1;
    this.gotoList = gotoList;
    this.guideline = guideline;
    this.subtitle1 = subtitle1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.attendance_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceNoDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Five lookups run in order, and a break leaves id set to the one that returned null.
    missingId: {
      id = R.id.background_image1;
      MooImage backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot reach the missing-id path; a root that is not a
      // CardView fails with ClassCastException.
      CardView gotoList = (CardView) rootView;

      id = R.id.guideline;
      // A Guideline is a view in the tree, so it is found and required just like the visible
      // children.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      MooText subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.title1;
      MooText title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new AttendanceNoDataBinding((CardView) rootView, backgroundImage1, constraint1,
          gotoList, guideline, subtitle1, title1);
    }
    // id still holds the value of the failing lookup here, since the only way to reach this line
    // is through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
