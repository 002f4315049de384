/*
 * Binds the second summary row layout to typed fields: a CardView root holding a header
 * LinearLayout, key and value texts, and a nested RecyclerView. Both inflate overloads end in
 * bind, which looks up every child by id and calls the private constructor. The root is reachable
 * only through getRoot.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.transcript.R;

public final class TranscriptSummaryRowTwoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MooText key;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooText value;

  private TranscriptSummaryRowTwoBinding(@NonNull CardView rootView,
      @NonNull LinearLayout headerLayout, @NonNull MooText key, @NonNull RecyclerView recyclerView,
      @NonNull MooText value) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.key = key;
    this.recyclerView = recyclerView;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptSummaryRowTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptSummaryRowTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the card itself is what bind receives and casts.
    View root = inflater.inflate(R.layout.transcript_summary_row_two, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptSummaryRowTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup in the order header_layout, key, recyclerView, value, so a
    // break leaves it naming the first missing child. If key is absent, header_layout passes and
    // the message names key.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.key;
      MooText key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.value;
      MooText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a wrong root type
      // surfaces as a ClassCastException only for an otherwise complete layout.
      return new TranscriptSummaryRowTwoBinding((CardView) rootView, headerLayout, key, recyclerView,
          value);
    }
    // getResourceName produces the "package:id/name" text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
