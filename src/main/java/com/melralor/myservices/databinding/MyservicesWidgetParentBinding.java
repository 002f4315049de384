/*
 * Holds typed references to the views of the myservices_widget_parent layout: a CardView root
 * containing a ConstraintLayout, a guideline, a RecyclerView and a MooImage. inflate builds the
 * layout and hands its root to bind. bind finds each of the four children by id and returns a
 * holder only if every one exists; otherwise it throws and names the first missing id.
 */
package com.melralor.myservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.myservices.R;

public final class MyservicesWidgetParentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Guideline guideline2;

  /**
   * This class only looks up the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooImage seeAll;

  private MyservicesWidgetParentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull Guideline guideline2,
      @NonNull RecyclerView recyclerView, @NonNull MooImage seeAll) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.guideline2 = guideline2;
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyservicesWidgetParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyservicesWidgetParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a parent, when given, only supplies layout
    // params. attachToParent set to true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.myservices_widget_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyservicesWidgetParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The found view is cast on assignment, so a view under this id that is not a RecyclerView
      // throws ClassCastException rather than reporting a missing id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.see_all;
      MooImage seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      return new MyservicesWidgetParentBinding((CardView) rootView, cardView, constraint, guideline2,
          recyclerView, seeAll);
    }
    // Builds the exception text from the full resource name of the id that failed, not from its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
