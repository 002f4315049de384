/*
 * Holds typed references to the views of the fragment_failure_screen layout, whose root is a
 * ConstraintLayout. The inflate methods inflate the layout and pass its root to bind, which looks
 * up the six required children in order and builds the binding through the private constructor
 * only if none is missing. The first absent ID is reported in a NullPointerException, so every
 * field of a returned binding is non-null.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

public final class FragmentFailureScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A NestedScrollView found among the children, not the root; on this screen the scrolling area
   * sits inside the ConstraintLayout root.
   */
  @NonNull
  public final NestedScrollView failureScroll;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final MooImage ivFailure;

  @NonNull
  public final MooText tvFailureMessage;

  @NonNull
  public final MooText tvFailureTitle;

  /**
   * Typed as the theme MooText, not the imported widget MooText, so the class used for tvPay in
   * this layout must be the theme one.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText tvPay;

  private FragmentFailureScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView failureScroll, @NonNull Guideline guideTop,
      @NonNull MooImage ivFailure, @NonNull MooText tvFailureMessage,
      @NonNull MooText tvFailureTitle,
      @NonNull com.melralor.core.implementations.theme.MooText tvPay) {
    this.rootView = rootView;
    this.failureScroll = failureScroll;
    this.guideTop = guideTop;
    this.ivFailure = ivFailure;
    this.tvFailureMessage = tvFailureMessage;
    this.tvFailureTitle = tvFailureTitle;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailureScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_failure_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailureScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the ID that failed so the error path can name it; if only tvPay is
    // missing, the five earlier lookups succeed and the message names tvPay.
    missingId: {
      id = R.id.failureScroll;
      NestedScrollView failureScroll = ViewBindings.findChildViewById(rootView, id);
      if (failureScroll == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.ivFailure;
      MooImage ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.tvFailureMessage;
      MooText tvFailureMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureMessage == null) {
        break missingId;
      }

      id = R.id.tvFailureTitle;
      MooText tvFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureTitle == null) {
        break missingId;
      }

      id = R.id.tvPay;
      com.melralor.core.implementations.theme.MooText tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException for any other root type, even
      // though all children were already found.
      return new FragmentFailureScreenBinding((ConstraintLayout) rootView, failureScroll, guideTop,
          ivFailure, tvFailureMessage, tvFailureTitle, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
