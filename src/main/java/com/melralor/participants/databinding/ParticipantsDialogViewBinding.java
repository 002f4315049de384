/*
 * Binds the participants_dialog_view layout, rooted in a RelativeLayout, to a single ViewPager
 * field. Callers inflate it with either inflate overload or wrap an existing view with bind. bind
 * requires the viewpager1 child and throws a NullPointerException carrying its resource name when
 * that child is absent.
 */
package com.melralor.participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melralor.participants.R;

public final class ParticipantsDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewpager1;

  private ParticipantsDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager viewpager1) {
    this.rootView = rootView;
    this.viewpager1 = viewpager1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When asked, the view is added below, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.participants_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.viewpager1;
      ViewPager viewpager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a RelativeLayout, since only the child
      // is checked before this cast.
      return new ParticipantsDialogViewBinding((RelativeLayout) rootView, viewpager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
