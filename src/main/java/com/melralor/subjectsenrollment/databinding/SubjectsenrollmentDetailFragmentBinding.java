/*
 * Gives typed access to the views of the subjectsenrollment_detail_fragment layout, whose root is
 * a ConstraintLayout. inflate builds the tree from that resource and passes it to bind. bind looks
 * up sixteen required children in a fixed order, among them two Group helpers, two Guidelines, a
 * GenericStatesLayout, a RecyclerView and a swipe-refresh container. It calls the private
 * constructor only after all of them are found, and the first absent id becomes the message of a
 * NullPointerException, so a returned binding never carries a null field.
 */
package com.melralor.subjectsenrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.subjectsenrollment.R;

public final class SubjectsenrollmentDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final MooText checkboxText;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references;
   * those references are set in the layout, not in this class.
   */
  @NonNull
  public final Group childGroup;

  @NonNull
  public final LinearLayout description;

  /**
   * Guidelines are ConstraintLayout helpers that serve as anchors and draw nothing, yet bind still
   * requires them to exist.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MooText enrollSubject;

  @NonNull
  public final MooImage enrollSubjectIcon;

  @NonNull
  public final MaterialCardView enrollSubjectLayout;

  @NonNull
  public final MooImage enrollSubjectRightArrow;

  @NonNull
  public final RecyclerView enrollmentInfoRecyclerview;

  @NonNull
  public final GenericStatesLayout genericStateLayout;

  @NonNull
  public final MaterialCardView infoLayout;

  @NonNull
  public final Group mainGroup;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MooText title;

  /**
   * Takes seventeen parameters: the root first, then the children in the order bind finds them.
   * Several share a type (the two Groups, the two Guidelines, the two MaterialCardViews), so
   * swapping arguments of one type would still compile but would bind the wrong views.
   */
  private SubjectsenrollmentDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull MooText checkboxText,
      @NonNull Group childGroup, @NonNull LinearLayout description,
      @NonNull Guideline endGuideline, @NonNull MooText enrollSubject,
      @NonNull MooImage enrollSubjectIcon, @NonNull MaterialCardView enrollSubjectLayout,
      @NonNull MooImage enrollSubjectRightArrow, @NonNull RecyclerView enrollmentInfoRecyclerview,
      @NonNull GenericStatesLayout genericStateLayout, @NonNull MaterialCardView infoLayout,
      @NonNull Group mainGroup, @NonNull Guideline startGuideline,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MooText title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxText = checkboxText;
    this.childGroup = childGroup;
    this.description = description;
    this.endGuideline = endGuideline;
    this.enrollSubject = enrollSubject;
    this.enrollSubjectIcon = enrollSubjectIcon;
    this.enrollSubjectLayout = enrollSubjectLayout;
    this.enrollSubjectRightArrow = enrollSubjectRightArrow;
    this.enrollmentInfoRecyclerview = enrollmentInfoRecyclerview;
    this.genericStateLayout = genericStateLayout;
    this.infoLayout = infoLayout;
    this.mainGroup = mainGroup;
    this.startGuideline = startGuideline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectsenrollmentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no parent on return.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectsenrollmentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a supplied parent only gives the root its layout params.
    View root = inflater.inflate(R.layout.subjectsenrollment_detail_fragment, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectsenrollmentDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups follow the alphabetical order of the field names, and that order decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      MooText checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.child_group;
      Group childGroup = ViewBindings.findChildViewById(rootView, id);
      if (childGroup == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.enroll_subject;
      MooText enrollSubject = ViewBindings.findChildViewById(rootView, id);
      if (enrollSubject == null) {
        break missingId;
      }

      id = R.id.enroll_subject_icon;
      MooImage enrollSubjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (enrollSubjectIcon == null) {
        break missingId;
      }

      id = R.id.enroll_subject_layout;
      MaterialCardView enrollSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollSubjectLayout == null) {
        break missingId;
      }

      id = R.id.enroll_subject_right_arrow;
      MooImage enrollSubjectRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (enrollSubjectRightArrow == null) {
        break missingId;
      }

      // This id is camel case in R.id, unlike the snake_case ids around it, so the reference here
      // must match whatever name the layout gives it.
      id = R.id.enrollmentInfoRecyclerview;
      RecyclerView enrollmentInfoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentInfoRecyclerview == null) {
        break missingId;
      }

      id = R.id.generic_state_layout;
      GenericStatesLayout genericStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericStateLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      MaterialCardView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.main_group;
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // title is the last lookup, so it is reported absent only when all fifteen before it exist.
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; the
      // argument list matches the constructor's order field by field.
      return new SubjectsenrollmentDetailFragmentBinding((ConstraintLayout) rootView, checkbox,
          checkboxText, childGroup, description, endGuideline, enrollSubject, enrollSubjectIcon,
          enrollSubjectLayout, enrollSubjectRightArrow, enrollmentInfoRecyclerview,
          genericStateLayout, infoLayout, mainGroup, startGuideline, swipeRefreshLayout, title);
    }
    // id holds the last value assigned before the break. For example, with checkbox present but
    // checkbox_text absent, the message names checkbox_text and the other fourteen lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
