/*
 * Binds the loginsaml_howtologin_fragment layout into an object whose final fields hold seven
 * child views found by id under a ConstraintLayout root. The inflate overloads create the tree
 * from this module's R and pass the root to bind. bind checks each id in field order and
 * constructs the object only when none is missing. A failed lookup ends with a
 * NullPointerException that names the missing id.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthtemplates.R;

public final class LoginsamlHowtologinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage backgroundImage;

  @NonNull
  public final MooShape bgOverlay;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MooText title;

  @NonNull
  public final MooWebView webview;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private LoginsamlHowtologinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage backgroundImage, @NonNull MooShape bgOverlay,
      @NonNull MooText descriptionText, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MooText title, @NonNull MooWebView webview) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgOverlay = bgOverlay;
    this.descriptionText = descriptionText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginsamlHowtologinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginsamlHowtologinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the root. The manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.loginsaml_howtologin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginsamlHowtologinFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Example: with only webview absent, six lookups succeed, id ends as R.id.webview, and the
    // break reaches the throw below with that id.
    missingId: {
      id = R.id.background_image;
      MooImage backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bg_overlay;
      MooShape bgOverlay = rootView.findViewById(id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = R.id.description_text;
      MooText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      MooWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new LoginsamlHowtologinFragmentBinding((ConstraintLayout) rootView, backgroundImage,
          bgOverlay, descriptionText, guidelineEnd, guidelineStart, title, webview);
    }
    // getResourceName converts the id to a resource name for the message; the local missingId is
    // separate from the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
