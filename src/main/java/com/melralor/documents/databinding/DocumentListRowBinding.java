/*
 * Binds the document_list_row layout, rooted in a ConstraintLayout, to typed references for a
 * title, description, publish date, type image, separator and guideline. inflate loads the layout
 * and hands the view to bind. bind casts the root, looks up each child in a fixed order, and
 * throws on the first absent ID instead of returning a partly filled object.
 */
package com.melralor.documents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.documents.R;

public final class DocumentListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, taken by casting the bound root, not through findChildViewById.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText description;

  @NonNull
  public final MooImage documentTypeImage;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MooText publishDate;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText title;

  private DocumentListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull MooText description,
      @NonNull MooImage documentTypeImage, @NonNull Guideline guideline3,
      @NonNull MooText publishDate, @NonNull MooShape separator, @NonNull MooText title) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.description = description;
    this.documentTypeImage = documentTypeImage;
    this.guideline3 = guideline3;
    this.publishDate = publishDate;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.document_list_row, parent, false);
    // A true flag with a null parent fails on the addView call, so callers passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException whatever children
      // exist.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // Lookups go description, document_type_image, guideline3, publish_date, separator, title.
      // For example, if publish_date is missing, the first three succeed, id becomes
      // R.id.publish_date, and the break skips separator and title.
      id = R.id.description;
      MooText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.document_type_image;
      MooImage documentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeImage == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.publish_date;
      MooText publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DocumentListRowBinding((ConstraintLayout) rootView, constraint, description,
          documentTypeImage, guideline3, publishDate, separator, title);
    }
    // getResourceName turns the failed numeric ID into package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
