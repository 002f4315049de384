/*
 * Turns the event_row_without_image layout into an object with typed references to its CardView
 * root and eleven child views found by id. Both inflate overloads end in bind, which looks the
 * children up in a fixed order. It then either builds the instance through the private constructor
 * or throws, naming the first id it could not find. The fields are final and set once, so an
 * instance stays tied to the single view tree it was built from; another row needs another inflate
 * or bind call.
 */
package com.melralor.event.databinding;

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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

/**
 * @noinspection ALL
 */
public final class EventRowWithoutImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout backgroundFrame;

  /**
   * Same object as rootView, since bind casts the root to CardView for both; changes made through
   * either affect the whole row card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooShape categoryImageview;

  @NonNull
  public final MooText categoryTextview;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final MooText dateTextview;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MooImage locationImageview;

  @NonNull
  public final MooText locationTextview;

  @NonNull
  public final MooText monthTextview;

  @NonNull
  public final MooText titleTextview;

  /**
   * Called only from bind after every lookup has returned non-null, which is why all fields can be
   * declared NonNull.
   */
  private EventRowWithoutImageBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout backgroundFrame, @NonNull CardView cardView,
      @NonNull MooShape categoryImageview, @NonNull MooText categoryTextview,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull MooText dateTextview, @NonNull Guideline guideline3,
      @NonNull MooImage locationImageview, @NonNull MooText locationTextview,
      @NonNull MooText monthTextview, @NonNull MooText titleTextview) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.cardView = cardView;
    this.categoryImageview = categoryImageview;
    this.categoryTextview = categoryTextview;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.dateTextview = dateTextview;
    this.guideline3 = guideline3;
    this.locationImageview = locationImageview;
    this.locationTextview = locationTextview;
    this.monthTextview = monthTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not turned into
   * LayoutParams; a later addView gives the card the parent's default params instead.
   */
  @NonNull
  public static EventRowWithoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventRowWithoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies LayoutParams and the root, not
    // the parent, reaches bind. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.event_row_without_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRowWithoutImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. Example: if background_frame is found but category_imageview is not, the block is
      // left with id equal to R.id.category_imageview, and only that name appears in the
      // exception.
      id = R.id.background_frame;
      ConstraintLayout backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      // The cast follows the first lookup, so a root lacking background_frame is reported as a
      // missing id before a non-CardView root could raise ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.category_imageview;
      MooShape categoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageview == null) {
        break missingId;
      }

      id = R.id.category_textview;
      MooText categoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextview == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.date_textview;
      MooText dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.location_imageview;
      MooImage locationImageview = ViewBindings.findChildViewById(rootView, id);
      if (locationImageview == null) {
        break missingId;
      }

      id = R.id.location_textview;
      MooText locationTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationTextview == null) {
        break missingId;
      }

      id = R.id.month_textview;
      MooText monthTextview = ViewBindings.findChildViewById(rootView, id);
      if (monthTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      MooText titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast again for rootView,
      // giving the same object as cardView.
      return new EventRowWithoutImageBinding((CardView) rootView, backgroundFrame, cardView,
          categoryImageview, categoryTextview, constraintLayout2, constraintLayout3, dateTextview,
          guideline3, locationImageview, locationTextview, monthTextview, titleTextview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
