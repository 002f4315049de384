/*
 * Declares final references to the 44 id'd views of the email_list layout, plus static factories
 * that inflate that layout or bind an existing view through the data-binding framework. Inbox,
 * sent, spam, draft and trash each have a repeated set: a label text, a count text, an image, a
 * highlighter shape, a separator shape and a RelativeLayout. Beyond those come a "more" entry,
 * guidelines, a tab bar, a pager and a compose button. The root ConstraintLayout has no field
 * here, because the concrete subclass keeps it. Factories without a component substitute
 * DataBindingUtil's default component and forward to the overload that names the layout.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;
import com.melralor.email.templates.list.ui.ViewPagerCustom;

public abstract class EmailListBinding extends ViewDataBinding {
  @NonNull
  public final MooText draft;

  @NonNull
  public final MooText draftCount;

  /**
   * Each of the five mailbox sets has one MooShape highlighter next to a MooText count such as
   * draftCount. This class only holds the references and sets no content or visibility on them.
   */
  @NonNull
  public final MooShape draftHighlighter;

  @NonNull
  public final MooImage draftImage;

  @NonNull
  public final FloatingActionButton emailCompose;

  /**
   * Declared with the module's ViewPagerCustom type. The subclass casts the mapped view to exactly
   * this type, so the layout must use that class for this id, or construction fails with a
   * ClassCastException.
   */
  @NonNull
  public final ViewPagerCustom emailPager;

  /**
   * endGuide, midGuide and startGuide are ConstraintLayout Guidelines, which are anchors for
   * constraints and are not drawn.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final MooText inbox;

  @NonNull
  public final MooText inboxCount;

  @NonNull
  public final MooShape inboxHighlighter;

  @NonNull
  public final MooImage inboxImage;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final Guideline midGuide;

  @NonNull
  public final MooText more;

  /**
   * moreFirst and moreSecond are ConstraintLayout Groups, which switch the visibility of all the
   * views they reference at once instead of being drawn themselves.
   */
  @NonNull
  public final Group moreFirst;

  @NonNull
  public final MooImage moreImage;

  @NonNull
  public final Group moreSecond;

  @NonNull
  public final RelativeLayout rlDraft;

  @NonNull
  public final RelativeLayout rlInbox;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlSent;

  @NonNull
  public final RelativeLayout rlSpam;

  @NonNull
  public final RelativeLayout rlTrash;

  @NonNull
  public final MooText sent;

  @NonNull
  public final MooText sentCount;

  @NonNull
  public final MooShape sentHighlighter;

  @NonNull
  public final MooImage sentImage;

  /**
   * Field names follow the layout ids, including seperator_draft and seperator_trash written with
   * underscores. Changing an id changes both these names and the subclass's id table.
   */
  @NonNull
  public final MooShape seperatorDraft;

  @NonNull
  public final MooShape seperatorInbox;

  @NonNull
  public final MooShape seperatorSent;

  @NonNull
  public final MooShape seperatorSpam;

  @NonNull
  public final MooShape seperatorTrash;

  @NonNull
  public final MooText spam;

  @NonNull
  public final MooText spamCount;

  @NonNull
  public final MooShape spamHighlighter;

  @NonNull
  public final MooImage spamImage;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final CardView tabBar;

  @NonNull
  public final ConstraintLayout tabLabel;

  @NonNull
  public final MooText trash;

  @NonNull
  public final MooText trashCount;

  @NonNull
  public final MooShape trashHighlighter;

  @NonNull
  public final MooImage trashImage;

  /**
   * Arguments come in alphabetical order of field name, not layout order. The subclass passes them
   * by position, so inserting a view shifts every later parameter.
   */
  protected EmailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText draft, MooText draftCount, MooShape draftHighlighter, MooImage draftImage,
      FloatingActionButton emailCompose, ViewPagerCustom emailPager, Guideline endGuide,
      MooText inbox, MooText inboxCount, MooShape inboxHighlighter, MooImage inboxImage,
      LinearLayout llEnd, LinearLayout llStart, Guideline midGuide, MooText more,
      Group moreFirst, MooImage moreImage, Group moreSecond, RelativeLayout rlDraft,
      RelativeLayout rlInbox, RelativeLayout rlMore, RelativeLayout rlSent, RelativeLayout rlSpam,
      RelativeLayout rlTrash, MooText sent, MooText sentCount, MooShape sentHighlighter,
      MooImage sentImage, MooShape seperatorDraft, MooShape seperatorInbox, MooShape seperatorSent,
      MooShape seperatorSpam, MooShape seperatorTrash, MooText spam, MooText spamCount,
      MooShape spamHighlighter, MooImage spamImage, Guideline startGuide, CardView tabBar,
      ConstraintLayout tabLabel, MooText trash, MooText trashCount, MooShape trashHighlighter,
      MooImage trashImage) {
    // _localFieldCount is passed through to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.draft = draft;
    this.draftCount = draftCount;
    this.draftHighlighter = draftHighlighter;
    this.draftImage = draftImage;
    this.emailCompose = emailCompose;
    this.emailPager = emailPager;
    this.endGuide = endGuide;
    this.inbox = inbox;
    this.inboxCount = inboxCount;
    this.inboxHighlighter = inboxHighlighter;
    this.inboxImage = inboxImage;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.midGuide = midGuide;
    this.more = more;
    this.moreFirst = moreFirst;
    this.moreImage = moreImage;
    this.moreSecond = moreSecond;
    this.rlDraft = rlDraft;
    this.rlInbox = rlInbox;
    this.rlMore = rlMore;
    this.rlSent = rlSent;
    this.rlSpam = rlSpam;
    this.rlTrash = rlTrash;
    this.sent = sent;
    this.sentCount = sentCount;
    this.sentHighlighter = sentHighlighter;
    this.sentImage = sentImage;
    this.seperatorDraft = seperatorDraft;
    this.seperatorInbox = seperatorInbox;
    this.seperatorSent = seperatorSent;
    this.seperatorSpam = seperatorSpam;
    this.seperatorTrash = seperatorTrash;
    this.spam = spam;
    this.spamCount = spamCount;
    this.spamHighlighter = spamHighlighter;
    this.spamImage = spamImage;
    this.startGuide = startGuide;
    this.tabBar = tabBar;
    this.tabLabel = tabLabel;
    this.trash = trash;
    this.trashCount = trashCount;
    this.trashHighlighter = trashHighlighter;
    this.trashImage = trashImage;
  }

  @NonNull
  public static EmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.email_list under root, honours attachToRoot, and returns
    // the binding the framework created for that layout.
    return ViewDataBinding.<EmailListBinding>inflateInternal(inflater, R.layout.email_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached view with no layout parameters derived from a parent.
    return ViewDataBinding.<EmailListBinding>inflateInternal(inflater, R.layout.email_list, null, false, component);
  }

  public static EmailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.email_list selecting this binding class for the given view.
    return (EmailListBinding)bind(component, view, R.layout.email_list);
  }
}
