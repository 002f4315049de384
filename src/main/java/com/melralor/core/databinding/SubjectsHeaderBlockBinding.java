/*
 * Exposes the views of the subjects_header_block layout as final fields: subject name and code
 * texts, a category label with a colour shape, and a more-info area with two images. Static
 * factories either inflate the layout or bind an existing tree. The non-deprecated factories add
 * DataBindingUtil's default component before forwarding, and the deprecated ones pass
 * R.layout.subjects_header_block to ViewDataBinding. The root ConstraintLayout is not a field here
 * and is reachable only through getRoot().
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public abstract class SubjectsHeaderBlockBinding extends ViewDataBinding {
  @NonNull
  public final com.melralor.core.implementations.theme.MooText category;

  @NonNull
  public final com.melralor.core.implementations.theme.MooShape categoryColor;

  @NonNull
  public final com.melralor.core.implementations.theme.MooImage detailChart;

  /**
   * A container inside the header. SubjectsHeaderBlockBindingImpl takes it from slot 1, not from
   * the root slot.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayout3;

  @NonNull
  public final com.melralor.core.implementations.theme.MooImage moreInfo;

  /**
   * The LinearLayout that wraps the moreInfo image, resolved from its own id.
   */
  @NonNull
  public final android.widget.LinearLayout moreInfoLayout;

  @NonNull
  public final com.melralor.core.implementations.theme.MooText subjectCode;

  @NonNull
  public final com.melralor.core.implementations.theme.MooText subjectName;

  /**
   * Takes the eight resolved views from the subclass. Because several parameters share a type
   * (three MooText, two MooImage, two LinearLayout), swapping arguments would still compile but
   * would point the fields at the wrong views.
   */
  protected SubjectsHeaderBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.melralor.core.implementations.theme.MooText category,
      com.melralor.core.implementations.theme.MooShape categoryColor,
      com.melralor.core.implementations.theme.MooImage detailChart,
      android.widget.LinearLayout linearLayout3, com.melralor.core.implementations.theme.MooImage moreInfo,
      android.widget.LinearLayout moreInfoLayout, com.melralor.core.implementations.theme.MooText subjectCode,
      com.melralor.core.implementations.theme.MooText subjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.categoryColor = categoryColor;
    this.detailChart = detailChart;
    this.linearLayout3 = linearLayout3;
    this.moreInfo = moreInfo;
    this.moreInfoLayout = moreInfoLayout;
    this.subjectCode = subjectCode;
    this.subjectName = subjectName;
  }

  @NonNull
  public static SubjectsHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the header is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout and returns the binding created for it.
    return ViewDataBinding.<SubjectsHeaderBlockBinding>inflateInternal(inflater, R.layout.subjects_header_block, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectsHeaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectsHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached, which suits a caller that adds the header
    // itself.
    return ViewDataBinding.<SubjectsHeaderBlockBinding>inflateInternal(inflater, R.layout.subjects_header_block, null, false, component);
  }

  public static SubjectsHeaderBlockBinding bind(@NonNull View view) {
    // Uses the default component and requires view to be the root of an inflated header block.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectsHeaderBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id, so the cast holds only for views inflated
    // from subjects_header_block.
    return (SubjectsHeaderBlockBinding)bind(component, view, R.layout.subjects_header_block);
  }
}
