/*
 * Binds the event_subject_widget_withoutimage card layout to typed fields for eight child views
 * plus the card root. Its lookups and fields match EventRowWithoutImageBinding minus the category
 * image and the location image and text. It covers the same date, month, category and title slots.
 * Both inflate overloads end in bind, which returns a complete instance or throws naming the first
 * absent id.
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

import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

/**
 * @noinspection ALL
 */
public final class EventSubjectWidgetWithoutimageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout backgroundFrame;

  /**
   * Alias of rootView, filled from the cast root in bind rather than by a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText categoryTextview;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final MooText dateTextview;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing; it is still
   * required, so a layout without guideline3 fails bind.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MooText monthTextview;

  @NonNull
  public final MooText titleTextview;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is null.
   */
  private EventSubjectWidgetWithoutimageBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout backgroundFrame, @NonNull CardView cardView,
      @NonNull MooText categoryTextview, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull MooText dateTextview,
      @NonNull Guideline guideline3, @NonNull MooText monthTextview,
      @NonNull MooText titleTextview) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.cardView = cardView;
    this.categoryTextview = categoryTextview;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.dateTextview = dateTextview;
    this.guideline3 = guideline3;
    this.monthTextview = monthTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSubjectWidgetWithoutimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes are dropped and a
    // later addView supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSubjectWidgetWithoutimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching waits for addView below so
    // bind always gets the card itself. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.event_subject_widget_withoutimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSubjectWidgetWithoutimageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup so it still holds the failing id after a break. A layout
      // without background_frame is reported by that name even if the root is not a CardView,
      // because the cast comes next.
      id = R.id.background_frame;
      ConstraintLayout backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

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

      // Reached only when all eight lookups succeed; casting rootView again gives the same object
      // already stored in cardView.
      return new EventSubjectWidgetWithoutimageBinding((CardView) rootView, backgroundFrame, cardView,
          categoryTextview, constraintLayout2, constraintLayout3, dateTextview, guideline3,
          monthTextview, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the package:type/entry name from getResourceName so the message identifies the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
