/*
 * Exposes the nine views of the announcement_subject_row layout as final fields, with the same
 * names and types as AnnouncementRowWithImageBinding. These are a CardView, a ConstraintLayout, a
 * LinearLayout, a MooImage, a MooShape and four MooText views. inflate builds a new tree from the
 * layout, and bind wraps one already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one, and the subclass sets every field
 * once.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementSubjectRowBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the subclass's view array, which mapBindings fills with the layout root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText category;

  @NonNull
  public final MooShape categoryColor;

  @NonNull
  public final LinearLayout categoryGroup;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText description;

  @NonNull
  public final MooImage mainImage;

  @NonNull
  public final MooText publishedDateTime;

  @NonNull
  public final MooText title;

  /**
   * Arguments arrive in field declaration order, which is alphabetical by name, so the subclass
   * passes views in that order and not the layout's.
   */
  protected AnnouncementSubjectRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, MooText category, MooShape categoryColor,
      LinearLayout categoryGroup, ConstraintLayout constraint, MooText description,
      MooImage mainImage, MooText publishedDateTime, MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.category = category;
    this.categoryColor = categoryColor;
    this.categoryGroup = categoryGroup;
    this.constraint = constraint;
    this.description = description;
    this.mainImage = mainImage;
    this.publishedDateTime = publishedDateTime;
    this.title = title;
  }

  @NonNull
  public static AnnouncementSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id through DataBindingUtil and returns the binding made
    // for announcement_subject_row.
    return ViewDataBinding.<AnnouncementSubjectRowBinding>inflateInternal(inflater, R.layout.announcement_subject_row, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementSubjectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is detached and gets no layout parameters from a parent.
    return ViewDataBinding.<AnnouncementSubjectRowBinding>inflateInternal(inflater, R.layout.announcement_subject_row, null, false, component);
  }

  public static AnnouncementSubjectRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementSubjectRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id, so view should be the root of a tree inflated
    // from announcement_subject_row.
    return (AnnouncementSubjectRowBinding)bind(component, view, R.layout.announcement_subject_row);
  }
}
