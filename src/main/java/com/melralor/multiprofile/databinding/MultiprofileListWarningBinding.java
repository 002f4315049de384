/*
 * Holds the views of the warning card: close and icon images, a message and four guidelines, with
 * the MaterialCardView root also serving as container. It can be inflated on its own or bound to
 * an existing view, as MultiprofileListBinding does. bind checks seven child ids in order and
 * throws NullPointerException naming the first one missing. Close and icon use the MooImage from
 * core.ui.components.widget, not the theme-package MooImage used for roleIcon in the other item
 * bindings.
 */
package com.melralor.multiprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.multiprofile.R;

public final class MultiprofileListWarningBinding implements ViewBinding {
  /**
   * The root is typed as MaterialCardView, so getRoot returns the card without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MooImage close;

  @NonNull
  public final Guideline closeEndGuideline;

  /**
   * This is the same object as rootView, assigned in bind.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MooImage icon;

  @NonNull
  public final MooText message;

  @NonNull
  public final Guideline separatorGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * The constructor is private; instances come only from bind once all seven lookups pass.
   */
  private MultiprofileListWarningBinding(@NonNull MaterialCardView rootView,
      @NonNull MooImage close, @NonNull Guideline closeEndGuideline,
      @NonNull MaterialCardView container, @NonNull Guideline endGuideline,
      @NonNull MooImage icon, @NonNull MooText message, @NonNull Guideline separatorGuideline,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.close = close;
    this.closeEndGuideline = closeEndGuideline;
    this.container = container;
    this.endGuideline = endGuideline;
    this.icon = icon;
    this.message = message;
    this.separatorGuideline = separatorGuideline;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiprofileListWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiprofileListWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.multiprofile_list_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiprofileListWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id: close is checked first, so it is named before any
      // later missing view.
      id = R.id.close;
      MooImage close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_end_guideline;
      Guideline closeEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (closeEndGuideline == null) {
        break missingId;
      }

      // The cast happens after close and close_end_guideline are found, so a root that is not a
      // card throws ClassCastException at that point, not a missing-id error.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.icon;
      MooImage icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      MooText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.separator_guideline;
      Guideline separatorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (separatorGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object as container.
      return new MultiprofileListWarningBinding((MaterialCardView) rootView, close, closeEndGuideline,
          container, endGuideline, icon, message, separatorGuideline, startGuideline);
    }
    // id still holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
