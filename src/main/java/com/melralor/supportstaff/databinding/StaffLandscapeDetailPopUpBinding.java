/*
 * Wraps the staff_landscape_detail_pop_up layout, whose RelativeLayout root holds left and right
 * sets of views: a RelativeLayout, a MooImage, a LinearLayout and a RecyclerView per side. inflate
 * turns the layout into a view tree and passes it to bind, which resolves the eight child ids in
 * order. It then either builds the binding or throws naming the first id not found.
 * parentRelativeLayout is not looked up: it is the root itself, so it and getRoot() are one
 * object.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffLandscapeDetailPopUpBinding implements ViewBinding {
  /**
   * Same object as parentRelativeLayout; it stays private so that getRoot is the typed way to
   * reach it.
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
   * Assigned from the root cast in bind, not from an id lookup.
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
   * Only bind calls this; the arguments are stored as given and are non-null thanks to the checks
   * in bind.
   */
  private StaffLandscapeDetailPopUpBinding(@NonNull RelativeLayout rootView,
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
  public static StaffLandscapeDetailPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffLandscapeDetailPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root and not parent; with a null
    // parent, the root's XML layout params are dropped.
    View root = inflater.inflate(R.layout.staff_landscape_detail_pop_up, parent, false);
    // Requires a non-null parent when true; otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eight lookups must succeed and rootView must be a RelativeLayout, or the casts throw
   * ClassCastException. The left views are checked before the right ones, so a tree missing both
   * left_close and right_close reports left_close.
   */
  @NonNull
  public static StaffLandscapeDetailPopUpBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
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

      // This cast sits in the middle of the sequence and needs no null check; if rootView is not a
      // RelativeLayout, the ClassCastException fires here, before right_close is looked up.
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

      return new StaffLandscapeDetailPopUpBinding((RelativeLayout) rootView, closeLeftLayout,
          closeRightLayout, leftClose, leftLinearLayout, leftRecyclerView, parentRelativeLayout,
          rightClose, rightLinearLayout, rightRecyclerView);
    }
    // id is left at the value whose lookup returned null, so getResourceName gives that view's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
