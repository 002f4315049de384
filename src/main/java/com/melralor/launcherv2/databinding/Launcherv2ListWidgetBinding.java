/*
 * Finds each named child of the inflated card and keeps it in a final field. bind looks the ids up
 * in a fixed order and throws for the first one that is missing, so a returned binding has no null
 * view. container is the root card itself rather than a separate lookup. inflate inflates
 * unattached, adds the view itself when asked, then calls bind.
 */
package com.melralor.launcherv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.launcherv2.R;

/**
 * Plain view binding for launcherv2_list_widget: one card with a background image, an icon and
 * four labels split by a divider.
 */
public final class Launcherv2ListWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage;

  @NonNull
  public final CardView container;

  @NonNull
  public final View divider;

  @NonNull
  public final MooImage icon;

  @NonNull
  public final MooText label1;

  @NonNull
  public final MooText label2;

  @NonNull
  public final MooText label3;

  @NonNull
  public final MooText label4;

  private Launcherv2ListWidgetBinding(@NonNull CardView rootView, @NonNull MooImage backgroundImage,
      @NonNull View divider, @NonNull MooImage icon, @NonNull MooText label1,
      @NonNull MooText label2, @NonNull MooText label3, @NonNull MooText label4) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    // container and rootView hold the same CardView.
    this.container = rootView;
    this.divider = divider;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Launcherv2ListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the card itself rather than the parent; it is
    // added by hand below.
    View root = inflater.inflate(R.layout.launcherv2_list_widget, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Launcherv2ListWidgetBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the error can name the view that was not found.
    int id;
    // Each failed lookup breaks out to the throw below; reaching the end of the block means every
    // view was found.
    missingId: {
      id = R.id.background_image;
      // findChildViewById searches the root's descendants for the id and returns null when it is
      // absent.
      MooImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.icon;
      MooImage icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label1;
      MooText label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }
      id = R.id.label2;
      MooText label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }
      id = R.id.label3;
      MooText label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }
      id = R.id.label4;
      MooText label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a CardView.
      return new Launcherv2ListWidgetBinding((CardView) rootView, backgroundImage, divider, icon,
          label1, label2, label3, label4);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
