/*
 * Exposes typed references to the eight named views of the news_dashboard_widget layout: four
 * MooText fields, a MooShape, a MooImage, a LinearLayout and a ConstraintLayout. Instances come
 * from inflating that layout or from binding an existing view. The component-free overloads read
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.news_dashboard_widget to ViewDataBinding. A subclass such as
 * NewsDashboardWidgetBindingImpl supplies the views through the protected constructor, and the
 * final fields never change afterward.
 */
package com.melralor.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public abstract class NewsDashboardWidgetBinding extends ViewDataBinding {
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
   * Parameters run in alphabetical field order, not layout order, and a subclass must match this
   * sequence exactly. The four MooText arguments share a type, so swapping category, description,
   * publishedDateTime or title still compiles but wires the wrong view.
   */
  protected NewsDashboardWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText category, MooShape categoryColor, LinearLayout categoryGroup,
      ConstraintLayout constraint, MooText description, MooImage mainImage,
      MooText publishedDateTime, MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static NewsDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root when attachToRoot is true; otherwise root, if given, only
    // shapes the layout parameters.
    return ViewDataBinding.<NewsDashboardWidgetBinding>inflateInternal(inflater, R.layout.news_dashboard_widget, root, attachToRoot, component);
  }

  @NonNull
  public static NewsDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout_ attributes have nothing to resolve against until
    // the view is attached.
    return ViewDataBinding.<NewsDashboardWidgetBinding>inflateInternal(inflater, R.layout.news_dashboard_widget, null, false, component);
  }

  @NonNull
  public static NewsDashboardWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDashboardWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from news_dashboard_widget.
    return (NewsDashboardWidgetBinding)bind(component, view, R.layout.news_dashboard_widget);
  }
}
