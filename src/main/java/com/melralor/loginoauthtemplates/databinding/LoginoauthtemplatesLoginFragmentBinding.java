/*
 * Binds the login fragment layout with view binding rather than data binding, so there are no
 * dirty flags, variables or rebinds. The inflate overloads create the tree from
 * loginoauthtemplates_login_fragment and pass its root to bind. bind looks up every required child
 * by id in a fixed order and builds the binding only if all twelve are found. When one is absent,
 * bind throws a NullPointerException naming the first missing id, so a layout change that drops or
 * renames one of these ids fails at bind time.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthtemplates.R;

public final class LoginoauthtemplatesLoginFragmentBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot; it is the view that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooShape backgroundCanvas;

  @NonNull
  public final MooText branchText;

  @NonNull
  public final Group componentsGroup;

  @NonNull
  public final Guideline guideButtonEnd;

  @NonNull
  public final Guideline guideButtonStart;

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
   * Private, so the only way to get an instance is through bind, which ensures every argument is
   * non-null.
   */
  private LoginoauthtemplatesLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooShape backgroundCanvas, @NonNull MooText branchText,
      @NonNull Group componentsGroup, @NonNull Guideline guideButtonEnd,
      @NonNull Guideline guideButtonStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MooText howToLogin,
      @NonNull MooImage institutionLogo, @NonNull MooText loginText,
      @NonNull ConstraintLayout logoContainer, @NonNull MooImage mooImage) {
    this.rootView = rootView;
    this.backgroundCanvas = backgroundCanvas;
    this.branchText = branchText;
    this.componentsGroup = componentsGroup;
    this.guideButtonEnd = guideButtonEnd;
    this.guideButtonStart = guideButtonStart;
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
  public static LoginoauthtemplatesLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginoauthtemplatesLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that inflate returns the layout's
    // own root rather than the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.loginoauthtemplates_login_fragment, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, this call
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginoauthtemplatesLoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view just
    // searched for, and only a full run reaches the return inside it.
    missingId: {
      id = R.id.background_canvas;
      // findChildViewById searches below rootView, so these views need not be direct children of
      // the root.
      MooShape backgroundCanvas = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCanvas == null) {
        break missingId;
      }

      id = R.id.branch_text;
      MooText branchText = ViewBindings.findChildViewById(rootView, id);
      if (branchText == null) {
        break missingId;
      }

      id = R.id.components_group;
      Group componentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (componentsGroup == null) {
        break missingId;
      }

      id = R.id.guide_button_end;
      Guideline guideButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonEnd == null) {
        break missingId;
      }

      id = R.id.guide_button_start;
      Guideline guideButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.how_to_login;
      MooText howToLogin = ViewBindings.findChildViewById(rootView, id);
      if (howToLogin == null) {
        break missingId;
      }

      id = R.id.institution_logo;
      MooImage institutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (institutionLogo == null) {
        break missingId;
      }

      id = R.id.login_text;
      MooText loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.logo_container;
      ConstraintLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.mooImage;
      MooImage mooImage = ViewBindings.findChildViewById(rootView, id);
      if (mooImage == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, so binding some other view that happens
      // to contain these ids would throw ClassCastException here.
      return new LoginoauthtemplatesLoginFragmentBinding((ConstraintLayout) rootView,
          backgroundCanvas, branchText, componentsGroup, guideButtonEnd, guideButtonStart,
          guidelineEnd, guidelineStart, howToLogin, institutionLogo, loginText, logoContainer,
          mooImage);
    }
    // Reached only after a break: for example, if branch_text is absent, id still holds
    // R.id.branch_text and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
