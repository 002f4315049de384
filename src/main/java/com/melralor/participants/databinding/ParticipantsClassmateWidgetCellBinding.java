/*
 * Binds the views of the participants_classmate_widget_cell layout to typed final fields, so
 * callers can reach them without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or pass an already inflated
 * view straight to bind. bind looks up the thirteen required children by id in a fixed order. It
 * builds the object only when all of them are found. The first absent child stops the walk and is
 * reported by resource name in a NullPointerException.
 */
package com.melralor.participants.databinding;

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
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.participants.R;

public final class ParticipantsClassmateWidgetCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText classAction;

  @NonNull
  public final MooText classmateCount;

  @NonNull
  public final MooImage classmateFive;

  @NonNull
  public final MooImage classmateFour;

  @NonNull
  public final ConstraintLayout classmateImageBottomContainer;

  @NonNull
  public final ConstraintLayout classmateImageTopContainer;

  @NonNull
  public final MooText classmateLabel;

  @NonNull
  public final MooImage classmateNoDataImage;

  @NonNull
  public final MooImage classmateOne;

  @NonNull
  public final MooImage classmateThree;

  @NonNull
  public final MooText classmateTitleLabel;

  @NonNull
  public final MooImage classmateTwo;

  @NonNull
  public final Guideline imageDividerGuideline;

  /**
   * Not looked up by id: bind fills it with the same root view as rootView, so root and getRoot()
   * give one object.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only bind calls this, and only after checking every argument for null, which is what keeps the
   * NonNull markings true.
   */
  private ParticipantsClassmateWidgetCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText classAction, @NonNull MooText classmateCount,
      @NonNull MooImage classmateFive, @NonNull MooImage classmateFour,
      @NonNull ConstraintLayout classmateImageBottomContainer,
      @NonNull ConstraintLayout classmateImageTopContainer, @NonNull MooText classmateLabel,
      @NonNull MooImage classmateNoDataImage, @NonNull MooImage classmateOne,
      @NonNull MooImage classmateThree, @NonNull MooText classmateTitleLabel,
      @NonNull MooImage classmateTwo, @NonNull Guideline imageDividerGuideline,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.classAction = classAction;
    this.classmateCount = classmateCount;
    this.classmateFive = classmateFive;
    this.classmateFour = classmateFour;
    this.classmateImageBottomContainer = classmateImageBottomContainer;
    this.classmateImageTopContainer = classmateImageTopContainer;
    this.classmateLabel = classmateLabel;
    this.classmateNoDataImage = classmateNoDataImage;
    this.classmateOne = classmateOne;
    this.classmateThree = classmateThree;
    this.classmateTitleLabel = classmateTitleLabel;
    this.classmateTwo = classmateTwo;
    this.imageDividerGuideline = imageDividerGuideline;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsClassmateWidgetCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsClassmateWidgetCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left false here and done by hand below, so the view is added once. With
    // attachToParent true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.participants_classmate_widget_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the view is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ParticipantsClassmateWidgetCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are missing, only the earliest,
      // starting with class_action, is named in the exception.
      id = R.id.class_action;
      // The result is cast to the declared type at assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the break.
      MooText classAction = ViewBindings.findChildViewById(rootView, id);
      if (classAction == null) {
        break missingId;
      }

      id = R.id.classmate_count;
      MooText classmateCount = ViewBindings.findChildViewById(rootView, id);
      if (classmateCount == null) {
        break missingId;
      }

      id = R.id.classmate_five;
      MooImage classmateFive = ViewBindings.findChildViewById(rootView, id);
      if (classmateFive == null) {
        break missingId;
      }

      id = R.id.classmate_four;
      MooImage classmateFour = ViewBindings.findChildViewById(rootView, id);
      if (classmateFour == null) {
        break missingId;
      }

      id = R.id.classmate_image_bottom_container;
      ConstraintLayout classmateImageBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (classmateImageBottomContainer == null) {
        break missingId;
      }

      id = R.id.classmate_image_top_container;
      ConstraintLayout classmateImageTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (classmateImageTopContainer == null) {
        break missingId;
      }

      id = R.id.classmate_label;
      MooText classmateLabel = ViewBindings.findChildViewById(rootView, id);
      if (classmateLabel == null) {
        break missingId;
      }

      id = R.id.classmate_no_data_image;
      MooImage classmateNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (classmateNoDataImage == null) {
        break missingId;
      }

      id = R.id.classmate_one;
      MooImage classmateOne = ViewBindings.findChildViewById(rootView, id);
      if (classmateOne == null) {
        break missingId;
      }

      id = R.id.classmate_three;
      MooImage classmateThree = ViewBindings.findChildViewById(rootView, id);
      if (classmateThree == null) {
        break missingId;
      }

      id = R.id.classmate_title_label;
      MooText classmateTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (classmateTitleLabel == null) {
        break missingId;
      }

      id = R.id.classmate_two;
      MooImage classmateTwo = ViewBindings.findChildViewById(rootView, id);
      if (classmateTwo == null) {
        break missingId;
      }

      id = R.id.image_divider_guideline;
      Guideline imageDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageDividerGuideline == null) {
        break missingId;
      }

      // The root is not searched for; it is the passed view itself. This cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ParticipantsClassmateWidgetCellBinding((ConstraintLayout) rootView, classAction,
          classmateCount, classmateFive, classmateFour, classmateImageBottomContainer,
          classmateImageTopContainer, classmateLabel, classmateNoDataImage, classmateOne,
          classmateThree, classmateTitleLabel, classmateTwo, imageDividerGuideline, root);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // classmate_two is absent, id is R.id.classmate_two and the message ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
