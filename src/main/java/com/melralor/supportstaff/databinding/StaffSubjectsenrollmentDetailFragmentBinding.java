/*
 * Holds typed references to fifteen views found under the root of the
 * staff_subjectsenrollment_detail_fragment layout, whose root must be a ConstraintLayout. Both
 * inflate overloads end in bind, and a caller that already has an inflated tree can call bind
 * directly. bind looks the views up by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first lookup that returns null becomes a NullPointerException naming that
 * id. All references are final, so one binding always describes the same inflated tree.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffSubjectsenrollmentDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot; it is typed ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final MooText checkboxText;

  /**
   * A ConstraintLayout Group passes its visibility on to every view it references, so childGroup
   * and mainGroup let callers show or hide whole sets of views at once.
   */
  @NonNull
  public final Group childGroup;

  @NonNull
  public final LinearLayout description;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores the references.
   */
  private StaffSubjectsenrollmentDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull MooText checkboxText,
      @NonNull Group childGroup, @NonNull LinearLayout description,
      @NonNull Guideline endGuideline, @NonNull MooText enrollSubject,
      @NonNull MooImage enrollSubjectIcon, @NonNull MaterialCardView enrollSubjectLayout,
      @NonNull MooImage enrollSubjectRightArrow, @NonNull RecyclerView enrollmentInfoRecyclerview,
      @NonNull MaterialCardView infoLayout, @NonNull Group mainGroup,
      @NonNull Guideline startGuideline, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MooText title) {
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

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout_
   * attributes are not applied until it is added to some container.
   */
  @NonNull
  public static StaffSubjectsenrollmentDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectsenrollmentDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is always left
    // false here and done by hand below, because attaching during inflate would return the parent
    // and bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.staff_subjectsenrollment_detail_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectsenrollmentDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which skips the return and reaches the throw. Lookups run in the listed order, so if
    // both checkbox and title are absent, the message names checkbox.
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

      id = R.id.enrollmentInfoRecyclerview;
      RecyclerView enrollmentInfoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentInfoRecyclerview == null) {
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
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new StaffSubjectsenrollmentDetailFragmentBinding((ConstraintLayout) rootView, checkbox,
          checkboxText, childGroup, description, endGuideline, enrollSubject, enrollSubjectIcon,
          enrollSubjectLayout, enrollSubjectRightArrow, enrollmentInfoRecyclerview, infoLayout,
          mainGroup, startGuideline, swipeRefreshLayout, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // id/checkbox in the example above, and that name is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
