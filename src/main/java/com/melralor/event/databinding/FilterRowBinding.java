/*
 * Binds the filter_row layout, a ConstraintLayout root holding one MooImage and one MooText, to
 * typed fields. inflate creates the tree, and bind looks up category_image and then day_text,
 * building the instance only when both are found.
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

/**
 * @noinspection ALL
 */
public final class FilterRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage categoryImage;

  @NonNull
  public final MooText dayText;

  private FilterRowBinding(@NonNull ConstraintLayout rootView, @NonNull MooImage categoryImage,
      @NonNull MooText dayText) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied; params come from whichever
    // parent it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view; if both are
      // absent, category_image is reported.
      id = R.id.category_image;
      MooImage categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.day_text;
      MooText dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and then throws
      // ClassCastException here.
      return new FilterRowBinding((ConstraintLayout) rootView, categoryImage, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
