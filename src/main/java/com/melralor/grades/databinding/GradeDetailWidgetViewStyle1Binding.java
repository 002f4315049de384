/*
 * Wraps the inflated grade_detail_widget_view_style_1 layout. It holds the LinearLayout root and
 * fourteen child views as final fields. Both inflate overloads end in bind, which looks up every
 * child by id in a fixed order. Only after all fourteen are found does bind call the private
 * constructor, so any returned instance has every field set. A missing child ends bind with a
 * NullPointerException naming that view's resource, and a root that is not a LinearLayout fails
 * the cast with a ClassCastException.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.PaginationLayout;
import com.melralor.grades.R;

public final class GradeDetailWidgetViewStyle1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is typed as LinearLayout because
   * bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backgroundOverlay;

  @NonNull
  public final LinearLayout bgOverlay;

  @NonNull
  public final CardView cardBgOverlay;

  @NonNull
  public final MooImage errorImage;

  @NonNull
  public final MooText errorMessage;

  @NonNull
  public final MooImage gradesPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView retryButton;

  @NonNull
  public final MooImage syncIcon;

  @NonNull
  public final MooImage tryAgainSync;

  @NonNull
  public final MooText tryAgainTxt;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicator;

  @NonNull
  public final MooText widgetGradeTitle;

  @NonNull
  public final LinearLayout widgetTitleBox;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each public field is
   * assigned once from a view that was actually found.
   */
  private GradeDetailWidgetViewStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backgroundOverlay, @NonNull LinearLayout bgOverlay,
      @NonNull CardView cardBgOverlay, @NonNull MooImage errorImage,
      @NonNull MooText errorMessage, @NonNull MooImage gradesPlaceholder,
      @NonNull RecyclerView recyclerView, @NonNull CardView retryButton,
      @NonNull MooImage syncIcon, @NonNull MooImage tryAgainSync, @NonNull MooText tryAgainTxt,
      @NonNull PaginationLayout viewpagerPagerIndicator, @NonNull MooText widgetGradeTitle,
      @NonNull LinearLayout widgetTitleBox) {
    this.rootView = rootView;
    this.backgroundOverlay = backgroundOverlay;
    this.bgOverlay = bgOverlay;
    this.cardBgOverlay = cardBgOverlay;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.gradesPlaceholder = gradesPlaceholder;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.syncIcon = syncIcon;
    this.tryAgainSync = tryAgainSync;
    this.tryAgainTxt = tryAgainTxt;
    this.viewpagerPagerIndicator = viewpagerPagerIndicator;
    this.widgetGradeTitle = widgetGradeTitle;
    this.widgetTitleBox = widgetTitleBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeDetailWidgetViewStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeDetailWidgetViewStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attaching, so parent only supplies layout params
    // here and the returned View is the layout's own root rather than the parent; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.grade_detail_widget_view_style_1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown while
    // the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static GradeDetailWidgetViewStyle1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Falling out of this labeled block is the only way to reach the throw below; the successful
    // path returns from inside it.
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing one. For example, if
      // both error_image and sync_icon are absent, the fourth lookup breaks with id set to
      // R.id.error_image, and sync_icon is never checked or named.
      id = R.id.background_overlay;
      FrameLayout backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.bg_overlay;
      LinearLayout bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = R.id.card_bg_overlay;
      CardView cardBgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardBgOverlay == null) {
        break missingId;
      }

      id = R.id.error_image;
      MooImage errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      MooText errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.grades_placeholder;
      MooImage gradesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (gradesPlaceholder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      CardView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      MooImage syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.try_again_sync;
      MooImage tryAgainSync = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainSync == null) {
        break missingId;
      }

      id = R.id.try_again_txt;
      MooText tryAgainTxt = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainTxt == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator;
      PaginationLayout viewpagerPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicator == null) {
        break missingId;
      }

      id = R.id.widget_grade_title;
      MooText widgetGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetGradeTitle == null) {
        break missingId;
      }

      id = R.id.widget_title_box;
      LinearLayout widgetTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBox == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all fourteen lookups have succeeded.
      return new GradeDetailWidgetViewStyle1Binding((LinearLayout) rootView, backgroundOverlay,
          bgOverlay, cardBgOverlay, errorImage, errorMessage, gradesPlaceholder, recyclerView,
          retryButton, syncIcon, tryAgainSync, tryAgainTxt, viewpagerPagerIndicator,
          widgetGradeTitle, widgetTitleBox);
    }
    // Reached only through a break, when id holds the id whose lookup returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
