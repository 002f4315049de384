/*
 * Gives typed access to the views of the faq_detail_fragment layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or call bind on a view tree they already have. bind resolves every
 * required child by id and either builds an instance holding those references as final fields or
 * throws if any child is absent. The instance keeps no other state, so getRoot returns the same
 * root each time.
 */
package com.melralor.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.faq.R;

public final class FaqDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final MooText btnNo;

  @NonNull
  public final MooText btnYes;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final MooText detailText;

  @NonNull
  public final MooText message;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final MooImage moreInfo;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MooText titleText;

  @NonNull
  public final MooWebView webView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FaqDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView bottomLayout, @NonNull MooText btnNo, @NonNull MooText btnYes,
      @NonNull RelativeLayout detailLayout, @NonNull MooText detailText, @NonNull MooText message,
      @NonNull LinearLayout moreContainer, @NonNull MooImage moreInfo,
      @NonNull ProgressBar progressbar, @NonNull MooText titleText, @NonNull MooWebView webView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.message = message;
    this.moreContainer = moreContainer;
    this.moreInfo = moreInfo;
    this.progressbar = progressbar;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attach is always false
    // here. Attaching is done below, so bind receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.faq_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if both btn_no and web_view were absent, only btn_no would
    // be reported.
    missingId: {
      id = R.id.bottom_layout;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MooText btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MooText btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_text;
      MooText detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.message;
      MooText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.more_container;
      LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.more_info;
      MooImage moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      MooText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      MooWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a NestedScrollView fails with
      // ClassCastException rather than with the missing-id error.
      return new FaqDetailFragmentBinding((NestedScrollView) rootView, bottomLayout, btnNo, btnYes,
          detailLayout, detailText, message, moreContainer, moreInfo, progressbar, titleText,
          webView);
    }
    // This is reached only through a break. The local missingId does not clash with the label of
    // the same name, because labels have their own namespace. getResourceName gives the id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
