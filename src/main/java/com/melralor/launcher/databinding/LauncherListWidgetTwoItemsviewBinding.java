/*
 * Binds the launcher_list_widget_two_itemsview layout with plain view binding instead of data
 * binding. It holds direct references and has no rebind cycle. inflate builds the tree and hands
 * it to bind, which looks up each required child by id and throws if one is absent. The card at
 * the root doubles as outerContainer, and the start and end guidelines are exposed alongside the
 * icon, title and inner ConstraintLayout.
 */
package com.melralor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.launcher.R;

public final class LauncherListWidgetTwoItemsviewBinding implements ViewBinding {
  /**
   * Same object as outerContainer, kept separately so getRoot() can return it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MooImage icon;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView outerContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MooText title;

  private LauncherListWidgetTwoItemsviewBinding(@NonNull CardView rootView,
      @NonNull Guideline endGuideline, @NonNull MooImage icon,
      @NonNull ConstraintLayout mainLayout, @NonNull CardView outerContainer,
      @NonNull Guideline startGuideline, @NonNull MooText title) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.outerContainer = outerContainer;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherListWidgetTwoItemsviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherListWidgetTwoItemsviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards still lets a non-null parent supply
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.launcher_list_widget_two_itemsview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherListWidgetTwoItemsviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break from this block reports exactly that view.
    // For example, if icon is missing, id is R.id.icon when the exception message is built.
    missingId: {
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

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check applies; a root of another type
      // throws ClassCastException.
      CardView outerContainer = (CardView) rootView;

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LauncherListWidgetTwoItemsviewBinding((CardView) rootView, endGuideline, icon,
          mainLayout, outerContainer, startGuideline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
