/*
 * Binds the avance_summary_row layout, rooted in a ConstraintLayout, to a nested ConstraintLayout,
 * a MooShape seperator and key and value MooText views. inflate creates the row and passes it to
 * bind, which resolves the four ids in order. The instance is built only when every view is
 * present; otherwise bind throws with the name of the first missing id.
 */
package com.melralor.transcript.databinding;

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
import com.melralor.transcript.R;

public final class AvanceSummaryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKeyValue;

  @NonNull
  public final MooShape seperator;

  @NonNull
  public final MooText tvKey;

  @NonNull
  public final MooText tvValue;

  private AvanceSummaryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKeyValue, @NonNull MooShape seperator, @NonNull MooText tvKey,
      @NonNull MooText tvValue) {
    this.rootView = rootView;
    this.clKeyValue = clKeyValue;
    this.seperator = seperator;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvanceSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvanceSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.avance_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvanceSummaryRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each view found is a local inside the block, so nothing is kept unless the block reaches its
    // return.
    missingId: {
      id = R.id.clKeyValue;
      ConstraintLayout clKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (clKeyValue == null) {
        break missingId;
      }

      id = R.id.seperator;
      MooShape seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tvKey;
      MooText tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      MooText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the row's root to be a
      // ConstraintLayout.
      return new AvanceSummaryRowBinding((ConstraintLayout) rootView, clKeyValue, seperator, tvKey,
          tvValue);
    }
    // For example, if clKeyValue is missing, no further lookups run and id stays R.id.clKeyValue,
    // which names the view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
