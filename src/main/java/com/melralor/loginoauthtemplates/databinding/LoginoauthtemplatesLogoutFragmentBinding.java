/*
 * Creates the view tree of the loginoauthtemplates_logout_fragment layout from this module's R and
 * hands the root to bind, which null-checks the root and casts it before wrapping it.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralor.loginoauthtemplates.R;

/**
 * Binding for this module's loginoauthtemplates_logout_fragment. It exposes only the root, which must be a
 * FrameLayout.
 */
public final class LoginoauthtemplatesLogoutFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoginoauthtemplatesLogoutFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginoauthtemplatesLogoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginoauthtemplatesLogoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params to the root here. Attaching is done by hand just
    // after, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loginoauthtemplates_logout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginoauthtemplatesLogoutFragmentBinding bind(@NonNull View rootView) {
    // A null root stops here with the message rootView, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginoauthtemplatesLogoutFragmentBinding((FrameLayout) rootView);
  }
}
