/*
 * Binds loginsaml_howtologin_fragment to its ConstraintLayout root and six children: a MooImage
 * background, a MooShape overlay, two MooText views and two guidelines. inflate inflates the
 * layout without attaching, adds it to the parent if requested, and passes it to bind. bind
 * resolves every child by id in field order and throws a NullPointerException naming the first id
 * not found. Unlike the row and devices bindings, no field here aliases the root.
 */
package com.melralor.loginoauthmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthmodule.R;

@SuppressWarnings("all")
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

  private LoginsamlHowtologinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage backgroundImage, @NonNull MooShape bgOverlay,
      @NonNull MooText descriptionText, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MooText title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgOverlay = bgOverlay;
    this.descriptionText = descriptionText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginsamlHowtologinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginsamlHowtologinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loginsaml_howtologin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginsamlHowtologinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it names the view that was missing. A
    // view with the right id but the wrong class throws ClassCastException at its assignment
    // instead.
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

      // The root is cast last, so a root that is not a ConstraintLayout is only detected once all
      // six children were found.
      return new LoginsamlHowtologinFragmentBinding((ConstraintLayout) rootView,
          backgroundImage, bgOverlay, descriptionText, guidelineEnd, guidelineStart, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
