/*
 * Inflates the dialog_grade_view layout, whose root is a RelativeLayout, and keeps a reference to
 * its single ViewPager child. inflate always delegates to bind. bind fails with a
 * NullPointerException naming viewpager1 if that id is absent, and with ClassCastException if the
 * root is not a RelativeLayout.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melralor.grades.R;

@SuppressWarnings("unchecked")
public final class DialogGradeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewpager1;

  private DialogGradeViewBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewpager1) {
    this.rootView = rootView;
    this.viewpager1 = viewpager1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so bind receives the layout root. The manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grade_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.viewpager1;
      ViewPager viewpager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager1 == null) {
        break missingId;
      }

      // The cast runs only after viewpager1 has been found.
      return new DialogGradeViewBinding((RelativeLayout) rootView, viewpager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
