/*
 * Exposes every view of the email_compose_detail layout as a final field. These include the input
 * fields, labels, borders, validation texts, progress bar, attachment list, web view and floating
 * button. The inflate overloads build the view tree from that layout, and bind wraps a tree that
 * was already inflated from it. All of these go through ViewDataBinding, which creates the
 * concrete subclass that finds the views. Fields are assigned once in the constructor and never
 * change, so a caller may hold them for as long as it holds the binding.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;

/**
 * Abstract so that a concrete subclass locates the views and runs the rebind cycle, while this
 * type only exposes them.
 */
public abstract class EmailComposeDetailBinding extends ViewDataBinding {
  @NonNull
  public final MooText attachedFilesBtnText;

  @NonNull
  public final CardView attachedFilesButton;

  @NonNull
  public final RecyclerView attachedFilesList;

  @NonNull
  public final MooText attachedFilesTitle;

  @NonNull
  public final MooImage attachmentImage;

  /**
   * ccButton, ccoTitle, recipientsTitle and recipientsValidation are MooText from the theme
   * package, while the other MooText fields come from the widget package. The subclass must cast
   * to the same package, because a cast to the other class does not compile against this
   * constructor.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText ccButton;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references all at once; which
   * views those are is set in the layout file.
   */
  @NonNull
  public final Group ccGroup;

  @NonNull
  public final MooText ccTitle;

  @NonNull
  public final MooShape ccTitleBorder;

  @NonNull
  public final MooEditTextView ccTitleEdittext;

  @NonNull
  public final com.melralor.core.implementations.theme.MooText ccoTitle;

  @NonNull
  public final MooShape ccoTitleBorder;

  @NonNull
  public final MooEditTextView ccoTitleEdittext;

  @NonNull
  public final FloatingActionButton emailSendButton;

  @NonNull
  public final MooText fromTitle;

  /**
   * Unlike ccTitleBorder, ccoTitleBorder and subjectTitleBorder, this border and
   * recipientsTitleBorder are MooShape from the theme package.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooShape fromTitleBorder;

  @NonNull
  public final MooEditTextView fromTitleEdittext;

  @NonNull
  public final MooEditTextView messageEdittext;

  @NonNull
  public final MooText messageValidation;

  @NonNull
  public final ProgressBar prSending;

  @NonNull
  public final com.melralor.core.implementations.theme.MooText recipientsTitle;

  @NonNull
  public final com.melralor.core.implementations.theme.MooShape recipientsTitleBorder;

  @NonNull
  public final MooEditTextView recipientsTitleEdittext;

  @NonNull
  public final com.melralor.core.implementations.theme.MooText recipientsValidation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MooEditTextView subjectEdittext;

  @NonNull
  public final MooText subjectTitle;

  @NonNull
  public final MooShape subjectTitleBorder;

  @NonNull
  public final MooWebView webViewDesc;

  /**
   * Parameters are sorted by field name, not by their place in the layout. Several share a type,
   * such as the six MooEditTextView inputs, so passing two of them in swapped positions still
   * compiles but binds the wrong views.
   */
  protected EmailComposeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooText attachedFilesBtnText, CardView attachedFilesButton, RecyclerView attachedFilesList,
      MooText attachedFilesTitle, MooImage attachmentImage,
      com.melralor.core.implementations.theme.MooText ccButton, Group ccGroup,
      MooText ccTitle, MooShape ccTitleBorder, MooEditTextView ccTitleEdittext,
      com.melralor.core.implementations.theme.MooText ccoTitle,
      MooShape ccoTitleBorder, MooEditTextView ccoTitleEdittext, FloatingActionButton emailSendButton,
      MooText fromTitle, com.melralor.core.implementations.theme.MooShape fromTitleBorder,
      MooEditTextView fromTitleEdittext,
      MooEditTextView messageEdittext, MooText messageValidation, ProgressBar prSending,
      com.melralor.core.implementations.theme.MooText recipientsTitle,
      com.melralor.core.implementations.theme.MooShape recipientsTitleBorder,
      MooEditTextView recipientsTitleEdittext,
      com.melralor.core.implementations.theme.MooText recipientsValidation,
      NestedScrollView scrollView, MooEditTextView subjectEdittext,
      MooText subjectTitle, MooShape subjectTitleBorder, MooWebView webViewDesc) {
    // _localFieldCount is passed through unchanged; it is the number of observed fields the base
    // class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachedFilesBtnText = attachedFilesBtnText;
    this.attachedFilesButton = attachedFilesButton;
    this.attachedFilesList = attachedFilesList;
    this.attachedFilesTitle = attachedFilesTitle;
    this.attachmentImage = attachmentImage;
    this.ccButton = ccButton;
    this.ccGroup = ccGroup;
    this.ccTitle = ccTitle;
    this.ccTitleBorder = ccTitleBorder;
    this.ccTitleEdittext = ccTitleEdittext;
    this.ccoTitle = ccoTitle;
    this.ccoTitleBorder = ccoTitleBorder;
    this.ccoTitleEdittext = ccoTitleEdittext;
    this.emailSendButton = emailSendButton;
    this.fromTitle = fromTitle;
    this.fromTitleBorder = fromTitleBorder;
    this.fromTitleEdittext = fromTitleEdittext;
    this.messageEdittext = messageEdittext;
    this.messageValidation = messageValidation;
    this.prSending = prSending;
    this.recipientsTitle = recipientsTitle;
    this.recipientsTitleBorder = recipientsTitleBorder;
    this.recipientsTitleEdittext = recipientsTitleEdittext;
    this.recipientsValidation = recipientsValidation;
    this.scrollView = scrollView;
    this.subjectEdittext = subjectEdittext;
    this.subjectTitle = subjectTitle;
    this.subjectTitleBorder = subjectTitleBorder;
    this.webViewDesc = webViewDesc;
  }

  @NonNull
  public static EmailComposeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailComposeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<EmailComposeDetailBinding>inflateInternal(inflater, R.layout.email_compose_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EmailComposeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailComposeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent, so the inflated root gets no layout parameters until it is added to a
    // parent.
    return ViewDataBinding.<EmailComposeDetailBinding>inflateInternal(inflater, R.layout.email_compose_detail, null, false, bindingComponent);
  }

  public static EmailComposeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailComposeDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding class is built, so the cast relies on view having been
    // inflated from email_compose_detail.
    return (EmailComposeDetailBinding)bind(bindingComponent, view, R.layout.email_compose_detail);
  }
}
