/*
 * Wraps the grade_detail_more_info_pop_up layout, exposing two text views and a shape as typed
 * fields on a ConstraintLayout root. inflate builds the tree and hands it to bind, which checks
 * the three ids in order and returns the holder only when all are present.
 */
package com.melralor.grades.databinding;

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
import com.melralor.grades.R;

/**
 * The type Grade detail more info pop up binding.
 */
public final class GradeDetailMoreInfoPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText changeSubject;

  @NonNull
  public final MooText goToSubject;

  @NonNull
  public final MooShape line1;

  /**
   * changeSubject and goToSubject share the MooText type, so swapped arguments would still
   * compile; bind passes them in declaration order.
   */
  private GradeDetailMoreInfoPopUpBinding(@NonNull ConstraintLayout rootView,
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
  public static GradeDetailMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeDetailMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grade_detail_more_info_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeDetailMoreInfoPopUpBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still naming the missing view, skipping the
    // remaining checks.
    missingId: {
      id = R.id.change_subject;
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

      return new GradeDetailMoreInfoPopUpBinding((ConstraintLayout) rootView, changeSubject,
          goToSubject, line1);
    }
    // Example: if go_to_subject is missing, change_subject is found, the break leaves id at
    // R.id.go_to_subject, line1 is never looked up, and the message names go_to_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
