/*
 * Binds the session summary block: a ConstraintLayout holding a Guideline, a LinearLayoutCompat, a
 * RecyclerView and two MooText views, totalAttendees and totalAttendeesLabel. It is used on its
 * own through inflate, or, as the fragment binding does, by passing an already-inflated included
 * view to bind. bind checks five descendants in a fixed order and throws at the first one missing,
 * so a partly filled instance is never returned.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffSessionSummaryChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat layout1;

  @NonNull
  public final RecyclerView sessionSummaryRecyclerView;

  @NonNull
  public final MooText totalAttendees;

  @NonNull
  public final MooText totalAttendeesLabel;

  private StaffSessionSummaryChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull LinearLayoutCompat layout1,
      @NonNull RecyclerView sessionSummaryRecyclerView, @NonNull MooText totalAttendees,
      @NonNull MooText totalAttendeesLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layout1 = layout1;
    this.sessionSummaryRecyclerView = sessionSummaryRecyclerView;
    this.totalAttendees = totalAttendees;
    this.totalAttendeesLabel = totalAttendeesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffSessionSummaryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSessionSummaryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true the new root is added
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.staff_session_summary_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSessionSummaryChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Unlike the row bindings, no field here aliases the root; every public view comes from a
      // lookup beneath it.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayoutCompat layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // The Java field is sessionSummaryRecyclerView while the resource id is
      // session_summary_recycler_view, and the error message uses the resource name.
      id = R.id.session_summary_recycler_view;
      RecyclerView sessionSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.totalAttendees;
      MooText totalAttendees = ViewBindings.findChildViewById(rootView, id);
      if (totalAttendees == null) {
        break missingId;
      }

      id = R.id.totalAttendeesLabel;
      MooText totalAttendeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAttendeesLabel == null) {
        break missingId;
      }

      // All five lookups succeeded by this point. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new StaffSessionSummaryChildBinding((ConstraintLayout) rootView, guideline, layout1,
          sessionSummaryRecyclerView, totalAttendees, totalAttendeesLabel);
    }
    // For example, a layout lacking totalAttendeesLabel passes the first four checks, leaves id at
    // R.id.totalAttendeesLabel, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
