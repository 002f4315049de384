/*
 * Binds the staff_transcript_fragment layout: a ConstraintLayout root with five views inside it.
 * These are a ListStateLayout, a CardView, a Spinner, a RecyclerView and a SwipeRefreshLayout.
 * inflate builds the root view and bind resolves the five ids in order, returning a binding only
 * when all are found and otherwise throwing a NullPointerException that names the first missing
 * id.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.supportstaff.R;

public final class StaffTranscriptFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListStateLayout listState;

  @NonNull
  public final CardView programCardView;

  @NonNull
  public final Spinner programSpinner;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so every instance comes from bind with all five views already confirmed non-null.
   */
  private StaffTranscriptFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListStateLayout listState, @NonNull CardView programCardView,
      @NonNull Spinner programSpinner, @NonNull RecyclerView rvSubjects,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.listState = listState;
    this.programCardView = programCardView;
    this.programSpinner = programSpinner;
    this.rvSubjects = rvSubjects;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static StaffTranscriptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffTranscriptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build LayoutParams; because attach stays false, the call returns the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.staff_transcript_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffTranscriptFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break leaves id pointing at the view that was not found, so the throw below reports the
    // first missing view in this order, for example list_state before rvSubjects.
    missingId: {
      id = R.id.list_state;
      ListStateLayout listState = ViewBindings.findChildViewById(rootView, id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.program_card_view;
      CardView programCardView = ViewBindings.findChildViewById(rootView, id);
      if (programCardView == null) {
        break missingId;
      }

      id = R.id.program_spinner;
      Spinner programSpinner = ViewBindings.findChildViewById(rootView, id);
      if (programSpinner == null) {
        break missingId;
      }

      id = R.id.rvSubjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StaffTranscriptFragmentBinding((ConstraintLayout) rootView, listState,
          programCardView, programSpinner, rvSubjects, swipeRefreshLayout);
    }
    // getResourceName gives the id's full resource name, which is what appears in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
