/*
 * Binds the documents_list_item_parent layout, rooted in a CardView, to its header container, name
 * label and child RecyclerView. inflate loads the layout and calls bind. bind finds the three
 * children in order and throws naming the first one absent before anything is constructed.
 */
package com.melralor.documents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.documents.R;

public final class DocumentsListItemParentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final MooText name;

  private DocumentsListItemParentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView childList, @NonNull LinearLayout headerContainer,
      @NonNull MooText name) {
    this.rootView = rootView;
    this.childList = childList;
    this.headerContainer = headerContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the layout's own CardView; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.documents_list_item_parent, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsListItemParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is child_list, header_container, name, and the first null stops the search with id
      // left at that view's ID.
      id = R.id.child_list;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.name;
      MooText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The CardView cast happens only after all three children were found, so a wrong root type
      // surfaces as ClassCastException here rather than as a missing-view error.
      return new DocumentsListItemParentBinding((CardView) rootView, childList, headerContainer,
          name);
    }
    // The thrown message carries the package-qualified name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
