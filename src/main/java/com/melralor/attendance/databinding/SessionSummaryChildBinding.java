/*
 * Binds the session_summary_child layout, rooted at a ConstraintLayout, to typed fields for the
 * root and five children: a Guideline, a LinearLayoutCompat, a RecyclerView and two MooText views.
 * Every child is resolved by id in bind, so no field can be null once a binding exists. inflate
 * only builds the view tree and hands its root to bind.
 */
package com.melralor.attendance.databinding;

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

import com.melralor.attendance.R;
import com.melralor.core.ui.components.widget.MooText;

public final class SessionSummaryChildBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after all five lookups have passed.
   */
  private SessionSummaryChildBinding(@NonNull ConstraintLayout rootView,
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
  public static SessionSummaryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionSummaryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the value handed to bind is the layout root, which the cast in bind needs
    // to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.session_summary_child, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionSummaryChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order guideline, layout1, session_summary_recycler_view,
      // totalAttendees, totalAttendeesLabel. The first null ends the search.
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

      // No child here is taken from the root, so the root appears once, as rootView. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new SessionSummaryChildBinding((ConstraintLayout) rootView, guideline, layout1,
          sessionSummaryRecyclerView, totalAttendees, totalAttendeesLabel);
    }
    // For a missing totalAttendees, id is R.id.totalAttendees here and the message names that
    // resource. totalAttendeesLabel is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
