/*
 * Exposes twelve views of the announcements_create_announcement_layout layout: two MooEditTextView
 * inputs, eight MooText views and two MooShape views. inflate builds a new tree from the layout,
 * and bind wraps one already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one. The layout root is not among the
 * fields and is reached through getRoot(). The subclass sets every field once through the
 * protected constructor, after which the fields stay final.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementsCreateAnnouncementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MooText announcementDateValidation;

  @NonNull
  public final MooShape announcementSeperator;

  @NonNull
  public final MooText announcementTitleValidation;

  /**
   * Typed as MooText rather than a button class, so any click handling is set on it as on a plain
   * view.
   */
  @NonNull
  public final MooText btnCreateAnnouncement;

  @NonNull
  public final MooText date;

  @NonNull
  public final MooText dateKey;

  @NonNull
  public final MooShape dateSeperator;

  @NonNull
  public final MooText descKey;

  @NonNull
  public final MooText descriptionValidation;

  /**
   * Both input fields are MooEditTextView from com.melralor.core.implementations.theme, a
   * different package from the MooText and MooShape widgets.
   */
  @NonNull
  public final MooEditTextView edAnnouncementDescription;

  @NonNull
  public final MooEditTextView edAnnouncementTitle;

  @NonNull
  public final MooText txtAnnouncementTitle;

  /**
   * Arguments arrive in field declaration order, which is alphabetical by name rather than the
   * layout's view order.
   */
  protected AnnouncementsCreateAnnouncementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText announcementDateValidation, MooShape announcementSeperator,
      MooText announcementTitleValidation, MooText btnCreateAnnouncement, MooText date,
      MooText dateKey, MooShape dateSeperator, MooText descKey, MooText descriptionValidation,
      MooEditTextView edAnnouncementDescription, MooEditTextView edAnnouncementTitle,
      MooText txtAnnouncementTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementDateValidation = announcementDateValidation;
    this.announcementSeperator = announcementSeperator;
    this.announcementTitleValidation = announcementTitleValidation;
    this.btnCreateAnnouncement = btnCreateAnnouncement;
    this.date = date;
    this.dateKey = dateKey;
    this.dateSeperator = dateSeperator;
    this.descKey = descKey;
    this.descriptionValidation = descriptionValidation;
    this.edAnnouncementDescription = edAnnouncementDescription;
    this.edAnnouncementTitle = edAnnouncementTitle;
    this.txtAnnouncementTitle = txtAnnouncementTitle;
  }

  @NonNull
  public static AnnouncementsCreateAnnouncementLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementsCreateAnnouncementLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by layout id through DataBindingUtil and returns the binding made
    // for announcements_create_announcement_layout.
    return ViewDataBinding.<AnnouncementsCreateAnnouncementLayoutBinding>inflateInternal(inflater, R.layout.announcements_create_announcement_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementsCreateAnnouncementLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementsCreateAnnouncementLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree is detached and gets no layout parameters from a parent.
    return ViewDataBinding.<AnnouncementsCreateAnnouncementLayoutBinding>inflateInternal(inflater, R.layout.announcements_create_announcement_layout, null, false, component);
  }

  public static AnnouncementsCreateAnnouncementLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementsCreateAnnouncementLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id, so view should be the root of a tree inflated
    // from announcements_create_announcement_layout.
    return (AnnouncementsCreateAnnouncementLayoutBinding)bind(component, view, R.layout.announcements_create_announcement_layout);
  }
}
