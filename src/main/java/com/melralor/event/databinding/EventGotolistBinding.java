/*
 * Binds event_gotolist, a CardView root containing a ConstraintLayout, a LinearLayout, title and
 * subtitle texts and an image. The inflate overloads create the tree, and bind resolves five
 * children by id in field order. bind fills goToEventList from the root itself and throws with the
 * id of the first child it cannot find.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class EventGotolistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText dashEventsLastPageSubtitle;

  @NonNull
  public final MooText dashEventsLastpageTitle;

  @NonNull
  public final MooImage eventsGotomoduleImage;

  /**
   * Same object as the root: bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final CardView goToEventList;

  @NonNull
  public final LinearLayout linearLayout2;

  private EventGotolistBinding(@NonNull CardView rootView, @NonNull ConstraintLayout constraint,
      @NonNull MooText dashEventsLastPageSubtitle, @NonNull MooText dashEventsLastpageTitle,
      @NonNull MooImage eventsGotomoduleImage, @NonNull CardView goToEventList,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.dashEventsLastPageSubtitle = dashEventsLastPageSubtitle;
    this.dashEventsLastpageTitle = dashEventsLastpageTitle;
    this.eventsGotomoduleImage = eventsGotomoduleImage;
    this.goToEventList = goToEventList;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventGotolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventGotolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating unattached makes the call return the layout root instead of the parent.
    View root = inflater.inflate(R.layout.event_gotolist, parent, false);
    // attachToRoot with a null parent fails at addView, so a parent is required in that case.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventGotolistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check exits at the first missing child, so only one missing id is ever reported per
    // call.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.dash_events_lastPage_subtitle;
      MooText dashEventsLastPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dashEventsLastPageSubtitle == null) {
        break missingId;
      }

      id = R.id.dash_events_lastpage_title;
      MooText dashEventsLastpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashEventsLastpageTitle == null) {
        break missingId;
      }

      id = R.id.events_gotomodule_image;
      MooImage eventsGotomoduleImage = ViewBindings.findChildViewById(rootView, id);
      if (eventsGotomoduleImage == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws only after the
      // first four children are found, and an earlier missing child is reported first.
      CardView goToEventList = (CardView) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      return new EventGotolistBinding((CardView) rootView, constraint, dashEventsLastPageSubtitle,
          dashEventsLastpageTitle, eventsGotomoduleImage, goToEventList, linearLayout2);
    }
    // Example: if only linearLayout2 is missing, the four earlier checks and the cast pass, so the
    // message names linearLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
