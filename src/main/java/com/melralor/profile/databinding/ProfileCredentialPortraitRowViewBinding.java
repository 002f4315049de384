/*
 * Holds the thirty views of the profile_credential_portrait_row_view layout as public final,
 * non-null fields. Code that shows a credential card sets texts, images and listeners on them
 * directly. The static inflate and bind overloads all reach the library's inflate or bind for this
 * one layout id. That library call picks the concrete subclass, which finds each view and passes
 * it through the protected constructor. The class keeps no data of its own; each field simply
 * points into the inflated tree.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileCredentialPortraitRowViewBinding extends ViewDataBinding {
  /**
   * Barcode image; the subclass reads it from slot 24, the slot assigned to R.id.barcode.
   */
  @NonNull
  public final MooImage barcode;

  @NonNull
  public final MooImage campusDialogProfile;

  @NonNull
  public final MooText campusName;

  @NonNull
  public final MooImage closeDialogProfile;

  /**
   * Root of the row layout: unlike every other field it has no id entry and is taken from slot 0
   * by its layout tag.
   */
  @NonNull
  public final CardView credentialContainer;

  /**
   * Card around the barcode image, paired with cvQrCode around the QR image; both are plain
   * CardViews, so showing or hiding one is done on the view itself.
   */
  @NonNull
  public final CardView cvBarCode;

  @NonNull
  public final CardView cvQrCode;

  @NonNull
  public final MooText dueDate;

  /**
   * Row that holds dueDateTitle and dueDate, in slots 27 to 29 of the mapped array.
   */
  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final MooText dueDateTitle;

  @NonNull
  public final MooText enrollmentId;

  @NonNull
  public final MooText enrollmentIdText;

  /**
   * idCardButton and myProfileButton are LinearLayouts, not button widgets; each goes with its own
   * text and image field of the same prefix.
   */
  @NonNull
  public final LinearLayout idCardButton;

  @NonNull
  public final MooImage idCardDialogProfile;

  @NonNull
  public final MooText idCardText;

  @NonNull
  public final MooImage ivBottomBg;

  @NonNull
  public final MooImage ivTopBg;

  /**
   * The three separators are MooShape views, each with its own id, so each can be styled on its
   * own.
   */
  @NonNull
  public final MooShape lineSeparator;

  @NonNull
  public final MooShape lineSeparatorHeaderHorizontal;

  @NonNull
  public final MooShape lineSeparatorHeaderVertical;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout myProfileButton;

  @NonNull
  public final MooImage myProfileDialogProfile;

  @NonNull
  public final MooText myProfileText;

  @NonNull
  public final MooText programName;

  @NonNull
  public final MooImage qrcode;

  /**
   * Card typed as CardView, distinct from the MooText fields enrollmentId and enrollmentIdText
   * that sit in nearby slots.
   */
  @NonNull
  public final CardView studentNumberContainer;

  @NonNull
  public final MooText studentRole;

  @NonNull
  public final MooImage userImage;

  @NonNull
  public final MooText userName;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of slots. A
   * subclass must pass each view at its matching position; swapping two views of the same type
   * would still compile but assign them to the wrong fields.
   */
  protected ProfileCredentialPortraitRowViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage barcode, MooImage campusDialogProfile,
      MooText campusName, MooImage closeDialogProfile, CardView credentialContainer,
      CardView cvBarCode, CardView cvQrCode, MooText dueDate, LinearLayout dueDateContainer,
      MooText dueDateTitle, MooText enrollmentId, MooText enrollmentIdText,
      LinearLayout idCardButton, MooImage idCardDialogProfile, MooText idCardText,
      MooImage ivBottomBg, MooImage ivTopBg, MooShape lineSeparator,
      MooShape lineSeparatorHeaderHorizontal, MooShape lineSeparatorHeaderVertical,
      LinearLayout llBottom, LinearLayout myProfileButton, MooImage myProfileDialogProfile,
      MooText myProfileText, MooText programName, MooImage qrcode,
      CardView studentNumberContainer, MooText studentRole, MooImage userImage,
      MooText userName) {
    // _localFieldCount is the number of observable fields watched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.campusDialogProfile = campusDialogProfile;
    this.campusName = campusName;
    this.closeDialogProfile = closeDialogProfile;
    this.credentialContainer = credentialContainer;
    this.cvBarCode = cvBarCode;
    this.cvQrCode = cvQrCode;
    this.dueDate = dueDate;
    this.dueDateContainer = dueDateContainer;
    this.dueDateTitle = dueDateTitle;
    this.enrollmentId = enrollmentId;
    this.enrollmentIdText = enrollmentIdText;
    this.idCardButton = idCardButton;
    this.idCardDialogProfile = idCardDialogProfile;
    this.idCardText = idCardText;
    this.ivBottomBg = ivBottomBg;
    this.ivTopBg = ivTopBg;
    this.lineSeparator = lineSeparator;
    this.lineSeparatorHeaderHorizontal = lineSeparatorHeaderHorizontal;
    this.lineSeparatorHeaderVertical = lineSeparatorHeaderVertical;
    this.llBottom = llBottom;
    this.myProfileButton = myProfileButton;
    this.myProfileDialogProfile = myProfileDialogProfile;
    this.myProfileText = myProfileText;
    this.programName = programName;
    this.qrcode = qrcode;
    this.studentNumberContainer = studentNumberContainer;
    this.studentRole = studentRole;
    this.userImage = userImage;
    this.userName = userName;
  }

  @NonNull
  public static ProfileCredentialPortraitRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCredentialPortraitRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed along as a plain Object; inflateInternal hands it to the library,
    // which uses it when building the subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_credential_portrait_row_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCredentialPortraitRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCredentialPortraitRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout_ attributes
    // apply only once the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_credential_portrait_row_view, null, false, component);
  }

  public static ProfileCredentialPortraitRowViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCredentialPortraitRowViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout, since the binding class is looked
    // up by the layout id.
    return (ProfileCredentialPortraitRowViewBinding)bind(component, view, R.layout.profile_credential_portrait_row_view);
  }
}
