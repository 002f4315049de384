/*
 * Binds a pop-up card whose CardView root contains a single required text, changeSubject. inflate
 * creates the card from its layout resource and defers to bind, which looks the text up by id and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

public final class SubjectPopUpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText changeSubject;

  private SubjectPopUpBinding(@NonNull CardView rootView, @NonNull MooText changeSubject) {
    this.rootView = rootView;
    this.changeSubject = changeSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.subject_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_subject;
      MooText changeSubject = ViewBindings.findChildViewById(rootView, id);
      if (changeSubject == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so binding a view of another type throws
      // ClassCastException.
      return new SubjectPopUpBinding((CardView) rootView, changeSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
