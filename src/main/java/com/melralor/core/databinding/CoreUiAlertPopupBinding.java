package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooText;

/**
 * View-binding holder for core_ui_alert_popup, the content inflated into the cancelable popup's
 * stub. The root LinearLayout has no id and is reached only through getRoot().
 */
public final class CoreUiAlertPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText continueBtn;

  @NonNull
  public final MooText itemText;

  private CoreUiAlertPopupBinding(@NonNull LinearLayout rootView, @NonNull MooText continueBtn,
      @NonNull MooText itemText) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiAlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiAlertPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, then attaches by
    // hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.core_ui_alert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiAlertPopupBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.continue_btn;
      MooText continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.item_text;
      MooText itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CoreUiAlertPopupBinding((LinearLayout) rootView, continueBtn, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
