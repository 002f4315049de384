/*
 * Connects the two views of the staff_fragment_staffparticipants layout, a list state layout and a
 * RecyclerView under a FrameLayout root, to final fields. Inflating goes through bind, which
 * requires both views and throws a NullPointerException naming the first one that is missing.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentStaffparticipantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListStateLayout listState;

  @NonNull
  public final RecyclerView participantListRecyclerview;

  private StaffFragmentStaffparticipantsBinding(@NonNull FrameLayout rootView,
      @NonNull ListStateLayout listState, @NonNull RecyclerView participantListRecyclerview) {
    this.rootView = rootView;
    this.listState = listState;
    this.participantListRecyclerview = participantListRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffFragmentStaffparticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentStaffparticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.staff_fragment_staffparticipants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentStaffparticipantsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    int id;
    // list_state is checked before participant_list_recyclerview. If both are absent, only
    // list_state is named in the message.
    missingId: {
      id = R.id.list_state;
      ListStateLayout listState = ViewBindings.findChildViewById(rootView, id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.participant_list_recyclerview;
      RecyclerView participantListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (participantListRecyclerview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeed.
      return new StaffFragmentStaffparticipantsBinding((FrameLayout) rootView, listState,
          participantListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
