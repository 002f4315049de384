/*
 * Holds typed references to the notifications settings screen layout: a ConstraintLayout root with
 * a ListStateLayout and a SwipeRefreshLayout. inflate creates the tree and passes its root to
 * bind. bind looks up both children by id and throws naming the first one missing, so a returned
 * instance has both set.
 */
package com.melralor.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.notifications.R;

public final class NotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListStateLayout categoryListStateLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private NotificationsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListStateLayout categoryListStateLayout,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.categoryListStateLayout = categoryListStateLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the returned root is the inflated view
    // rather than parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; if both are missing, only category_list_state_layout is
    // reported.
    missingId: {
      id = R.id.category_list_state_layout;
      ListStateLayout categoryListStateLayout = (ListStateLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryListStateLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new NotificationsSettingsBinding((ConstraintLayout) rootView,
          categoryListStateLayout, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
