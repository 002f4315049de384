/*
 * Holds typed references to the notifications settings category list layout: a RecyclerView, a
 * MooText and a ButtonFooterLayout under a ConstraintLayout root. inflate inflates the layout
 * unattached, optionally adds it to parent, and hands the root to bind. bind resolves the three
 * views by id in order and throws naming the first missing one; otherwise it builds an instance
 * with every field set.
 */
package com.melralor.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ButtonFooterLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.notifications.R;

public final class NotificationsSettingsCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final MooText header;

  @NonNull
  public final ButtonFooterLayout saveButton;

  private NotificationsSettingsCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull MooText header,
      @NonNull ButtonFooterLayout saveButton) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.header = header;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSettingsCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_settings_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingsCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the failed view; for
    // example, without save_button the message names save_button after category_list and header
    // were found.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.header;
      MooText header = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.save_button;
      // A view with the save_button id that is not a ButtonFooterLayout fails with
      // ClassCastException, not the missing-view message.
      ButtonFooterLayout saveButton = (ButtonFooterLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new NotificationsSettingsCategoryListBinding((ConstraintLayout) rootView, categoryList,
          header, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
