/*
 * Finds the views of the blocked error state layout by id and keeps them in final fields, with
 * getRoot returning the root ConstraintLayout. inflate expands the layout without attaching it,
 * adds the root to the parent if asked, then calls bind. bind looks up seven children in order and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * every field set.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public final class CoreListStateErrorBlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bodyBottom;

  @NonNull
  public final Guideline bodyEnd;

  @NonNull
  public final Guideline bodyStart;

  @NonNull
  public final Guideline bodyTop;

  @NonNull
  public final MooText button;

  @NonNull
  public final MooImage image;

  @NonNull
  public final MooText message;

  /**
   * Private, so bind is the only way in, and bind calls it only after all seven lookups succeed.
   */
  private CoreListStateErrorBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bodyBottom, @NonNull Guideline bodyEnd, @NonNull Guideline bodyStart,
      @NonNull Guideline bodyTop, @NonNull MooText button, @NonNull MooImage image,
      @NonNull MooText message) {
    this.rootView = rootView;
    this.bodyBottom = bodyBottom;
    this.bodyEnd = bodyEnd;
    this.bodyStart = bodyStart;
    this.bodyTop = bodyTop;
    this.button = button;
    this.image = image;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreListStateErrorBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreListStateErrorBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards means the returned view is the inflated root,
    // while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.core_list_state_error_blocked, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreListStateErrorBlockedBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break the error message names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and reaching its end
    // means all seven views were found.
    missingId: {
      id = R.id.body_bottom;
      // findChildViewById searches the views under rootView, and null means the layout lacks this
      // view.
      Guideline bodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (bodyBottom == null) {
        break missingId;
      }

      id = R.id.body_end;
      Guideline bodyEnd = ViewBindings.findChildViewById(rootView, id);
      if (bodyEnd == null) {
        break missingId;
      }

      id = R.id.body_start;
      Guideline bodyStart = ViewBindings.findChildViewById(rootView, id);
      if (bodyStart == null) {
        break missingId;
      }

      id = R.id.body_top;
      Guideline bodyTop = ViewBindings.findChildViewById(rootView, id);
      if (bodyTop == null) {
        break missingId;
      }

      id = R.id.button;
      MooText button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      MooImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      MooText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new CoreListStateErrorBlockedBinding((ConstraintLayout) rootView, bodyBottom, bodyEnd,
          bodyStart, bodyTop, button, image, message);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
