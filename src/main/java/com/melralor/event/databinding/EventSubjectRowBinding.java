/*
 * Holds typed references to the event_subject_row card and eight of its child views, among them a
 * MooImage, a MooShape and a LinearLayout. The inflate overloads produce the tree and pass its
 * root to bind. bind casts the root first, then looks up each child by id and gives up at the
 * first that is absent. The cardView field and getRoot return the same object.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

/**
 * @noinspection ALL
 */
public final class EventSubjectRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind assigns the cast root here, so it is identical to rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText category;

  @NonNull
  public final MooShape categoryColor;

  @NonNull
  public final LinearLayout categoryGroup;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText description;

  @NonNull
  public final MooImage mainImage;

  @NonNull
  public final MooText publishedDateTime;

  @NonNull
  public final MooText title;

  /**
   * Used only by bind, once all eight lookups have found their views.
   */
  private EventSubjectRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MooText category, @NonNull MooShape categoryColor,
      @NonNull LinearLayout categoryGroup, @NonNull ConstraintLayout constraint,
      @NonNull MooText description, @NonNull MooImage mainImage,
      @NonNull MooText publishedDateTime, @NonNull MooText title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.category = category;
    this.categoryColor = categoryColor;
    this.categoryGroup = categoryGroup;
    this.constraint = constraint;
    this.description = description;
    this.mainImage = mainImage;
    this.publishedDateTime = publishedDateTime;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSubjectRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout_ attributes from XML go unused until a parent sets
    // its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so when asked, which keeps the inflated
    // card as the value bind receives. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.event_subject_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSubjectRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-id check runs.
      CardView cardView = (CardView) rootView;

      // Setting id ahead of each lookup leaves it holding the failed id after a break. Example: if
      // category and category_color exist but category_group does not, id is R.id.category_group
      // and the message names it.
      id = R.id.category;
      MooText category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_color;
      MooShape categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }

      id = R.id.category_group;
      LinearLayout categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.description;
      MooText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_image;
      MooImage mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.published_date_time;
      MooText publishedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (publishedDateTime == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EventSubjectRowBinding((CardView) rootView, cardView, category, categoryColor,
          categoryGroup, constraint, description, mainImage, publishedDateTime, title);
    }
    // Converts the id to its package:type/entry resource name for the message. The exception is a
    // NullPointerException rather than a null return, so a mismatched layout fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
