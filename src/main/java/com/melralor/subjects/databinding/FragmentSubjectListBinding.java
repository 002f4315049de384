/*
 * Gives typed access to the views of the fragment_subject_list layout. Both inflate overloads
 * build the tree from that resource and hand it to bind, which can also be used on a tree that
 * already exists. bind finds the list, its state layout and the swipe-refresh container before the
 * private constructor runs. A missing child, or a root that is not a LinearLayout, therefore ends
 * in an exception and never in a half-filled binding.
 */
package com.melralor.subjects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.subjects.R;

public final class FragmentSubjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final ListStateLayout subjectListState;

  @NonNull
  public final SwipeRefreshLayout subjectSwipeRefreshLayout;

  /**
   * Only bind calls this, and only after all three lookups succeeded, so none of the fields is
   * null.
   */
  private FragmentSubjectListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView subjectList, @NonNull ListStateLayout subjectListState,
      @NonNull SwipeRefreshLayout subjectSwipeRefreshLayout) {
    this.rootView = rootView;
    this.subjectList = subjectList;
    this.subjectListState = subjectListState;
    this.subjectSwipeRefreshLayout = subjectSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent then only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_subject_list, parent, false);
    // parent must not be null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.subject_list;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.subject_list_state;
      ListStateLayout subjectListState = ViewBindings.findChildViewById(rootView, id);
      if (subjectListState == null) {
        break missingId;
      }

      id = R.id.subject_swipe_refresh_layout;
      SwipeRefreshLayout subjectSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectSwipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSubjectListBinding((LinearLayout) rootView, subjectList, subjectListState,
          subjectSwipeRefreshLayout);
    }
    // id still holds the lookup that failed: if subject_list is found but subject_list_state is
    // not, the message names subject_list_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
