/*
 * Binds the more_detail_view layout, a FrameLayout root that contains two LinearLayouts, a
 * RecyclerView, a MooImage and a MooText. Both inflate overloads inflate this layout and delegate
 * to bind, which locates the five children by id in order. It stops at the first one missing and
 * throws with its resource name; otherwise it casts the root and fills the final public fields
 * through the private constructor. Callers reach the root through getRoot.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

public final class MoreDetailViewBinding implements ViewBinding {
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

  private MoreDetailViewBinding(@NonNull FrameLayout rootView, @NonNull MooImage closeMoreInfo,
      @NonNull MooText detailBoxTitle, @NonNull LinearLayout detailTitleBox,
      @NonNull LinearLayout llCloseMoreInfo, @NonNull RecyclerView rvMoreInfo) {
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
  public static MoreDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the FrameLayout root rather than the parent, which bind
    // relies on for its cast.
    View root = inflater.inflate(R.layout.more_detail_view, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDetailViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id always holds the last id tried. For example, with close_more_info found but
    // detail_box_title absent, the break leaves id at detail_box_title and that name is reported.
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

      // The FrameLayout cast happens only after every child was found.
      return new MoreDetailViewBinding((FrameLayout) rootView, closeMoreInfo, detailBoxTitle,
          detailTitleBox, llCloseMoreInfo, rvMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
