/*
 * Binds the views of the loginsaml_login_fragment layout, resolved through this module's R, into
 * one object of final fields. Either inflate overload creates the view tree and hands its root to
 * bind. Callers can also pass an already inflated root straight to bind. bind looks up ten child
 * views by id in a fixed order and builds the object only when all of them are found. The root
 * must be a ConstraintLayout, and each field is set once in the constructor and never changes.
 */
package com.melralor.loginoauthmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthmodule.R;

public final class LoginsamlLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooShape backgroundCanvas;

  @NonNull
  public final MooText branchText;

  @NonNull
  public final Group componentsGroup;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MooText howToLogin;

  @NonNull
  public final MooImage institutionLogo;

  @NonNull
  public final MooText loginText;

  @NonNull
  public final ConstraintLayout logoContainer;

  @NonNull
  public final MooImage mooImage;

  /**
   * Private, so bind is the only way to build a binding, and each view it receives has already
   * been checked for null.
   */
  private LoginsamlLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooShape backgroundCanvas, @NonNull MooText branchText,
      @NonNull Group componentsGroup, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MooText howToLogin,
      @NonNull MooImage institutionLogo, @NonNull MooText loginText,
      @NonNull ConstraintLayout logoContainer, @NonNull MooImage mooImage) {
    this.rootView = rootView;
    this.backgroundCanvas = backgroundCanvas;
    this.branchText = branchText;
    this.componentsGroup = componentsGroup;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.howToLogin = howToLogin;
    this.institutionLogo = institutionLogo;
    this.loginText = loginText;
    this.logoContainer = logoContainer;
    this.mooImage = mooImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginsamlLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginsamlLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a non-null parent only supplies layout params here; the addView below
    // needs a non-null parent when attachToParent is true, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.loginsaml_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginsamlLoginFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // The lookups run in this order, so when several views are absent only the first one is
    // reported. For example, with both branch_text and login_text missing, id still holds
    // R.id.branch_text when the break happens.
    missingId: {
      id = R.id.background_canvas;
      MooShape backgroundCanvas = rootView.findViewById(id);
      if (backgroundCanvas == null) {
        break missingId;
      }

      id = R.id.branch_text;
      MooText branchText = rootView.findViewById(id);
      if (branchText == null) {
        break missingId;
      }

      id = R.id.components_group;
      Group componentsGroup = rootView.findViewById(id);
      if (componentsGroup == null) {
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

      id = R.id.how_to_login;
      MooText howToLogin = rootView.findViewById(id);
      if (howToLogin == null) {
        break missingId;
      }

      id = R.id.institution_logo;
      MooImage institutionLogo = rootView.findViewById(id);
      if (institutionLogo == null) {
        break missingId;
      }

      id = R.id.login_text;
      MooText loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.logo_container;
      ConstraintLayout logoContainer = rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.mooImage;
      MooImage mooImage = rootView.findViewById(id);
      if (mooImage == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new LoginsamlLoginFragmentBinding((ConstraintLayout) rootView, backgroundCanvas,
          branchText, componentsGroup, guidelineEnd, guidelineStart, howToLogin, institutionLogo,
          loginText, logoContainer, mooImage);
    }
    // The local missingId and the block label share a name but live in separate namespaces;
    // getResourceName turns the int held in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
