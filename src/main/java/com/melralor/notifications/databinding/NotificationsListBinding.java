/*
 * Holds typed references to the eight child views of the notifications list layout plus its
 * ConstraintLayout root. inflate creates the view tree and hands its root to bind. bind resolves
 * the children one by one in a fixed order and stops at the first one not found, throwing with
 * that view's resource name. Because every lookup must succeed before the constructor runs,
 * callers can use each field without null checks.
 */
package com.melralor.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.notifications.R;

public final class NotificationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText cleanAllTxt;

  @NonNull
  public final ListStateLayout notificationListState;

  @NonNull
  public final MooText notificationsHeader;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final FrameLayout notificationsListBackground;

  @NonNull
  public final SwipeRefreshLayout notificationsRefreshLayout;

  @NonNull
  public final MooShape seperatorLine;

  /**
   * Typed only as View, so bind takes it without a cast, and any view class with this id satisfies
   * it.
   */
  @NonNull
  public final View windowBackground;

  private NotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText cleanAllTxt, @NonNull ListStateLayout notificationListState,
      @NonNull MooText notificationsHeader, @NonNull RecyclerView notificationsList,
      @NonNull FrameLayout notificationsListBackground,
      @NonNull SwipeRefreshLayout notificationsRefreshLayout, @NonNull MooShape seperatorLine,
      @NonNull View windowBackground) {
    this.rootView = rootView;
    this.cleanAllTxt = cleanAllTxt;
    this.notificationListState = notificationListState;
    this.notificationsHeader = notificationsHeader;
    this.notificationsList = notificationsList;
    this.notificationsListBackground = notificationsListBackground;
    this.notificationsRefreshLayout = notificationsRefreshLayout;
    this.seperatorLine = seperatorLine;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's XML layout params against and
    // does not apply them, so the caller must size the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the returned root stays the inflated view;
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block with id holding the view just searched,
    // so only the first missing view is reported; if both cleanAllTxt and seperatorLine are
    // absent, the message names cleanAllTxt.
    missingId: {
      id = R.id.cleanAllTxt;
      // findChildViewById searches below the root; a view with the id but a different class makes
      // the cast throw ClassCastException rather than take the missing-id path.
      MooText cleanAllTxt = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (cleanAllTxt == null) {
        break missingId;
      }

      id = R.id.notification_list_state;
      ListStateLayout notificationListState = (ListStateLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationListState == null) {
        break missingId;
      }

      id = R.id.notifications_header;
      MooText notificationsHeader = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (notificationsHeader == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      RecyclerView notificationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.notifications_list_background;
      FrameLayout notificationsListBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationsListBackground == null) {
        break missingId;
      }

      id = R.id.notifications_refresh_layout;
      SwipeRefreshLayout notificationsRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.seperatorLine;
      MooShape seperatorLine = (MooShape) ViewBindings.findChildViewById(rootView, id);
      if (seperatorLine == null) {
        break missingId;
      }

      id = R.id.window_background;
      View windowBackground = ViewBindings.findChildViewById(rootView, id);
      if (windowBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException instead of the missing-view message.
      return new NotificationsListBinding((ConstraintLayout) rootView, cleanAllTxt,
          notificationListState, notificationsHeader, notificationsList,
          notificationsListBackground, notificationsRefreshLayout, seperatorLine, windowBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
