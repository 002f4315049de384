/*
 * Holds the views of the splash_screen layout: the root, an optional logo and a required
 * progressBar. Both inflate overloads end in bind, which looks each view up by id under the root.
 * bind throws when the progress bar is absent but accepts a missing logo.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooImage;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with id logo, so callers must check before use.
   */
  @Nullable
  public final MooImage logo;

  @NonNull
  public final ProgressBar progressBar;

  private SplashScreenBinding(@NonNull View rootView, @Nullable MooImage logo,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.logo = logo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root rather than
    // parent. Parent still supplies layout params.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      // Attached by hand so that bind always receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // The logo is optional; only the progress bar is required.
    MooImage logo = ViewBindings.findChildViewById(rootView, R.id.logo);

    // Kept in a variable so that the failure branch can turn the same id into a readable resource
    // name.
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    // A missing required view ends binding at once, with a message such as "Missing required view
    // with ID: " followed by a name of the form package:id/progressBar.
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SplashScreenBinding(rootView, logo, progressBar);
  }
}
