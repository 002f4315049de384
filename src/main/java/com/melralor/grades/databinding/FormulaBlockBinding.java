/*
 * Inflates the formula_block layout, a LinearLayout holding a label and a text view, and keeps
 * references to both. FragmentByactivityBinding also binds it to the view it finds under
 * formula_block. bind looks up formula_label, then formula_text, and throws a NullPointerException
 * naming the first one missing.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

@SuppressWarnings("unchecked")
public final class FormulaBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MooText formulaLabel;

  @NonNull
  public final MooText formulaText;

  private FormulaBlockBinding(@NonNull LinearLayout rootView, @NonNull MooText formulaLabel,
      @NonNull MooText formulaText) {
    this.rootView = rootView;
    this.formulaLabel = formulaLabel;
    this.formulaText = formulaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind gets the block's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.formula_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.formula_label;
      // The search covers only descendants of rootView, so these ids must be inside this block.
      MooText formulaLabel = ViewBindings.findChildViewById(rootView, id);
      if (formulaLabel == null) {
        break missingId;
      }

      id = R.id.formula_text;
      MooText formulaText = ViewBindings.findChildViewById(rootView, id);
      if (formulaText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children have been found.
      return new FormulaBlockBinding((LinearLayout) rootView, formulaLabel, formulaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
