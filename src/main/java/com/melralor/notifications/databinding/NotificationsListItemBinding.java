/*
 * Holds typed references to the views of one notifications list item: a ConstraintLayout root,
 * three MooText fields, a MooImage, a MooShape and three Guidelines. inflate creates the tree and
 * passes the root to bind. bind resolves the children in a fixed order and throws on the first
 * missing one.
 */
package com.melralor.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.notifications.R;

public final class NotificationsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText category;

  /**
   * Refers to the same object as rootView; bind fills it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MooText date;

  @NonNull
  public final MooImage dateIcon;

  @NonNull
  public final MooText description;

  /**
   * Guidelines are views in the hierarchy, so they are found by id like the others, and a layout
   * without one fails bind.
   */
  @NonNull
  public final Guideline guidelineBody;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MooShape unread;

  private NotificationsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText category, @NonNull ConstraintLayout container, @NonNull MooText date,
      @NonNull MooImage dateIcon, @NonNull MooText description, @NonNull Guideline guidelineBody,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MooShape unread) {
    this.rootView = rootView;
    this.category = category;
    this.container = container;
    this.date = date;
    this.dateIcon = dateIcon;
    this.description = description;
    this.guidelineBody = guidelineBody;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout params from the XML are not applied; item views placed in a
    // parent need the three-argument overload for those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent by hand after an unattached inflate keeps the return value the inflated
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.notifications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed check exits with id naming the view last searched, which the error path turns into
    // a resource name; for example, a missing date_icon yields a message ending in date_icon.
    missingId: {
      id = R.id.category;
      MooText category = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The container comes from the root itself, before id is reassigned, so it never triggers
      // the missing-view path; findChildViewById looks only below the root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.date;
      MooText date = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_icon;
      MooImage dateIcon = (MooImage) ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.description;
      MooText description = (MooText) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_body;
      Guideline guidelineBody = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBody == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.unread;
      MooShape unread = (MooShape) ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      return new NotificationsListItemBinding((ConstraintLayout) rootView, category, container,
          date, dateIcon, description, guidelineBody, guidelineEnd, guidelineStart, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
