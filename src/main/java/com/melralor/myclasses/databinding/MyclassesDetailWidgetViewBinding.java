package com.melralor.myclasses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.PaginationLayout;
import com.melralor.myclasses.R;

/**
 * A view binding class for {@link R.layout#myclasses_detail_widget_view}.
 */
@SuppressWarnings("PMD")
public final class MyclassesDetailWidgetViewBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns it typed as the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  private MyclassesDetailWidgetViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PaginationLayout viewpagerPagerIndicator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#myclasses_detail_widget_view}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static MyclassesDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#myclasses_detail_widget_view}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @param parent parent {@link ViewGroup}
   * @param attachToParent true will add the new view to parent
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static MyclassesDetailWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout params for it, while false keeps the
    // returned view the layout root, so bind always receives the root.
    View root = inflater.inflate(R.layout.myclasses_detail_widget_view, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static MyclassesDetailWidgetViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break reports the first view that was not found.
    missingId: {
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

      // A root that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-view error.
      return new MyclassesDetailWidgetViewBinding((LinearLayout) rootView, recyclerView,
          viewpagerPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
