/*
 * Wraps the go_to_grade_list layout, whose root is a CardView, exposing its title and subtitle
 * texts, the image, the inner RelativeLayout and the card itself as typed fields. bind resolves
 * the four child ids in order and throws on the first that is missing; inflate only builds the
 * tree and then hands it to bind.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

/**
 * The type Go to grade list binding.
 */
public final class GoToGradeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooText dashGradesLastPageSubtitle;

  @NonNull
  public final MooText dashGradesLastpageTitle;

  /**
   * The same object that getRoot returns, since bind assigns it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final CardView goToGradeList;

  @NonNull
  public final MooImage gradesLastgradesGotomodule;

  @NonNull
  public final RelativeLayout layoutParent;

  private GoToGradeListBinding(@NonNull CardView rootView,
      @NonNull MooText dashGradesLastPageSubtitle, @NonNull MooText dashGradesLastpageTitle,
      @NonNull CardView goToGradeList, @NonNull MooImage gradesLastgradesGotomodule,
      @NonNull RelativeLayout layoutParent) {
    this.rootView = rootView;
    this.dashGradesLastPageSubtitle = dashGradesLastPageSubtitle;
    this.dashGradesLastpageTitle = dashGradesLastpageTitle;
    this.goToGradeList = goToGradeList;
    this.gradesLastgradesGotomodule = gradesLastgradesGotomodule;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoToGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.go_to_grade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoToGradeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dash_grades_lastPage_subtitle;
      MooText dashGradesLastPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dashGradesLastPageSubtitle == null) {
        break missingId;
      }

      id = R.id.dash_grades_lastpage_title;
      MooText dashGradesLastpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashGradesLastpageTitle == null) {
        break missingId;
      }

      // Taken from the root itself, not searched for, so it needs no null check and can never be
      // the id reported as missing; the cast fails with ClassCastException if the layout root is
      // not a CardView.
      CardView goToGradeList = (CardView) rootView;

      id = R.id.grades_lastgrades_gotomodule;
      MooImage gradesLastgradesGotomodule = ViewBindings.findChildViewById(rootView, id);
      if (gradesLastgradesGotomodule == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      // The root is cast again here, so the first and fourth arguments refer to the same CardView
      // instance.
      return new GoToGradeListBinding((CardView) rootView, dashGradesLastPageSubtitle,
          dashGradesLastpageTitle, goToGradeList, gradesLastgradesGotomodule, layoutParent);
    }
    // Example: if only layout_parent is absent, the three earlier lookups succeed, id ends as
    // R.id.layout_parent, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
