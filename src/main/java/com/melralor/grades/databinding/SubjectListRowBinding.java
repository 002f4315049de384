/*
 * Binds one subject row layout: its LinearLayout root, also exposed as parentLayout, two texts for
 * the subject code and name, and a modality shape. bind checks the children in the order code,
 * modality, name and throws a NullPointerException naming the first id that is absent. inflate
 * builds the row from its layout resource and passes the root to bind.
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

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.grades.R;

public final class SubjectListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final MooText subjectCode;

  @NonNull
  public final MooShape subjectModality;

  @NonNull
  public final MooText subjectName;

  private SubjectListRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout,
      @NonNull MooText subjectCode, @NonNull MooShape subjectModality,
      @NonNull MooText subjectName) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.subjectCode = subjectCode;
    this.subjectModality = subjectModality;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. When attachToParent is true the view is added by
    // hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.subject_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListRowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error message after the labelled block reports exactly the
    // id that failed. For example, it reports subject_modality if the code text exists but the
    // shape does not.
    int id;
    missingId: {
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.subject_code;
      MooText subjectCode = ViewBindings.findChildViewById(rootView, id);
      if (subjectCode == null) {
        break missingId;
      }

      id = R.id.subject_modality;
      MooShape subjectModality = ViewBindings.findChildViewById(rootView, id);
      if (subjectModality == null) {
        break missingId;
      }

      id = R.id.subject_name;
      MooText subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      return new SubjectListRowBinding((LinearLayout) rootView, parentLayout, subjectCode,
          subjectModality, subjectName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
