/*
 * Gives typed access to the views of the fragment_subjects_detail layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that resource and passes it to bind. bind finds
 * four required children (a frame layout, the more-detail layout, a swipe-refresh container and
 * the widget container) and only then calls the private constructor. Every public field of a
 * returned object therefore refers to a found view.
 */
package com.melralor.subjects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.subjects.R;

public final class FragmentSubjectsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final SwipeRefreshLayout subjectDetailSwipeRefreshLayout;

  @NonNull
  public final LinearLayout widgetContainer;

  /**
   * Only reached from bind, once all four lookups have returned a view.
   */
  private FragmentSubjectsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull MoreDetailLayout more,
      @NonNull SwipeRefreshLayout subjectDetailSwipeRefreshLayout,
      @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.more = more;
    this.subjectDetailSwipeRefreshLayout = subjectDetailSwipeRefreshLayout;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the parent only shapes the root's layout
    // params; the add happens in the next step if it is requested.
    View root = inflater.inflate(R.layout.fragment_subjects_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.subject_detail_swipe_refresh_layout;
      SwipeRefreshLayout subjectDetailSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectDetailSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.widget_container;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root has another
      // type.
      return new FragmentSubjectsDetailBinding((ConstraintLayout) rootView, frameLayout, more,
          subjectDetailSwipeRefreshLayout, widgetContainer);
    }
    // Turns the id of the first failed lookup into its resource name. For example, a tree lacking
    // only widget_container passes the other three lookups and yields a message naming
    // widget_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
