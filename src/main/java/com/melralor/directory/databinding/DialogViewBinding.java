/*
 * Binds the dialog_view layout to its RelativeLayout root and the one ViewPager inside it. inflate
 * builds the view unattached, adds it to the parent on request and passes it to bind. bind looks
 * up viewpager1 and builds the binding, or throws a NullPointerException naming the id when the
 * pager is absent.
 */
package com.melralor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralor.directory.R;

@SuppressWarnings("all")
public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewpager1;

  private DialogViewBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewpager1) {
    this.rootView = rootView;
    this.viewpager1 = viewpager1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so breaking out of this block lets the code below name
    // exactly that view, via getResourceName in the form package:id/entry.
    missingId: {
      id = R.id.viewpager1;
      ViewPager viewpager1 = rootView.findViewById(id);
      if (viewpager1 == null) {
        break missingId;
      }

      return new DialogViewBinding((RelativeLayout) rootView, viewpager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
