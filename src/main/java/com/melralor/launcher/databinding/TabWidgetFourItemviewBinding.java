/*
 * Holds typed references to the twenty-two views of the tab_widget_four_itemview layout: a
 * Guideline, an outer ConstraintLayout, and four numbered sets of CardView, ConstraintLayout,
 * MooImage, title MooText and subtitle MooText. Like the other data-binding holders, its inflate
 * and bind overloads reach ViewDataBinding with this layout id, using the default component when
 * none is given. The runtime's concrete subclass supplies the views to the constructor.
 */
package com.melralor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.launcher.R;

@SuppressWarnings("unused")
public abstract class TabWidgetFourItemviewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * Fields that share a suffix number are grouped only by that number; nothing in the code links
   * them, so code that updates item n must pick each field by its suffix.
   */
  @NonNull
  public final MooImage icon1;

  @NonNull
  public final MooImage icon2;

  @NonNull
  public final MooImage icon3;

  @NonNull
  public final MooImage icon4;

  @NonNull
  public final CardView innerContainer1;

  @NonNull
  public final CardView innerContainer2;

  @NonNull
  public final CardView innerContainer3;

  @NonNull
  public final CardView innerContainer4;

  @NonNull
  public final ConstraintLayout mainLayout1;

  @NonNull
  public final ConstraintLayout mainLayout2;

  @NonNull
  public final ConstraintLayout mainLayout3;

  @NonNull
  public final ConstraintLayout mainLayout4;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText subtitle2;

  @NonNull
  public final MooText subtitle3;

  @NonNull
  public final MooText subtitle4;

  @NonNull
  public final MooText title1;

  @NonNull
  public final MooText title2;

  @NonNull
  public final MooText title3;

  @NonNull
  public final MooText title4;

  /**
   * The constructor takes 22 views by position, and many share a type: four MooImage, eight
   * MooText, four CardView and five ConstraintLayout. A subclass that passes them out of order
   * compiles but binds the wrong views. The order is guideline, icons, inner cards, main layouts,
   * outerContainer, subtitles, then titles.
   */
  protected TabWidgetFourItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, MooImage icon1, MooImage icon2, MooImage icon3, MooImage icon4,
      CardView innerContainer1, CardView innerContainer2, CardView innerContainer3,
      CardView innerContainer4, ConstraintLayout mainLayout1, ConstraintLayout mainLayout2,
      ConstraintLayout mainLayout3, ConstraintLayout mainLayout4, ConstraintLayout outerContainer,
      MooText subtitle1, MooText subtitle2, MooText subtitle3, MooText subtitle4, MooText title1,
      MooText title2, MooText title3, MooText title4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.innerContainer1 = innerContainer1;
    this.innerContainer2 = innerContainer2;
    this.innerContainer3 = innerContainer3;
    this.innerContainer4 = innerContainer4;
    this.mainLayout1 = mainLayout1;
    this.mainLayout2 = mainLayout2;
    this.mainLayout3 = mainLayout3;
    this.mainLayout4 = mainLayout4;
    this.outerContainer = outerContainer;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.subtitle4 = subtitle4;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @NonNull
  public static TabWidgetFourItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component at call time and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabWidgetFourItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabWidgetFourItemviewBinding>inflateInternal(inflater, R.layout.tab_widget_four_itemview, root, attachToRoot, component);
  }

  @NonNull
  public static TabWidgetFourItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabWidgetFourItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so layout params stay unset until the caller
    // adds the root to a container.
    return ViewDataBinding.<TabWidgetFourItemviewBinding>inflateInternal(inflater, R.layout.tab_widget_four_itemview, null, false, component);
  }

  public static TabWidgetFourItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabWidgetFourItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from tab_widget_four_itemview.
    return (TabWidgetFourItemviewBinding)bind(component, view, R.layout.tab_widget_four_itemview);
  }
}
