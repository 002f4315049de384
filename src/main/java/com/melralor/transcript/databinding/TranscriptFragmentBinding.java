/*
 * Inflates a ConstraintLayout screen and resolves five required child views into public final
 * fields: a ListStateLayout, a CardView, a Spinner, a RecyclerView and a SwipeRefreshLayout. Both
 * inflate overloads delegate to bind, which looks the children up in a fixed order and fails fast
 * on the first one absent. Callers then use the fields directly, and getRoot returns the container
 * to place on screen.
 */
package com.melralor.transcript.databinding;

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
import com.melralor.transcript.R;

public final class TranscriptFragmentBinding implements ViewBinding {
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

  private TranscriptFragmentBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static TranscriptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transcript_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared failure path: each lookup stores its id before
    // searching, and any null result breaks out with id still naming the view that was not found.
    missingId: {
      id = R.id.list_state;
      // findChildViewById searches beneath the root view rather than the root itself, and returns
      // null when the id is absent, which is what triggers the break.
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

      // Reached only when all five lookups succeeded. The root is cast last, so a root that is not
      // a ConstraintLayout throws ClassCastException even though every child was present.
      return new TranscriptFragmentBinding((ConstraintLayout) rootView, listState, programCardView,
          programSpinner, rvSubjects, swipeRefreshLayout);
    }
    // If list_state is found but program_card_view is not, id still holds program_card_view's id.
    // getResourceName then turns it into the package:type/entry form, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
