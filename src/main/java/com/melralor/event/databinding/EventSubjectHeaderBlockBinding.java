/*
 * Wraps the event_subject_header_block layout, rooted in a ConstraintLayout, with typed references
 * to seven child views: five MooText, one Group and one MooShape. The inflate overloads create the
 * view tree and pass its root to bind. bind finds each child by id in declaration order and builds
 * the instance, or throws with the first id it could not find. No field here refers to the root
 * itself; getRoot is the only way to reach it.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

/**
 * @noinspection ALL
 */
public final class EventSubjectHeaderBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText announcementTitle;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final MooText eventDateTime;

  @NonNull
  public final MooText publishByTitle;

  @NonNull
  public final MooText publishByValue;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes that of the
   * views it references in the layout.
   */
  @NonNull
  public final Group publishedbyGroup;

  @NonNull
  public final MooShape separator;

  private EventSubjectHeaderBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText announcementTitle, @NonNull MooText descriptionText,
      @NonNull MooText eventDateTime, @NonNull MooText publishByTitle,
      @NonNull MooText publishByValue, @NonNull Group publishedbyGroup,
      @NonNull MooShape separator) {
    this.rootView = rootView;
    this.announcementTitle = announcementTitle;
    this.descriptionText = descriptionText;
    this.eventDateTime = eventDateTime;
    this.publishByTitle = publishByTitle;
    this.publishByValue = publishByValue;
    this.publishedbyGroup = publishedbyGroup;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSubjectHeaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes are not applied until a parent gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSubjectHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, never by the inflater, so the root is what
    // bind receives; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.event_subject_header_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSubjectHeaderBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that was missing.
      // With the lookups in this order, a layout lacking both description_text and separator
      // reports description_text.
      id = R.id.announcement_title;
      MooText announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.description_text;
      MooText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.event_date_time;
      MooText eventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTime == null) {
        break missingId;
      }

      id = R.id.publish_by_title;
      MooText publishByTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishByTitle == null) {
        break missingId;
      }

      id = R.id.publish_by_value;
      MooText publishByValue = ViewBindings.findChildViewById(rootView, id);
      if (publishByValue == null) {
        break missingId;
      }

      id = R.id.publishedby_group;
      Group publishedbyGroup = ViewBindings.findChildViewById(rootView, id);
      if (publishedbyGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a non-ConstraintLayout root
      // with every id present fails here with ClassCastException.
      return new EventSubjectHeaderBlockBinding((ConstraintLayout) rootView, announcementTitle,
          descriptionText, eventDateTime, publishByTitle, publishByValue, publishedbyGroup,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
