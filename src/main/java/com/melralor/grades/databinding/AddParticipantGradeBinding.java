/*
 * Inflates the add_participant_grade layout and keeps typed references to its views, with the root
 * itself a CardView. Both inflate overloads end in bind, which looks up each child by resource id
 * in a fixed order and builds the object only if every lookup succeeds. The first id that is not
 * found is turned into its resource name and thrown inside a NullPointerException. A layout
 * lacking any listed id therefore fails when it is bound, not later when a field is used. All
 * fields are final and are set once by the private constructor, which only bind calls.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

@SuppressWarnings("unchecked")
public final class AddParticipantGradeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardView, because bind casts the root instead of
   * looking up a separate child.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText activityText;

  @NonNull
  public final MooText cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText continueButton;

  @NonNull
  public final MooEditTextView edGradeValue;

  @NonNull
  public final MooShape edSeparator;

  @NonNull
  public final MooText errorMessage;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final FrameLayout pgBarLayout;

  @NonNull
  public final MooText titleText;

  @NonNull
  public final MooText weightKey;

  @NonNull
  public final MooText weightValue;

  private AddParticipantGradeBinding(@NonNull CardView rootView, @NonNull MooText activityText,
      @NonNull MooText cancelButton, @NonNull CardView cardView, @NonNull MooText continueButton,
      @NonNull MooEditTextView edGradeValue, @NonNull MooShape edSeparator,
      @NonNull MooText errorMessage, @NonNull ProgressBar pgBar, @NonNull FrameLayout pgBarLayout,
      @NonNull MooText titleText, @NonNull MooText weightKey, @NonNull MooText weightValue) {
    this.rootView = rootView;
    this.activityText = activityText;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.continueButton = continueButton;
    this.edGradeValue = edGradeValue;
    this.edSeparator = edSeparator;
    this.errorMessage = errorMessage;
    this.pgBar = pgBar;
    this.pgBarLayout = pgBarLayout;
    this.titleText = titleText;
    this.weightKey = weightKey;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddParticipantGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddParticipantGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks to, so the returned view is the
    // layout's own root rather than the parent, and bind searches that root. The parent is still
    // passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.add_participant_grade, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddParticipantGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_text;
      MooText activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MooText cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so rootView must be a CardView; any other root throws
      // ClassCastException here, not the missing-view exception.
      CardView cardView = (CardView) rootView;

      id = R.id.continue_button;
      MooText continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ed_grade_value;
      MooEditTextView edGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (edGradeValue == null) {
        break missingId;
      }

      id = R.id.ed_separator;
      MooShape edSeparator = ViewBindings.findChildViewById(rootView, id);
      if (edSeparator == null) {
        break missingId;
      }

      id = R.id.error_message;
      MooText errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.pg_bar_layout;
      FrameLayout pgBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (pgBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      MooText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The R field is spelled weight_Key with a capital K, so the layout id must use exactly that
      // spelling.
      id = R.id.weight_Key;
      MooText weightKey = ViewBindings.findChildViewById(rootView, id);
      if (weightKey == null) {
        break missingId;
      }

      id = R.id.weight_value;
      MooText weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new AddParticipantGradeBinding((CardView) rootView, activityText, cancelButton,
          cardView, continueButton, edGradeValue, edSeparator, errorMessage, pgBar, pgBarLayout,
          titleText, weightKey, weightValue);
    }
    // At this point id still holds the failed lookup. For example, if error_message is absent but
    // the five views checked before it exist, the message names error_message's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
