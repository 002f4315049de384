/*
 * Wraps the announcement_detail_subcategory_item layout, whose root is itself the one MooText
 * exposed as subCateogryText. Instances come from inflating
 * R.layout.announcement_detail_subcategory_item or from binding a view already inflated from it.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementDetailSubcategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final MooText subCateogryText;

  /**
   * The single view is stored as given. _localFieldCount sizes ViewDataBinding's observed-field
   * tracking.
   */
  protected AnnouncementDetailSubcategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText subCateogryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subCateogryText = subCateogryText;
  }

  @NonNull
  public static AnnouncementDetailSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementDetailSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDetailSubcategoryItemBinding>inflateInternal(inflater, R.layout.announcement_detail_subcategory_item, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementDetailSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attachment, the text view comes back without layout parameters from a
   * container.
   */
  @Deprecated
  @NonNull
  public static AnnouncementDetailSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDetailSubcategoryItemBinding>inflateInternal(inflater, R.layout.announcement_detail_subcategory_item, null, false, component);
  }

  public static AnnouncementDetailSubcategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid for a view from this layout, since the lookup is keyed by its layout id. The result
   * is cast to this type.
   */
  @Deprecated
  public static AnnouncementDetailSubcategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AnnouncementDetailSubcategoryItemBinding)bind(component, view, R.layout.announcement_detail_subcategory_item);
  }
}
