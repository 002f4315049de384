/*
 * Binds the filter_fragment layout, rooted in a CardView, to its header row, filter and apply and
 * clear labels, list, placeholder and separator. Both inflate overloads load the layout and call
 * bind. bind resolves each child by ID and casts the root part way through. It returns a binding
 * only when every lookup succeeds, and otherwise throws naming the first missing ID.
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

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.documents.R;

public final class FilterFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText applyText;

  /**
   * The root itself, obtained by a cast in bind, so cardView and getRoot refer to one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText clearText;

  @NonNull
  public final LinearLayout filterHeaderLayout;

  @NonNull
  public final MooText filtersText;

  @NonNull
  public final MooShape placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooShape separator;

  private FilterFragmentBinding(@NonNull CardView rootView, @NonNull MooText applyText,
      @NonNull CardView cardView, @NonNull MooText clearText,
      @NonNull LinearLayout filterHeaderLayout, @NonNull MooText filtersText,
      @NonNull MooShape placeholder, @NonNull RecyclerView recyclerView,
      @NonNull MooShape separator) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.cardView = cardView;
    this.clearText = clearText;
    this.filterHeaderLayout = filterHeaderLayout;
    this.filtersText = filtersText;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater, so bind receives the CardView root even when a
    // parent is passed.
    View root = inflater.inflate(R.layout.filter_fragment, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // apply_text is looked up before the root cast, so its absence is reported ahead of any type
      // mismatch of the root.
      id = R.id.apply_text;
      MooText applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      // Runs only after apply_text was found; a non-CardView root then throws ClassCastException
      // before clear_text is searched.
      CardView cardView = (CardView) rootView;

      id = R.id.clear_text;
      MooText clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.filter_header_layout;
      LinearLayout filterHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderLayout == null) {
        break missingId;
      }

      id = R.id.filters_text;
      MooText filtersText = ViewBindings.findChildViewById(rootView, id);
      if (filtersText == null) {
        break missingId;
      }

      // For example, if placeholder is missing, every earlier lookup succeeds, id becomes
      // R.id.placeholder, and the break skips recycler_view and separator.
      id = R.id.placeholder;
      MooShape placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new FilterFragmentBinding((CardView) rootView, applyText, cardView, clearText,
          filterHeaderLayout, filtersText, placeholder, recyclerView, separator);
    }
    // Reached only after a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
