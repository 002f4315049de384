/*
 * Gives typed access to the views of the email_detail layout. These include header texts and
 * images, a ConstraintLayout Group, a web view, an attachment RecyclerView and a progress bar. The
 * inflate overloads build the view tree from that layout, and bind wraps one already inflated from
 * it. Both go through ViewDataBinding, which creates the concrete subclass that finds the views.
 * Each field is final and set once in the constructor.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;

/**
 * Abstract so that a concrete subclass locates the views and runs the rebind cycle, while this
 * type only exposes them.
 */
public abstract class EmailDetailBinding extends ViewDataBinding {
  @NonNull
  public final MooText attachment;

  /**
   * A Group sets the visibility of all the views it references together; which views those are is
   * set in the layout file.
   */
  @NonNull
  public final Group emailActionGroup;

  @NonNull
  public final MooImage emailAttachment;

  @NonNull
  public final MooText emailDateTime;

  @NonNull
  public final MooImage emailForward;

  @NonNull
  public final MooText emailFromRecipient;

  @NonNull
  public final MooText emailRecipient;

  @NonNull
  public final MooImage emailReply;

  @NonNull
  public final MooImage emailReplyAll;

  @NonNull
  public final MooImage emailShowRecipient;

  @NonNull
  public final MooImage emailStatus;

  @NonNull
  public final MooText emailSubject;

  @NonNull
  public final MooText emailType;

  @NonNull
  public final LinearLayout llEmailHeader;

  @NonNull
  public final ProgressBar prDownload;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final MooShape seperator;

  /**
   * The only field typed from the theme package; every other custom view here comes from the
   * widget package.
   */
  @NonNull
  public final MooWebView webviewDesc;

  /**
   * Parameters are sorted by field name. Six of them are MooImage (emailAttachment through
   * emailStatus), so two passed in swapped positions still compile but bind the wrong views.
   */
  protected EmailDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText attachment, Group emailActionGroup, MooImage emailAttachment, MooText emailDateTime,
      MooImage emailForward, MooText emailFromRecipient, MooText emailRecipient, MooImage emailReply,
      MooImage emailReplyAll, MooImage emailShowRecipient, MooImage emailStatus, MooText emailSubject,
      MooText emailType, LinearLayout llEmailHeader, ProgressBar prDownload,
      RecyclerView rvAttachment, MooShape seperator, MooWebView webviewDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.emailActionGroup = emailActionGroup;
    this.emailAttachment = emailAttachment;
    this.emailDateTime = emailDateTime;
    this.emailForward = emailForward;
    this.emailFromRecipient = emailFromRecipient;
    this.emailRecipient = emailRecipient;
    this.emailReply = emailReply;
    this.emailReplyAll = emailReplyAll;
    this.emailShowRecipient = emailShowRecipient;
    this.emailStatus = emailStatus;
    this.emailSubject = emailSubject;
    this.emailType = emailType;
    this.llEmailHeader = llEmailHeader;
    this.prDownload = prDownload;
    this.rvAttachment = rvAttachment;
    this.seperator = seperator;
    this.webviewDesc = webviewDesc;
  }

  @NonNull
  public static EmailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<EmailDetailBinding>inflateInternal(inflater, R.layout.email_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EmailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent, so the inflated root gets no layout parameters until it is added to a
    // parent.
    return ViewDataBinding.<EmailDetailBinding>inflateInternal(inflater, R.layout.email_detail, null, false, bindingComponent);
  }

  public static EmailDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding class is built, so the cast relies on view having been
    // inflated from email_detail.
    return (EmailDetailBinding)bind(bindingComponent, view, R.layout.email_detail);
  }
}
