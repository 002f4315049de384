/*
 * Binds the first summary row layout to typed fields: a ConstraintLayout root with a separator
 * shape, a title and a subtitle. Both inflate overloads end in bind, which looks up the three
 * children and calls the private constructor. The constraint field and getRoot both return the
 * root object.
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

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.transcript.R;

public final class TranscriptSummaryRowOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, taken from the root in bind without an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText subtitle;

  @NonNull
  public final MooText title;

  private TranscriptSummaryRowOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull MooShape separator,
      @NonNull MooText subtitle, @NonNull MooText title) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptSummaryRowOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptSummaryRowOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the ConstraintLayout root. When attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.transcript_summary_row_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptSummaryRowOneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if children are also missing. id is still unset here, but it is only read after a break,
      // and every break follows an assignment.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // Lookups run as separator, subtitle, title; the first one not found ends the block with id
      // naming it.
      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MooText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TranscriptSummaryRowOneBinding((ConstraintLayout) rootView, constraint, separator,
          subtitle, title);
    }
    // Resolves the recorded id to its "package:id/name" form so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
