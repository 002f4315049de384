/*
 * Exposes the views of the news_row_with_image layout as final fields and provides static
 * factories that inflate or bind that layout through AndroidX data binding. The factories without
 * a component supply DataBindingUtil.getDefaultComponent(). They delegate to deprecated overloads
 * that hand R.layout.news_row_with_image to ViewDataBinding. Unlike in the more-info block
 * binding, the root view is itself a public field, cardView. categoryGroup here is a LinearLayout
 * container rather than a ConstraintLayout Group.
 */
package com.melralor.news.databinding;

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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public abstract class NewsRowWithImageBinding extends ViewDataBinding {
  /**
   * The layout's root, the same object that getRoot() returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText category;

  @NonNull
  public final MooShape categoryColor;

  /**
   * A real LinearLayout, unlike the Group fields in NewsMoreInfoBlockBinding, so its visibility
   * applies to its own children.
   */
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
   * Views come in field-name order. The subclass passes the root as cardView, the first of them.
   */
  protected NewsRowWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, MooText category, MooShape categoryColor, LinearLayout categoryGroup,
      ConstraintLayout constraint, MooText description, MooImage mainImage,
      MooText publishedDateTime, MooText title) {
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

  /**
   * A non-null parent gives the row its layout params, and attachToParent true also adds the row
   * to parent.
   */
  @NonNull
  public static NewsRowWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsRowWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<NewsRowWithImageBinding>inflateInternal(inflater, R.layout.news_row_with_image, parent, attachToParent, component);
  }

  @NonNull
  public static NewsRowWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsRowWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back detached, with no layout params from a parent.
    return ViewDataBinding.<NewsRowWithImageBinding>inflateInternal(inflater, R.layout.news_row_with_image, null, false, component);
  }

  public static NewsRowWithImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsRowWithImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row view. The layout id picks the binding class before the cast.
    return (NewsRowWithImageBinding)bind(component, view, R.layout.news_row_with_image);
  }
}
