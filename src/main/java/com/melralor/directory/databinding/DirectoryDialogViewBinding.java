/*
 * View-binding holder for directory_dialog_view, whose RelativeLayout root contains a single
 * ViewPager. inflate inflates the layout detached, adds it to the parent only on request, then
 * calls bind. bind performs a single lookup, so it needs no labelled block to report a missing
 * view.
 */
package com.melralor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melralor.directory.R;

@SuppressWarnings("unused")
public final class DirectoryDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewpager1;

  private DirectoryDialogViewBinding(@NonNull RelativeLayout rootView,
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
  public static DirectoryDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation and then addView keep bind identical in both paths; a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.directory_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryDialogViewBinding bind(@NonNull View rootView) {
    // Any ViewPager with this id under the root is accepted; if none exists, the resource name of
    // the id goes into the NullPointerException message.
    int id = R.id.viewpager1;
    ViewPager viewpager1 = ViewBindings.findChildViewById(rootView, id);
    if (viewpager1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast last: a root that is not a RelativeLayout throws ClassCastException only after the
    // pager was found.
    return new DirectoryDialogViewBinding((RelativeLayout) rootView, viewpager1);
  }
}
