/*
 * Binds the banner_dashboard_widget_view layout, a ConstraintLayout root holding a group, two
 * guidelines, two pager indicators, a linear indicator container and a RecyclerView. Callers
 * either inflate, which creates the tree and passes it to bind, or call bind directly on an
 * existing tree; both end in bind, where every child must be found or construction fails. The
 * fields are final and set once, so a binding reflects the tree it was built from and must be
 * rebuilt if that tree is replaced.
 */
package com.melralor.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.banner.R;
import com.melralor.core.ui.components.IndefinitePagerIndicator;
import com.melralor.core.ui.components.PaginationLayout;

public final class BannerDashboardWidgetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group containerGroup;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final IndefinitePagerIndicator indefinitePageIndicator;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  private BannerDashboardWidgetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group containerGroup, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull IndefinitePagerIndicator indefinitePageIndicator,
      @NonNull LinearLayout indicatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull PaginationLayout viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.containerGroup = containerGroup;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.indefinitePageIndicator = indefinitePageIndicator;
    this.indicatorLayout = indicatorLayout;
    this.recyclerView = recyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDashboardWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the returned root still has to be added to a view hierarchy
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDashboardWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets parent still supply
    // layout params; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.banner_dashboard_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDashboardWidgetViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order listed, so when several views are missing only one is reported: with
    // guideline3 and recycler_view both absent, the message names guideline3.
    missingId: {
      id = R.id.containerGroup;
      Group containerGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerGroup == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.indefinite_page_indicator;
      IndefinitePagerIndicator indefinitePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (indefinitePageIndicator == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator;
      PaginationLayout viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root cast happens last, so a missing
      // child is reported before a wrong root type would be.
      return new BannerDashboardWidgetViewBinding((ConstraintLayout) rootView, containerGroup,
          guideline2, guideline3, indefinitePageIndicator, indicatorLayout, recyclerView,
          viewpagerPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
