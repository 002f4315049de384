/*
 * Binds fragment_announcement_subject_detail to typed fields using plain view binding rather than
 * data binding. The inflate overloads create the layout and then call bind, which looks up each
 * required child by id and fails fast with the resource name of the first one it cannot find. The
 * root is a GenericStatesLayout that is exposed both through getRoot and as the statesLayout
 * field. The object holds only view references, so bind can be called again on any view inflated
 * from the same layout.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class FragmentAnnouncementSubjectDetailBinding implements ViewBinding {
  /**
   * This is the same object as statesLayout; both are set from the root view cast in bind.
   */
  @NonNull
  private final GenericStatesLayout rootView;

  @NonNull
  public final MooText announcementTitle;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MooText publishDateTime;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final GenericStatesLayout statesLayout;

  private FragmentAnnouncementSubjectDetailBinding(@NonNull GenericStatesLayout rootView,
      @NonNull MooText announcementTitle, @NonNull MooText descriptionText,
      @NonNull LinearLayout linearLayout, @NonNull MooText publishDateTime,
      @NonNull NestedScrollView scrollview, @NonNull MooShape separator,
      @NonNull GenericStatesLayout statesLayout) {
    this.rootView = rootView;
    this.announcementTitle = announcementTitle;
    this.descriptionText = descriptionText;
    this.linearLayout = linearLayout;
    this.publishDateTime = publishDateTime;
    this.scrollview = scrollview;
    this.separator = separator;
    this.statesLayout = statesLayout;
  }

  @Override
  @NonNull
  public GenericStatesLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementSubjectDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementSubjectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout's own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_announcement_subject_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so a parent is required whenever
      // attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementSubjectDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the return, so control
    // reaches the throw with id still naming the failed view; if description_text is absent, id is
    // R.id.description_text when the block exits.
    missingId: {
      id = R.id.announcement_title;
      MooText announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.description_text;
      MooText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.publish_date_time;
      MooText publishDateTime = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTime == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root itself serves as the states layout, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      GenericStatesLayout statesLayout = (GenericStatesLayout) rootView;

      return new FragmentAnnouncementSubjectDetailBinding((GenericStatesLayout) rootView,
          announcementTitle, descriptionText, linearLayout, publishDateTime, scrollview, separator,
          statesLayout);
    }
    // getResourceName returns the qualified resource name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
