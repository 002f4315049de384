/*
 * Binds the student name search layout, whose root is a NestedScrollView, into one object so
 * callers can reach its sixteen child views without doing their own lookups. Both inflate
 * overloads build the layout and pass its root to bind. bind finds every child by id and then
 * calls the private constructor, which only stores the references. If the layout lacks any listed
 * id, bind throws, so no instance ever holds a null view.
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
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class SupportstaffStudentsearchNameFragmentBinding implements ViewBinding {
  /**
   * This is the view that bind received, exposed through getRoot. bind casts it, so a layout whose
   * root is not a NestedScrollView fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat campusHolder;

  @NonNull
  public final Spinner campusSpinner;

  @NonNull
  public final CardView cvCampusSelection;

  @NonNull
  public final MooEditTextView etName;

  @NonNull
  public final MooEditTextView etSecondSurname;

  @NonNull
  public final MooEditTextView etSurname;

  @NonNull
  public final GenericStatesLayout genericStateLayout;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final MooText mtCampus;

  @NonNull
  public final MooText mtName;

  @NonNull
  public final MooText mtSecondSurname;

  @NonNull
  public final MooText mtSurname;

  @NonNull
  public final MooText textSpinner;

  @NonNull
  public final MooText tvClear;

  @NonNull
  public final MooText tvSearch;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private SupportstaffStudentsearchNameFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat campusHolder, @NonNull Spinner campusSpinner,
      @NonNull CardView cvCampusSelection, @NonNull MooEditTextView etName,
      @NonNull MooEditTextView etSecondSurname, @NonNull MooEditTextView etSurname,
      @NonNull GenericStatesLayout genericStateLayout, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull MooText mtCampus, @NonNull MooText mtName,
      @NonNull MooText mtSecondSurname, @NonNull MooText mtSurname, @NonNull MooText textSpinner,
      @NonNull MooText tvClear, @NonNull MooText tvSearch) {
    this.rootView = rootView;
    this.campusHolder = campusHolder;
    this.campusSpinner = campusSpinner;
    this.cvCampusSelection = cvCampusSelection;
    this.etName = etName;
    this.etSecondSurname = etSecondSurname;
    this.etSurname = etSurname;
    this.genericStateLayout = genericStateLayout;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.mtCampus = mtCampus;
    this.mtName = mtName;
    this.mtSecondSurname = mtSecondSurname;
    this.mtSurname = mtSurname;
    this.textSpinner = textSpinner;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the exact view that bind received, which is the ancestor of every other view this
   * binding holds.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it themselves.
   */
  @NonNull
  public static SupportstaffStudentsearchNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportstaffStudentsearchNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, which is what
    // bind must receive. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.supportstaff_studentsearch_name_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches the layout, not only one inflated here. The sixteen
   * lookups run in field order.
   */
  @NonNull
  public static SupportstaffStudentsearchNameFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is assigned just before each lookup, so after a break it still holds the view that was
    // not found. Reaching the return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.campusHolder;
      // findChildViewById searches only the root's descendants, never the root itself. It returns
      // null when the id is absent or rootView is not a ViewGroup.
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

      id = R.id.etName;
      MooEditTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSecondSurname;
      MooEditTextView etSecondSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSecondSurname == null) {
        break missingId;
      }

      id = R.id.etSurname;
      MooEditTextView etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.generic_state_layout;
      GenericStatesLayout genericStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericStateLayout == null) {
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

      id = R.id.mtName;
      MooText mtName = ViewBindings.findChildViewById(rootView, id);
      if (mtName == null) {
        break missingId;
      }

      id = R.id.mtSecondSurname;
      MooText mtSecondSurname = ViewBindings.findChildViewById(rootView, id);
      if (mtSecondSurname == null) {
        break missingId;
      }

      id = R.id.mtSurname;
      MooText mtSurname = ViewBindings.findChildViewById(rootView, id);
      if (mtSurname == null) {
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

      // The cast assumes the layout root is a NestedScrollView. The children found above are
      // passed in the constructor's parameter order.
      return new SupportstaffStudentsearchNameFragmentBinding((NestedScrollView) rootView,
          campusHolder, campusSpinner, cvCampusSelection, etName, etSecondSurname, etSurname,
          genericStateLayout, guideline5, guideline6, mtCampus, mtName, mtSecondSurname, mtSurname,
          textSpinner, tvClear, tvSearch);
    }
    // getResourceName turns the failing id into its full name of the form package:id/entry. For
    // example, with etName absent the message ends in that view's name, and only this first
    // missing view is reported even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
