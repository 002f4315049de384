/*
 * Holds typed references to the notifications settings list item layout, whose root is a CardView:
 * an arrow image, two Barriers, two MooTexts and a RecyclerView, with the root also exposed as
 * categoryHeader. inflate hands the inflated root to bind. bind resolves the children in a fixed
 * order and throws naming the first one missing, so every field of a returned instance is set.
 */
package com.melralor.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.notifications.R;

public final class NotificationsSettingsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * MooImage here is the theme-package class, while the texts use the widget-package MooText.
   */
  @NonNull
  public final MooImage arrow;

  /**
   * Barriers are views in the hierarchy, so a layout without either one makes bind throw even
   * though they draw nothing.
   */
  @NonNull
  public final Barrier arrowBarrier;

  @NonNull
  public final Barrier categoryBarrier;

  @NonNull
  public final MooText categoryDescription;

  /**
   * Same object as rootView, set from the root in bind.
   */
  @NonNull
  public final CardView categoryHeader;

  @NonNull
  public final MooText categoryName;

  @NonNull
  public final RecyclerView channelList;

  private NotificationsSettingsListItemBinding(@NonNull CardView rootView,
      @NonNull MooImage arrow, @NonNull Barrier arrowBarrier,
      @NonNull Barrier categoryBarrier, @NonNull MooText categoryDescription,
      @NonNull CardView categoryHeader, @NonNull MooText categoryName,
      @NonNull RecyclerView channelList) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowBarrier = arrowBarrier;
    this.categoryBarrier = categoryBarrier;
    this.categoryDescription = categoryDescription;
    this.categoryHeader = categoryHeader;
    this.categoryName = categoryName;
    this.channelList = channelList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the return value the inflated CardView;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.notifications_settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failure exits with id naming the view just searched; for example, if arrow_barrier is
    // missing, arrow has passed and the message names arrow_barrier.
    missingId: {
      id = R.id.arrow;
      MooImage arrow = (MooImage) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_barrier;
      Barrier arrowBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (arrowBarrier == null) {
        break missingId;
      }

      id = R.id.category_barrier;
      Barrier categoryBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (categoryBarrier == null) {
        break missingId;
      }

      id = R.id.category_description;
      MooText categoryDescription = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      // Taken from the root, not looked up, because findChildViewById searches only below the
      // root; this step cannot reach the error path.
      CardView categoryHeader = (CardView) rootView;

      id = R.id.category_name;
      MooText categoryName = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.channel_list;
      RecyclerView channelList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      return new NotificationsSettingsListItemBinding((CardView) rootView, arrow, arrowBarrier,
          categoryBarrier, categoryDescription, categoryHeader, categoryName, channelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
