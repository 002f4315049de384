/*
 * Inflates a ConstraintLayout whose only required child is a RecyclerView and exposes that child
 * as a public final field. Both inflate overloads go through bind, which finds the RecyclerView or
 * throws a NullPointerException naming the missing id.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.transcript.R;

public final class TranscriptFragmentListRowSubjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subjectsRecyclerView;

  private TranscriptFragmentListRowSubjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subjectsRecyclerView) {
    this.rootView = rootView;
    this.subjectsRecyclerView = subjectsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptFragmentListRowSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptFragmentListRowSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transcript_fragment_list_row_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptFragmentListRowSubjectsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block still follows the shared pattern: a null result
    // breaks out to the error path with id set.
    missingId: {
      id = R.id.subjects_recycler_view;
      RecyclerView subjectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the child is found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view message.
      return new TranscriptFragmentListRowSubjectsBinding((ConstraintLayout) rootView,
          subjectsRecyclerView);
    }
    // Only one id can fail here, so the message always names subjects_recycler_view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
