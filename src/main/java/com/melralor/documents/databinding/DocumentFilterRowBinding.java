/*
 * Binds the document_filter_row layout, whose root is a CardView, to typed references for its
 * category label, divider, four guidelines and nested RecyclerView. Both inflate overloads load
 * the layout and call bind. bind casts the root first, then finds each child in turn and throws on
 * the first one that is absent.
 */
package com.melralor.documents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.documents.R;

public final class DocumentFilterRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not through an ID lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText categoryName;

  @NonNull
  public final MooShape divider;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RecyclerView recyclerViewItem;

  private DocumentFilterRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MooText categoryName, @NonNull MooShape divider,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull RecyclerView recyclerViewItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoryName = categoryName;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.recyclerViewItem = recyclerViewItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DocumentFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still provides
    // layout params; attaching is done just below instead.
    View root = inflater.inflate(R.layout.document_filter_row, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFilterRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path after the block can name whichever
    // view was missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists. id is still unassigned here, which
      // compiles because no break can occur before its first assignment.
      CardView cardView = (CardView) rootView;

      // Children are searched in this order and the first null ends the block. For example, if
      // guideline_end is missing, category_name, divider and guideline_bottom are found, then the
      // break leaves id as R.id.guideline_end.
      id = R.id.category_name;
      MooText categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.divider;
      MooShape divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.recycler_view_item;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      return new DocumentFilterRowBinding((CardView) rootView, cardView, categoryName, divider,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, recyclerViewItem);
    }
    // Turns the failed ID into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
