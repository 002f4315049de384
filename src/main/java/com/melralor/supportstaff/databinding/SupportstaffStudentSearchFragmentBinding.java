/*
 * Binds the supportstaff_student_search_fragment layout. Its FrameLayout root holds a
 * GenericStatesLayout, a ViewPager, a ConstraintLayout named tabLayout, three MooText views and
 * three MooShape views. The MooShape here is the type from the core theme package, not the widget
 * one imported by the other row and list bindings. The inflate methods produce the tree and call
 * bind. bind resolves all nine children by id before the private constructor runs, so every public
 * field is filled whenever an instance exists.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class SupportstaffStudentSearchFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, which narrows the View return type of the interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenericStatesLayout genericStateLayout;

  @NonNull
  public final MooText mtName;

  @NonNull
  public final MooText mtTitle;

  @NonNull
  public final MooText mtUserId;

  @NonNull
  public final MooShape nameHighlighter;

  @NonNull
  public final ViewPager searchViewpager;

  /**
   * Typed as ConstraintLayout, so the view carrying id tabLayout must be a ConstraintLayout for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final MooShape tabSeparator;

  @NonNull
  public final MooShape userIdHighlighter;

  private SupportstaffStudentSearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GenericStatesLayout genericStateLayout, @NonNull MooText mtName,
      @NonNull MooText mtTitle, @NonNull MooText mtUserId, @NonNull MooShape nameHighlighter,
      @NonNull ViewPager searchViewpager, @NonNull ConstraintLayout tabLayout,
      @NonNull MooShape tabSeparator, @NonNull MooShape userIdHighlighter) {
    this.rootView = rootView;
    this.genericStateLayout = genericStateLayout;
    this.mtName = mtName;
    this.mtTitle = mtTitle;
    this.mtUserId = mtUserId;
    this.nameHighlighter = nameHighlighter;
    this.searchViewpager = searchViewpager;
    this.tabLayout = tabLayout;
    this.tabSeparator = tabSeparator;
    this.userIdHighlighter = userIdHighlighter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportstaffStudentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no container to be resolved
    // against, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportstaffStudentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false in every case and uses parent only for layout
    // parameters. Attaching is done by addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.supportstaff_student_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportstaffStudentSearchFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run generic_state_layout, mtName, mtTitle, mtUserId, nameHighlighter,
    // searchViewpager, tabLayout, tabSeparator, userIdHighlighter. The first one that returns null
    // ends the block.
    missingId: {
      id = R.id.generic_state_layout;
      GenericStatesLayout genericStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericStateLayout == null) {
        break missingId;
      }

      id = R.id.mtName;
      MooText mtName = ViewBindings.findChildViewById(rootView, id);
      if (mtName == null) {
        break missingId;
      }

      id = R.id.mtTitle;
      MooText mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      id = R.id.mtUserId;
      MooText mtUserId = ViewBindings.findChildViewById(rootView, id);
      if (mtUserId == null) {
        break missingId;
      }

      id = R.id.nameHighlighter;
      // The generic lookup is cast to the declared type at this assignment. A view with this id
      // but another class throws ClassCastException rather than taking the missing-view path.
      MooShape nameHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (nameHighlighter == null) {
        break missingId;
      }

      id = R.id.searchViewpager;
      ViewPager searchViewpager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewpager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabSeparator;
      MooShape tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      id = R.id.userIdHighlighter;
      MooShape userIdHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (userIdHighlighter == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new SupportstaffStudentSearchFragmentBinding((FrameLayout) rootView,
          genericStateLayout, mtName, mtTitle, mtUserId, nameHighlighter, searchViewpager,
          tabLayout, tabSeparator, userIdHighlighter);
    }
    // Example: if the layout has no tabSeparator, id is R.id.tabSeparator when the block exits,
    // and the message shows its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
