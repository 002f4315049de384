/*
 * Holds the views of the profile list layout: a RecyclerView list, a logo, a subtitle, a title and
 * a warning card. The warning card is held as its own nested binding rather than as a view. bind
 * looks up each child by id in order and throws NullPointerException naming the first one missing.
 * It then hands the warning view to MultiprofileListWarningBinding.bind, so every view inside the
 * warning must be present too.
 */
package com.melralor.multiprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.multiprofile.R;

public final class MultiprofileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MooImage logo;

  @NonNull
  public final MooText subtitle;

  @NonNull
  public final MooText title;

  /**
   * This is a nested binding, not a view; warning.getRoot() gives the card itself.
   */
  @NonNull
  public final MultiprofileListWarningBinding warning;

  private MultiprofileListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull MooImage logo, @NonNull MooText subtitle, @NonNull MooText title,
      @NonNull MultiprofileListWarningBinding warning) {
    this.rootView = rootView;
    this.list = list;
    this.logo = logo;
    this.subtitle = subtitle;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiprofileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiprofileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.multiprofile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiprofileListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo;
      MooImage logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MooText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      // The warning is fetched as a plain View; the nested bind below casts it to
      // MaterialCardView.
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      // If a view inside the warning is missing, the nested bind throws with that inner id. This
      // happens outside this method's missingId block, so the id here is not the one reported.
      MultiprofileListWarningBinding binding_warning = MultiprofileListWarningBinding.bind(warning);

      // The cast requires the inflated root to be a ConstraintLayout.
      return new MultiprofileListBinding((ConstraintLayout) rootView, list, logo, subtitle, title,
          binding_warning);
    }
    // id holds whichever of list, logo, subtitle, title or warning failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
