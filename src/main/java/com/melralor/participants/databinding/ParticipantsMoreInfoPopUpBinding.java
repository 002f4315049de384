/*
 * Binds the participants_more_info_pop_up layout, with a ConstraintLayout at the top, to two text
 * fields and one shape field. bind checks change_subject, go_to_subject and line1 in that order
 * and throws a NullPointerException naming the first missing id. The inflate overloads inflate the
 * layout, add it to a parent if asked, and then call bind.
 */
package com.melralor.participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.participants.R;

public final class ParticipantsMoreInfoPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText changeSubject;

  @NonNull
  public final MooText goToSubject;

  @NonNull
  public final MooShape line1;

  private ParticipantsMoreInfoPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText changeSubject, @NonNull MooText goToSubject, @NonNull MooShape line1) {
    this.rootView = rootView;
    this.changeSubject = changeSubject;
    this.goToSubject = goToSubject;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When asked, the view is added below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.participants_more_info_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsMoreInfoPopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.change_subject;
      // Checked first, so if change_subject and line1 are both missing, the exception names
      // change_subject.
      MooText changeSubject = ViewBindings.findChildViewById(rootView, id);
      if (changeSubject == null) {
        break missingId;
      }

      id = R.id.go_to_subject;
      MooText goToSubject = ViewBindings.findChildViewById(rootView, id);
      if (goToSubject == null) {
        break missingId;
      }

      id = R.id.line1;
      MooShape line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root cast comes after the three lookups and throws ClassCastException if the passed
      // view is not a ConstraintLayout.
      return new ParticipantsMoreInfoPopUpBinding((ConstraintLayout) rootView, changeSubject,
          goToSubject, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
