/*
 * Gives typed access to the staff_more_detail_view layout: a FrameLayout root with five id'd views
 * beneath it, namely a MooImage, a MooText, two LinearLayouts and a RecyclerView. inflate builds
 * the tree, and bind checks the five ids in order. It then either constructs the binding or throws
 * for the first missing id. The binding stores only these references, so each view stays part of
 * the hierarchy it was inflated into.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffMoreDetailViewBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MooImage closeMoreInfo;

  @NonNull
  public final MooText detailBoxTitle;

  @NonNull
  public final LinearLayout detailTitleBox;

  @NonNull
  public final LinearLayout llCloseMoreInfo;

  @NonNull
  public final RecyclerView rvMoreInfo;

  /**
   * Private: bind is the only caller, and it passes each view only after that view's null check.
   */
  private StaffMoreDetailViewBinding(@NonNull FrameLayout rootView,
      @NonNull MooImage closeMoreInfo, @NonNull MooText detailBoxTitle,
      @NonNull LinearLayout detailTitleBox, @NonNull LinearLayout llCloseMoreInfo,
      @NonNull RecyclerView rvMoreInfo) {
    this.rootView = rootView;
    this.closeMoreInfo = closeMoreInfo;
    this.detailBoxTitle = detailBoxTitle;
    this.detailTitleBox = detailTitleBox;
    this.llCloseMoreInfo = llCloseMoreInfo;
    this.rvMoreInfo = rvMoreInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffMoreDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMoreDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout as the return value; parent affects only the root's layout
    // params.
    View root = inflater.inflate(R.layout.staff_more_detail_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout containing all five ids; the order close_more_info,
   * detail_box_title, detail_title_box, ll_close_more_info, rv_more_info decides which id is named
   * when several are missing.
   */
  @NonNull
  public static StaffMoreDetailViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.close_more_info;
      MooImage closeMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeMoreInfo == null) {
        break missingId;
      }

      id = R.id.detail_box_title;
      MooText detailBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailBoxTitle == null) {
        break missingId;
      }

      id = R.id.detail_title_box;
      LinearLayout detailTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleBox == null) {
        break missingId;
      }

      id = R.id.ll_close_more_info;
      LinearLayout llCloseMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCloseMoreInfo == null) {
        break missingId;
      }

      id = R.id.rv_more_info;
      RecyclerView rvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInfo == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type throws ClassCastException only after all five
      // lookups pass.
      return new StaffMoreDetailViewBinding((FrameLayout) rootView, closeMoreInfo, detailBoxTitle,
          detailTitleBox, llCloseMoreInfo, rvMoreInfo);
    }
    // id is still the id whose lookup returned null; for example, a tree without rv_more_info
    // yields a message ending in id/rv_more_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
