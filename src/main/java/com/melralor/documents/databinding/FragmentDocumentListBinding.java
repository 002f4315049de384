/*
 * Gives typed references to the views of the fragment_document_list layout so callers do not look
 * each one up themselves. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds ten required descendants by id and hands them, with the root, to the private
 * constructor. If any of them is absent, bind throws a NullPointerException naming the first
 * missing id. The layout root must also be a FrameLayout, because bind casts it.
 */
package com.melralor.documents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.filter.FilterLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.documents.R;

public final class FragmentDocumentListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; every public field is a view that bind found beneath
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final RecyclerView documentListRecyclerview;

  @NonNull
  public final ListStateLayout documentListState;

  @NonNull
  public final MooImage filterButton;

  @NonNull
  public final FilterLayout filterDocumentLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final SearchView searchDocument;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null view for each parameter.
   */
  private FragmentDocumentListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull RecyclerView documentListRecyclerview,
      @NonNull ListStateLayout documentListState, @NonNull MooImage filterButton,
      @NonNull FilterLayout filterDocumentLayout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull SearchView searchDocument, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.documentListRecyclerview = documentListRecyclerview;
    this.documentListState = documentListState;
    this.filterButton = filterButton;
    this.filterDocumentLayout = filterDocumentLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.searchDocument = searchDocument;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters for any container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root itself afterwards. This way root
    // is the layout's own root view rather than the parent that LayoutInflater returns when
    // attaching. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // The block is left only by the return, once all ten views are found, or by a break on the
    // first missing one, which continues to the exception below.
    missingId: {
      id = R.id.constraint;
      // Lookups run in this order, so if both constraint and search_document are missing, the
      // message names constraint.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.document_list_recyclerview;
      RecyclerView documentListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (documentListRecyclerview == null) {
        break missingId;
      }

      id = R.id.document_list_state;
      ListStateLayout documentListState = ViewBindings.findChildViewById(rootView, id);
      if (documentListState == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MooImage filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_document_layout;
      FilterLayout filterDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterDocumentLayout == null) {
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

      id = R.id.search_document;
      SearchView searchDocument = ViewBindings.findChildViewById(rootView, id);
      if (searchDocument == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentDocumentListBinding((FrameLayout) rootView, constraint,
          documentListRecyclerview, documentListState, filterButton, filterDocumentLayout,
          guidelineEnd, guidelineStart, guidelineTop, searchDocument, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // swipe_refresh_layout is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
