/*
 * Wraps the inflated list-screen layout in typed fields: a LinearLayout root holding a campus
 * header, a list state view, a RecyclerView and a swipe-to-refresh container. Both inflate
 * overloads end in bind. bind looks up each child by id once, in a fixed order, and either returns
 * a binding with every field set or throws naming the first id it could not find. Fields are final
 * and set at construction, so callers keep the binding instead of repeating view lookups.
 */
package com.melralor.academicalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.academicalarm.R;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public final class AcademicalarmFragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat campusHolder;

  @NonNull
  public final MooImage campusImage;

  @NonNull
  public final MooText campusTxt;

  @NonNull
  public final ListStateLayout listState;

  @NonNull
  public final RecyclerView rvAcademicAlarm;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only route in, and bind has already null-checked each argument.
   */
  private AcademicalarmFragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat campusHolder, @NonNull MooImage campusImage,
      @NonNull MooText campusTxt, @NonNull ListStateLayout listState,
      @NonNull RecyclerView rvAcademicAlarm, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.campusHolder = campusHolder;
    this.campusImage = campusImage;
    this.campusTxt = campusTxt;
    this.listState = listState;
    this.rvAcademicAlarm = rvAcademicAlarm;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicalarmFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicalarmFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build the root's layout
    // params; the attach happens in the next step.
    View root = inflater.inflate(R.layout.academicalarm_fragment_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicalarmFragmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: every lookup first stores its id, so a break leaves id holding exactly the
    // one that failed; if campusHolder and listState are both absent, campusHolder is reported
    // because it is checked first.
    missingId: {
      id = R.id.campusHolder;
      LinearLayoutCompat campusHolder = ViewBindings.findChildViewById(rootView, id);
      if (campusHolder == null) {
        break missingId;
      }

      id = R.id.campusImage;
      MooImage campusImage = ViewBindings.findChildViewById(rootView, id);
      if (campusImage == null) {
        break missingId;
      }

      id = R.id.campusTxt;
      MooText campusTxt = ViewBindings.findChildViewById(rootView, id);
      if (campusTxt == null) {
        break missingId;
      }

      id = R.id.list_state;
      ListStateLayout listState = ViewBindings.findChildViewById(rootView, id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.rvAcademicAlarm;
      RecyclerView rvAcademicAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rvAcademicAlarm == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top element is another type fails here with
      // ClassCastException rather than the missing-view error.
      return new AcademicalarmFragmentListBinding((LinearLayout) rootView, campusHolder,
          campusImage, campusTxt, listState, rvAcademicAlarm, swipeRefreshLayout);
    }
    // Turns the integer id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
