/*
 * Connects the staff_add_participant_grade layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one that is absent. The resulting object holds the root card and twelve public view
 * references, all fixed at construction, so callers read views through fields instead of repeating
 * lookups. cardView is the root itself, obtained by a cast rather than a lookup.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffAddParticipantGradeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; cardView refers to the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText activityText;

  @NonNull
  public final MooText cancelButton;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same instance as
   * rootView.
   */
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

  private StaffAddParticipantGradeBinding(@NonNull CardView rootView,
      @NonNull MooText activityText, @NonNull MooText cancelButton, @NonNull CardView cardView,
      @NonNull MooText continueButton, @NonNull MooEditTextView edGradeValue,
      @NonNull MooShape edSeparator, @NonNull MooText errorMessage, @NonNull ProgressBar pgBar,
      @NonNull FrameLayout pgBarLayout, @NonNull MooText titleText, @NonNull MooText weightKey,
      @NonNull MooText weightValue) {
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
  public static StaffAddParticipantGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAddParticipantGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. Attachment is done by hand below, so bind always receives this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.staff_add_participant_grade, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAddParticipantGradeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first and leaves this block on the first null result, so id
    // names the missing view when control reaches the throw.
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

      // findChildViewById searches only the root's descendants, so the root's own view is obtained
      // by cast. A root that is not a CardView throws ClassCastException here.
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

      // Reached only when all eleven lookups succeeded; the root is passed twice, once as rootView
      // and once as cardView.
      return new StaffAddParticipantGradeBinding((CardView) rootView, activityText, cancelButton,
          cardView, continueButton, edGradeValue, edSeparator, errorMessage, pgBar, pgBarLayout,
          titleText, weightKey, weightValue);
    }
    // For example, if activity_text and cancel_button resolve but continue_button does not, id
    // still holds R.id.continue_button here, and its resource name goes into the message.
    // NullPointerException is unchecked, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
