/*
 * Gives typed access to the five child views of the event_more_info_pop_up layout, whose root is a
 * ConstraintLayout. The children are three MooText entries and two MooShape lines. The inflate
 * methods produce the view tree and pass it to bind. bind finds each child by id, throws on the
 * first one missing, and returns an immutable holder.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class EventMoreInfoPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText eventAddToCalendar;

  @NonNull
  public final MooText eventMoreInfo;

  @NonNull
  public final MooText eventShare;

  @NonNull
  public final MooShape line1;

  @NonNull
  public final MooShape line2;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private EventMoreInfoPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText eventAddToCalendar, @NonNull MooText eventMoreInfo,
      @NonNull MooText eventShare, @NonNull MooShape line1, @NonNull MooShape line2) {
    this.rootView = rootView;
    this.eventAddToCalendar = eventAddToCalendar;
    this.eventMoreInfo = eventMoreInfo;
    this.eventShare = eventShare;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root. Attaching happens through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.event_more_info_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in the order event_add_to_calendar, event_more_info, event_share, line1,
   * line2. If several are absent, the earliest in that order is the one reported.
   */
  @NonNull
  public static EventMoreInfoPopUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.event_add_to_calendar;
      MooText eventAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (eventAddToCalendar == null) {
        break missingId;
      }

      id = R.id.event_more_info;
      MooText eventMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventMoreInfo == null) {
        break missingId;
      }

      id = R.id.event_share;
      MooText eventShare = ViewBindings.findChildViewById(rootView, id);
      if (eventShare == null) {
        break missingId;
      }

      id = R.id.line1;
      MooShape line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      MooShape line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new EventMoreInfoPopUpBinding((ConstraintLayout) rootView, eventAddToCalendar,
          eventMoreInfo, eventShare, line1, line2);
    }
    // Turns the numeric id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
