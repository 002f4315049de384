/*
 * Binds the news_no_data layout with plain view binding, with no data binding and no dirty flags.
 * inflate creates the tree, and bind checks that each required child exists before building the
 * object. The root is a CardView that serves as both getRoot() and gotoList; the other five views
 * are found by id under it. If the layout lacks any of those ids, bind throws with the name of the
 * first one it could not find.
 */
package com.melralor.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.news.R;

public final class NewsNoDataBinding implements ViewBinding {
  /**
   * The same instance as gotoList.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MooImage backgroundImage1;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final CardView gotoList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText title1;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private NewsNoDataBinding(@NonNull CardView rootView, @NonNull MooImage backgroundImage1,
      @NonNull ConstraintLayout constraint1, @NonNull CardView gotoList,
      @NonNull Guideline guideline, @NonNull MooText subtitle1, @NonNull MooText title1) {
    this.rootView = rootView;
    this.backgroundImage1 = backgroundImage1;
    this.constraint1 = constraint1;
    this.gotoList = gotoList;
    this.guideline = guideline;
    this.subtitle1 = subtitle1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent even though attaching is deferred, so the root still gets layout params from
    // it. attachToParent true needs a non-null parent, because the next line calls addView on it.
    View root = inflater.inflate(R.layout.news_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on the attached and the detached root.
    return bind(root);
  }

  @NonNull
  public static NewsNoDataBinding bind(@NonNull View rootView) {
    // id holds the view id that is being looked up, so the error names the first missing one
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view being sought, and
    // the code after the block reports it.
    missingId: {
      id = R.id.background_image1;
      MooImage backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      // No lookup is needed: gotoList is the root itself, so it can never be missing.
      CardView gotoList = (CardView) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      MooText subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.title1;
      MooText title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new NewsNoDataBinding((CardView) rootView, backgroundImage1, constraint1, gotoList,
          guideline, subtitle1, title1);
    }
    // getResourceName yields the full package:type/entry name, which makes the error point at a
    // specific layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
