/*
 * Gives typed access to the views of the staff_grade_detail_widget_view_style_1 layout, whose root
 * is a LinearLayout. It covers a recycler view with a pagination indicator plus title, overlay,
 * placeholder, error and retry views. Both inflate overloads end in bind, which finds every child
 * by ID in a fixed order and only then builds the instance, so every field is non-null. Several
 * IDs also appear in the other bindings here, such as bg_overlay, error_image and recycler_view.
 * This causes no clash, because each binding searches only the tree it is given.
 */
package com.melralor.supportstaff.databinding;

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
import com.melralor.supportstaff.R;

public final class StaffGradeDetailWidgetViewStyle1Binding implements ViewBinding {
  /**
   * The root of the tree; getRoot() exposes it so the caller can place the whole widget in a
   * hierarchy.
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
   * Private, so bind is the only way to get an instance. Each field is assigned once here from
   * views that bind has already found.
   */
  private StaffGradeDetailWidgetViewStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backgroundOverlay, @NonNull LinearLayout bgOverlay,
      @NonNull CardView cardBgOverlay, @NonNull MooImage errorImage, @NonNull MooText errorMessage,
      @NonNull MooImage gradesPlaceholder, @NonNull RecyclerView recyclerView,
      @NonNull CardView retryButton, @NonNull MooImage syncIcon, @NonNull MooImage tryAgainSync,
      @NonNull MooText tryAgainTxt, @NonNull PaginationLayout viewpagerPagerIndicator,
      @NonNull MooText widgetGradeTitle, @NonNull LinearLayout widgetTitleBox) {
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
  public static StaffGradeDetailWidgetViewStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller must add getRoot() to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffGradeDetailWidgetViewStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns this layout's root rather than the
    // parent. An attachToParent of true adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.staff_grade_detail_widget_view_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffGradeDetailWidgetViewStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in field order, and each stores its ID in id before it searches. The
    // first null breaks out with id still naming that view, and the later lookups are skipped.
    missingId: {
      id = R.id.background_overlay;
      // findChildViewById searches the views below rootView, not rootView itself.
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
      // PaginationLayout is a project component. The lookup returns it typed as declared, so a
      // view with this ID of another class would fail at the assignment.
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

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new StaffGradeDetailWidgetViewStyle1Binding((LinearLayout) rootView,
          backgroundOverlay, bgOverlay, cardBgOverlay, errorImage, errorMessage, gradesPlaceholder,
          recyclerView, retryButton, syncIcon, tryAgainSync, tryAgainTxt, viewpagerPagerIndicator,
          widgetGradeTitle, widgetTitleBox);
    }
    // Example: a layout without try_again_txt passes the checks through try_again_sync, breaks
    // with id = R.id.try_again_txt, and the message ends in "id/try_again_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
