/*
 * Inflates a ConstraintLayout and binds six required descendants: two Guidelines, a nested
 * ConstraintLayout, two MooText views and a RecyclerView. Both inflate overloads end in bind,
 * which looks each id up in turn beneath the root and either builds the binding or throws a
 * NullPointerException naming the first missing id. The resulting fields are fixed for the
 * binding's lifetime, and getRoot returns the outer ConstraintLayout.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.transcript.R;

public final class TranscriptFragmentListSemesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout semesterHolder;

  @NonNull
  public final MooText semesterNameText;

  @NonNull
  public final MooText semesterSubtitleText;

  @NonNull
  public final RecyclerView subjectsRecyclerView;

  private TranscriptFragmentListSemesterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout semesterHolder, @NonNull MooText semesterNameText,
      @NonNull MooText semesterSubtitleText, @NonNull RecyclerView subjectsRecyclerView) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.semesterHolder = semesterHolder;
    this.semesterNameText = semesterNameText;
    this.semesterSubtitleText = semesterSubtitleText;
    this.subjectsRecyclerView = subjectsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptFragmentListSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptFragmentListSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so the attach step below
    // runs at most once. That step throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.transcript_fragment_list_semester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptFragmentListSemesterBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so on a break id holds the first id in this
    // sequence that was not found.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.semesterHolder;
      ConstraintLayout semesterHolder = ViewBindings.findChildViewById(rootView, id);
      if (semesterHolder == null) {
        break missingId;
      }

      id = R.id.semester_name_text;
      MooText semesterNameText = ViewBindings.findChildViewById(rootView, id);
      if (semesterNameText == null) {
        break missingId;
      }

      id = R.id.semester_subtitle_text;
      MooText semesterSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (semesterSubtitleText == null) {
        break missingId;
      }

      // The same id is looked up in the single-RecyclerView row binding, but each binding searches
      // only its own root, so the two do not interfere.
      id = R.id.subjects_recycler_view;
      RecyclerView subjectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsRecyclerView == null) {
        break missingId;
      }

      // Reached only with all six views non-null; the root cast then throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new TranscriptFragmentListSemesterBinding((ConstraintLayout) rootView,
          guidelineBottom, guidelineTop, semesterHolder, semesterNameText, semesterSubtitleText,
          subjectsRecyclerView);
    }
    // For example, if guideline_top is found but semesterHolder is not, the message is the fixed
    // prefix followed by semesterHolder's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
