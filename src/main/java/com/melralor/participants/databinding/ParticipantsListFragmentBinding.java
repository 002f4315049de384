/*
 * Binds the participants_list_fragment layout to typed fields for its app bar, search view,
 * subject picker, more-detail layout, list state layout, swipe-refresh layout and RecyclerView,
 * with a FrameLayout at the top. Both inflate overloads end in bind, and the constructor is
 * private, so every instance comes from one pass of id lookups over a single view tree. bind looks
 * up the seven children in a fixed order and throws a NullPointerException naming the first absent
 * one. Only when all seven are present does it cast the root and build the object.
 */
package com.melralor.participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.participants.R;

public final class ParticipantsListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final RecyclerView participantListRecyclerview;

  @NonNull
  public final ListStateLayout participantListState;

  @NonNull
  public final SearchView searchParticipants;

  @NonNull
  public final SubjectPickerLayout subjectPickerParticipantsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind can create an instance, and only after checking each view for null.
   */
  private ParticipantsListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MoreDetailLayout more,
      @NonNull RecyclerView participantListRecyclerview,
      @NonNull ListStateLayout participantListState, @NonNull SearchView searchParticipants,
      @NonNull SubjectPickerLayout subjectPickerParticipantsLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.more = more;
    this.participantListRecyclerview = participantListRecyclerview;
    this.participantListState = participantListState;
    this.searchParticipants = searchParticipants;
    this.subjectPickerParticipantsLayout = subjectPickerParticipantsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached until the caller
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, then adds the view by
    // hand. Passing parent still lets the inflater build matching layout params. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.participants_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The ids are tried in this order, so with appBarLayout and more both missing, the exception
      // names only appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.participant_list_recyclerview;
      RecyclerView participantListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (participantListRecyclerview == null) {
        break missingId;
      }

      id = R.id.participant_list_state;
      ListStateLayout participantListState = ViewBindings.findChildViewById(rootView, id);
      if (participantListState == null) {
        break missingId;
      }

      id = R.id.search_participants;
      SearchView searchParticipants = ViewBindings.findChildViewById(rootView, id);
      if (searchParticipants == null) {
        break missingId;
      }

      id = R.id.subject_picker_participants_layout;
      // As with every lookup, a child of another class under this id fails the cast with
      // ClassCastException instead of being treated as missing.
      SubjectPickerLayout subjectPickerParticipantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerParticipantsLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast only now, after all children are found, so a root of the wrong type shows
      // up as ClassCastException only when every child exists.
      return new ParticipantsListFragmentBinding((FrameLayout) rootView, appBarLayout, more,
          participantListRecyclerview, participantListState, searchParticipants,
          subjectPickerParticipantsLayout, swipeRefreshLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
