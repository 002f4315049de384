/*
 * Binds a layout made of a single MooText, exposing it both as getRoot and as the subcategoryText
 * field, which are the same object.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class SubcategoryChipBinding implements ViewBinding {
  @NonNull
  private final MooText rootView;

  @NonNull
  public final MooText subcategoryText;

  private SubcategoryChipBinding(@NonNull MooText rootView, @NonNull MooText subcategoryText) {
    this.rootView = rootView;
    this.subcategoryText = subcategoryText;
  }

  @Override
  @NonNull
  public MooText getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the text itself. A true attachToParent then
    // adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.subcategory_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategoryChipBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups the other bindings use. A root that
    // is not a MooText fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MooText subcategoryText = (MooText) rootView;

    return new SubcategoryChipBinding((MooText) rootView, subcategoryText);
  }
}
