/*
 * Binds a list item whose CardView root holds a header container, a name text and a nested
 * RecyclerView. Construction goes through bind, which finds the children by id in this order:
 * child list, header container, name. It returns the holder when all three are present and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffMyserviceListItemParentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final MooText name;

  private StaffMyserviceListItemParentBinding(@NonNull CardView rootView,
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
  public static StaffMyserviceListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static StaffMyserviceListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_myservice_list_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffMyserviceListItemParentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.child_list;
      // findChildViewById yields null rather than throwing when no descendant has the id, which is
      // what lets the break path report that id.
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

      // The cast to CardView happens last, so the root's type is checked only when every child was
      // found.
      return new StaffMyserviceListItemParentBinding((CardView) rootView, childList,
          headerContainer, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
