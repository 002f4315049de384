/*
 * Gives typed access to the views of the grade_subject_generic_widget layout. Both inflate
 * overloads funnel into bind, which casts the root to CardView, finds the four required children
 * by id in a fixed order, and throws naming the first one missing. On success the private
 * constructor stores them in final fields exposed to callers.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

public final class GradeSubjectGenericWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as the root held in rootView; bind assigns it from a cast of the root, not a
   * child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText gradesLabel;

  @NonNull
  public final MooText header;

  @NonNull
  public final MooImage mainImage;

  private GradeSubjectGenericWidgetBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooText gradesLabel, @NonNull MooText header,
      @NonNull MooImage mainImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.gradesLabel = gradesLabel;
    this.header = header;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeSubjectGenericWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeSubjectGenericWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root instead of the parent. The parent, if any,
    // still provides layout params, and adding the root to it is done below only on request.
    View root = inflater.inflate(R.layout.grade_subject_generic_widget, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeSubjectGenericWidgetBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast comes before any id is set and before any lookup, so a root of the wrong type
      // fails with ClassCastException rather than reaching the missing-view path.
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.grades_label;
      MooText gradesLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradesLabel == null) {
        break missingId;
      }

      id = R.id.header;
      MooText header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_image;
      MooImage mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      return new GradeSubjectGenericWidgetBinding((CardView) rootView, cardView, constraint,
          gradesLabel, header, mainImage);
    }
    // id still holds the value set just before the failed lookup, which is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
