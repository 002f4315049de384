/*
 * Exposes the seventeen views of the message_detail_info_dialog layout as typed fields on a
 * ViewDataBinding subclass: sender, recipients, cc and cco name and label texts, the subject and
 * date, three guidelines, a separator, a cancel image and the card. Its static inflate and bind
 * methods pass R.layout.message_detail_info_dialog to ViewDataBinding's inflateInternal or bind,
 * which create the concrete subclass. Overloads that take no component substitute
 * DataBindingUtil.getDefaultComponent(). Most texts use the MooText type from the core widget
 * package, but emailDateTime, emailDateTimeLbl and recipientsLbl use the one from the core theme
 * package, which is why those three are fully qualified.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;

public abstract class MessageDetailInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final MooImage cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText ccLbl;

  @NonNull
  public final MooText ccName;

  @NonNull
  public final MooText ccoLbl;

  @NonNull
  public final MooText ccoName;

  /**
   * This is the theme package MooText, not the imported widget MooText; code that treats all the
   * texts as one type must account for both.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText emailDateTime;

  @NonNull
  public final com.melralor.core.implementations.theme.MooText emailDateTimeLbl;

  @NonNull
  public final MooText emailSubject;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline messageGuideline;

  /**
   * recipientsLbl uses the theme MooText, while its paired recipientsName uses the widget type.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText recipientsLbl;

  @NonNull
  public final MooText recipientsName;

  @NonNull
  public final MooText senderLbl;

  @NonNull
  public final MooText senderName;

  @NonNull
  public final MooShape separator;

  /**
   * The parameters follow field order, which differs from the slot order used when the views are
   * mapped, so each argument must be matched to its field by name, not by position in the layout.
   */
  protected MessageDetailInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage cancelButton, CardView cardView, MooText ccLbl,
      MooText ccName, MooText ccoLbl, MooText ccoName,
      com.melralor.core.implementations.theme.MooText emailDateTime,
      com.melralor.core.implementations.theme.MooText emailDateTimeLbl, MooText emailSubject,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline messageGuideline,
      com.melralor.core.implementations.theme.MooText recipientsLbl,
      MooText recipientsName, MooText senderLbl, MooText senderName, MooShape separator) {
    // _localFieldCount is passed straight to the base class; every field below is final and is set
    // only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.ccLbl = ccLbl;
    this.ccName = ccName;
    this.ccoLbl = ccoLbl;
    this.ccoName = ccoName;
    this.emailDateTime = emailDateTime;
    this.emailDateTimeLbl = emailDateTimeLbl;
    this.emailSubject = emailSubject;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.messageGuideline = messageGuideline;
    this.recipientsLbl = recipientsLbl;
    this.recipientsName = recipientsName;
    this.senderLbl = senderLbl;
    this.senderName = senderName;
    this.separator = separator;
  }

  @NonNull
  public static MessageDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<MessageDetailInfoDialogBinding>inflateInternal(inflater, R.layout.message_detail_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDetailInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the dialog view is returned unattached for the caller to place.
    return ViewDataBinding.<MessageDetailInfoDialogBinding>inflateInternal(inflater, R.layout.message_detail_info_dialog, null, false, component);
  }

  @NonNull
  public static MessageDetailInfoDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static MessageDetailInfoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of message_detail_info_dialog; this overload is annotated
    // nullable.
    return (MessageDetailInfoDialogBinding)bind(component, view, R.layout.message_detail_info_dialog);
  }
}
