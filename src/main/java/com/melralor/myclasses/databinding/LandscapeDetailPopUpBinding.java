/*
 * Holds typed references to the views of the landscape_detail_pop_up layout, which has a left and
 * a right column, each with a close area, a close image, a LinearLayout and a RecyclerView. Both
 * inflate methods build the view tree and pass its root to bind, and bind can also be called
 * directly on a tree built elsewhere. bind looks up every required child by ID and throws if any
 * is absent, so a returned instance has every field set. The root RelativeLayout also serves as
 * parentRelativeLayout.
 */
package com.melralor.myclasses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.myclasses.R;

public final class LandscapeDetailPopUpBinding implements ViewBinding {
  /**
   * Same object as parentRelativeLayout. It is kept private and read through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeLeftLayout;

  @NonNull
  public final RelativeLayout closeRightLayout;

  @NonNull
  public final MooImage leftClose;

  @NonNull
  public final LinearLayout leftLinearLayout;

  @NonNull
  public final RecyclerView leftRecyclerView;

  /**
   * Not looked up by ID: bind sets this to the root view itself.
   */
  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final MooImage rightClose;

  @NonNull
  public final LinearLayout rightLinearLayout;

  @NonNull
  public final RecyclerView rightRecyclerView;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private LandscapeDetailPopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeLeftLayout, @NonNull RelativeLayout closeRightLayout,
      @NonNull MooImage leftClose, @NonNull LinearLayout leftLinearLayout,
      @NonNull RecyclerView leftRecyclerView, @NonNull RelativeLayout parentRelativeLayout,
      @NonNull MooImage rightClose, @NonNull LinearLayout rightLinearLayout,
      @NonNull RecyclerView rightRecyclerView) {
    this.rootView = rootView;
    this.closeLeftLayout = closeLeftLayout;
    this.closeRightLayout = closeRightLayout;
    this.leftClose = leftClose;
    this.leftLinearLayout = leftLinearLayout;
    this.leftRecyclerView = leftRecyclerView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.rightClose = rightClose;
    this.rightLinearLayout = rightLinearLayout;
    this.rightRecyclerView = rightRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeDetailPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeDetailPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // attachToRoot stays false so the call returns the layout's own root, which is what bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.landscape_detail_pop_up, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeDetailPopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming exactly the view that
    // was not found. The lookups run in a fixed order, so if several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.close_left_layout;
      RelativeLayout closeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLeftLayout == null) {
        break missingId;
      }

      id = R.id.close_right_layout;
      RelativeLayout closeRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeRightLayout == null) {
        break missingId;
      }

      id = R.id.left_close;
      MooImage leftClose = ViewBindings.findChildViewById(rootView, id);
      if (leftClose == null) {
        break missingId;
      }

      id = R.id.left_linearLayout;
      LinearLayout leftLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLinearLayout == null) {
        break missingId;
      }

      id = R.id.left_recyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot trigger the missing-view path. A root
      // that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout parentRelativeLayout = (RelativeLayout) rootView;

      id = R.id.right_close;
      MooImage rightClose = ViewBindings.findChildViewById(rootView, id);
      if (rightClose == null) {
        break missingId;
      }

      id = R.id.right_linearLayout;
      LinearLayout rightLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLinearLayout == null) {
        break missingId;
      }

      id = R.id.right_recyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      return new LandscapeDetailPopUpBinding((RelativeLayout) rootView, closeLeftLayout,
          closeRightLayout, leftClose, leftLinearLayout, leftRecyclerView, parentRelativeLayout,
          rightClose, rightLinearLayout, rightRecyclerView);
    }
    // Example: if left_recyclerView is absent, the four earlier lookups succeed, id still holds
    // R.id.left_recyclerView, and the message ends with its resource name in the form
    // package:id/left_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
