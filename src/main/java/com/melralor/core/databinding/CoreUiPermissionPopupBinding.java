/*
 * View-binding holder for the permission popup layout: a card root containing title, subtitle,
 * cancel and continue text views. inflate creates the tree from the layout and passes it to bind.
 * bind looks up each required child by id and builds the holder only when all are found; otherwise
 * it throws with the missing id's resource name. The root itself is reused as popupContainer, so
 * getRoot() and popupContainer return the same CardView. continueBtn uses the MooText type from
 * the theme package, while the other text fields use the widget package's MooText.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooText;

public final class CoreUiPermissionPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText cancelBtn;

  @NonNull
  public final com.melralor.core.implementations.theme.MooText continueBtn;

  @NonNull
  public final CardView popupContainer;

  @NonNull
  public final MooText subtitle;

  @NonNull
  public final MooText title;

  private CoreUiPermissionPopupBinding(@NonNull CardView rootView, @NonNull MooText cancelBtn,
      @NonNull com.melralor.core.implementations.theme.MooText continueBtn,
      @NonNull CardView popupContainer, @NonNull MooText subtitle, @NonNull MooText title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.popupContainer = popupContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiPermissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiPermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is done by hand
    // below, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.core_ui_permission_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiPermissionPopupBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      MooText cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      com.melralor.core.implementations.theme.MooText continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a CardView fails here with ClassCastException,
      // not with the missing-view exception.
      CardView popupContainer = (CardView) rootView;

      id = R.id.subtitle;
      MooText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CoreUiPermissionPopupBinding((CardView) rootView, cancelBtn, continueBtn,
          popupContainer, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
