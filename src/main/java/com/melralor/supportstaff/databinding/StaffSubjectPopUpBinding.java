/*
 * Binds the staff_subject_pop_up layout, a CardView root with a single MooText. inflate passes the
 * inflated root to bind, which resolves that text by id or throws a NullPointerException naming
 * the id.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffSubjectPopUpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText changeSubject;

  private StaffSubjectPopUpBinding(@NonNull CardView rootView, @NonNull MooText changeSubject) {
    this.rootView = rootView;
    this.changeSubject = changeSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffSubjectPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffSubjectPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself reaches bind; addView attaches it when requested.
    View root = inflater.inflate(R.layout.staff_subject_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffSubjectPopUpBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block, so the one failed lookup throws directly.
    int id = R.id.change_subject;
    MooText changeSubject = ViewBindings.findChildViewById(rootView, id);
    if (changeSubject == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs after the lookup, so a missing change_subject is reported ahead of a wrong
    // root type.
    return new StaffSubjectPopUpBinding((CardView) rootView, changeSubject);
  }
}
