/*
 * Binds a LinearLayout screen holding a web view, a title text, a share image and an error text.
 * Both inflate overloads delegate to bind, which resolves four children by id in this order: error
 * text, share image, web view, title. The holder exists only when all four resolve, and the first
 * unresolved id is reported in a NullPointerException.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffMyserviceDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText errorTextView;

  @NonNull
  public final MooImage shareImageView;

  @NonNull
  public final MooWebView webView;

  @NonNull
  public final MooText webviewTitle;

  private StaffMyserviceDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MooText errorTextView, @NonNull MooImage shareImageView,
      @NonNull MooWebView webView, @NonNull MooText webviewTitle) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.shareImageView = shareImageView;
    this.webView = webView;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root.
   */
  @NonNull
  public static StaffMyserviceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffMyserviceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root, which is what bind
    // expects; attaching to the parent is done separately afterwards.
    View root = inflater.inflate(R.layout.staff_myservice_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffMyserviceDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.error_text_view;
      MooText errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // Each lookup sets id before searching, so a break at any step leaves id naming exactly the
      // view that was not found.
      id = R.id.share_image_view;
      MooImage shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.web_view;
      MooWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_title;
      MooText webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new StaffMyserviceDetailFragmentBinding((LinearLayout) rootView, errorTextView,
          shareImageView, webView, webviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
