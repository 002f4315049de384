/*
 * Holds typed references to the settings category list item layout: a ConstraintLayout root, also
 * exposed as channel, with a CheckBox, a MooImage and a MooText. inflate passes the inflated root
 * to bind. bind checks the three children by id and throws naming the first missing one.
 */
package com.melralor.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.notifications.R;

public final class NotificationsSettingsCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout channel;

  @NonNull
  public final CheckBox channelCheckbox;

  /**
   * This MooImage is the class from the theme package, not the widget package used for
   * channelName, so the layout's view must be that class for bind's cast to succeed.
   */
  @NonNull
  public final MooImage channelImage;

  @NonNull
  public final MooText channelName;

  private NotificationsSettingsCategoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout channel, @NonNull CheckBox channelCheckbox,
      @NonNull MooImage channelImage, @NonNull MooText channelName) {
    this.rootView = rootView;
    this.channel = channel;
    this.channelCheckbox = channelCheckbox;
    this.channelImage = channelImage;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsCategoryListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSettingsCategoryListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation followed by addView keeps the return value the inflated root; true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.notifications_settings_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingsCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before id is first assigned; since it is not a lookup it can never
      // break out, so id is always set when the error path runs.
      ConstraintLayout channel = (ConstraintLayout) rootView;

      id = R.id.channel_checkbox;
      CheckBox channelCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (channelCheckbox == null) {
        break missingId;
      }

      id = R.id.channel_image;
      MooImage channelImage = (MooImage) ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_name;
      MooText channelName = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      return new NotificationsSettingsCategoryListItemBinding((ConstraintLayout) rootView, channel,
          channelCheckbox, channelImage, channelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
