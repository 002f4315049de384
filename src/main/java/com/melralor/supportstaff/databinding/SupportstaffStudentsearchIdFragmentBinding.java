/*
 * Binds the supportstaff_studentsearch_id_fragment layout. Its NestedScrollView root holds a
 * LinearLayoutCompat, a Spinner, a CardView, a MooEditTextView, two Guidelines and five MooText
 * views. Both inflate methods build the tree and return through bind. bind resolves the eleven
 * children by id in a fixed order and builds the binding only when every one is found. Until then
 * no instance exists, and afterwards each public field refers to one of those views.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class SupportstaffStudentsearchIdFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView; this is the layout's outermost view, not a child
   * lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat campusHolder;

  /**
   * A platform Spinner, typed as such. The view with id campusSpinner must be a Spinner or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Spinner campusSpinner;

  @NonNull
  public final CardView cvCampusSelection;

  @NonNull
  public final MooEditTextView etUserId;

  /**
   * Both guidelines are required lookups, so a layout lacking either one fails bind even if
   * nothing reads these fields.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final MooText mtCampus;

  @NonNull
  public final MooText mtId;

  @NonNull
  public final MooText textSpinner;

  @NonNull
  public final MooText tvClear;

  @NonNull
  public final MooText tvSearch;

  private SupportstaffStudentsearchIdFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat campusHolder, @NonNull Spinner campusSpinner,
      @NonNull CardView cvCampusSelection, @NonNull MooEditTextView etUserId,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull MooText mtCampus,
      @NonNull MooText mtId, @NonNull MooText textSpinner, @NonNull MooText tvClear,
      @NonNull MooText tvSearch) {
    this.rootView = rootView;
    this.campusHolder = campusHolder;
    this.campusSpinner = campusSpinner;
    this.cvCampusSelection = cvCampusSelection;
    this.etUserId = etUserId;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.mtCampus = mtCampus;
    this.mtId = mtId;
    this.textSpinner = textSpinner;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportstaffStudentsearchIdFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportstaffStudentsearchIdFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which only borrows parent for layout
    // parameters. The addView below attaches instead and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.supportstaff_studentsearch_id_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportstaffStudentsearchIdFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Order: campusHolder, campusSpinner, cvCampusSelection, etUserId, guideline5, guideline6,
    // mtCampus, mtId, textSpinner, tvClear, tvSearch. id is set before each lookup, so after an
    // early exit it names the first view missing in this sequence.
    missingId: {
      id = R.id.campusHolder;
      LinearLayoutCompat campusHolder = ViewBindings.findChildViewById(rootView, id);
      if (campusHolder == null) {
        break missingId;
      }

      id = R.id.campusSpinner;
      Spinner campusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (campusSpinner == null) {
        break missingId;
      }

      id = R.id.cvCampusSelection;
      CardView cvCampusSelection = ViewBindings.findChildViewById(rootView, id);
      if (cvCampusSelection == null) {
        break missingId;
      }

      id = R.id.etUserId;
      MooEditTextView etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.mtCampus;
      MooText mtCampus = ViewBindings.findChildViewById(rootView, id);
      if (mtCampus == null) {
        break missingId;
      }

      id = R.id.mtId;
      MooText mtId = ViewBindings.findChildViewById(rootView, id);
      if (mtId == null) {
        break missingId;
      }

      id = R.id.textSpinner;
      MooText textSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textSpinner == null) {
        break missingId;
      }

      id = R.id.tvClear;
      MooText tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      MooText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Only reached with all eleven views found. A root that is not a NestedScrollView throws
      // ClassCastException at this cast.
      return new SupportstaffStudentsearchIdFragmentBinding((NestedScrollView) rootView,
          campusHolder, campusSpinner, cvCampusSelection, etUserId, guideline5, guideline6,
          mtCampus, mtId, textSpinner, tvClear, tvSearch);
    }
    // Example: with both tvClear and tvSearch absent, the block stops at tvClear, so id is
    // R.id.tvClear and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
