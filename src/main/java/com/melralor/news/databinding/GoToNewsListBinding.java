/*
 * Typed access to a card layout: an image, plus a title and subtitle text in a linear layout, all
 * inside a constraint layout, with the card as the root view. The plain factory overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which inflate or bind
 * go_to_news_list through ViewDataBinding. All six fields are final and are set once by the
 * protected constructor that a concrete subclass calls.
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
import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public abstract class GoToNewsListBinding extends ViewDataBinding {
  @NonNull
  public final MooImage announcementsLastgradesGotomodule;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText dashNewsLastPageSubtitle;

  @NonNull
  public final MooText dashNewsLastpageTitle;

  @NonNull
  public final CardView goToNewsList;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Each view argument is stored as passed; the subclass must supply views of the declared types
   * in this order.
   */
  protected GoToNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage announcementsLastgradesGotomodule, ConstraintLayout constraint,
      MooText dashNewsLastPageSubtitle, MooText dashNewsLastpageTitle, CardView goToNewsList,
      LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementsLastgradesGotomodule = announcementsLastgradesGotomodule;
    this.constraint = constraint;
    this.dashNewsLastPageSubtitle = dashNewsLastPageSubtitle;
    this.dashNewsLastpageTitle = dashNewsLastpageTitle;
    this.goToNewsList = goToNewsList;
    this.linearLayout2 = linearLayout2;
  }

  @NonNull
  public static GoToNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, leaving inflation to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an optional component to use for binding.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static GoToNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root; root also supplies layout params
    // when it is not null.
    return ViewDataBinding.<GoToNewsListBinding>inflateInternal(inflater, R.layout.go_to_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static GoToNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent; the result is a detached card.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an optional component to use for binding.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static GoToNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<GoToNewsListBinding>inflateInternal(inflater, R.layout.go_to_news_list, null, false, component);
  }

  @NonNull
  public static GoToNewsListBinding bind(@NonNull View view) {
    // Wraps an existing tree; view should be the card root of go_to_news_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an optional component to use for binding.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static GoToNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for go_to_news_list.
    return (GoToNewsListBinding)bind(component, view, R.layout.go_to_news_list);
  }
}
