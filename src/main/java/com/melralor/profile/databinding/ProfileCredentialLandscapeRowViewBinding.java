/*
 * Gives typed access to the 26 id-bearing views of the profile_credential_landscape_row_view
 * layout, covering images, text views, cards and linear layouts. Static factories inflate
 * R.layout.profile_credential_landscape_row_view or bind a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Only the constructor fills the
 * fields, so the set of views is fixed once the binding exists.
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
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileCredentialLandscapeRowViewBinding extends ViewDataBinding {
  /**
   * Both code images, barcode and qrcode, are MooImage fields next to their CardView holders
   * cvBarCode and cvQrCode; callers work on the views through these references.
   */
  @NonNull
  public final MooImage barcode;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final MooImage campusDialogCredential;

  @NonNull
  public final MooText campusName;

  @NonNull
  public final MooImage closeDialogCredential;

  @NonNull
  public final CardView cvBarCode;

  @NonNull
  public final CardView cvQrCode;

  /**
   * dueDate and dueDateTitle are separate MooText views, the value and its caption, each inside
   * its own container fields below.
   */
  @NonNull
  public final MooText dueDate;

  @NonNull
  public final CardView dueDateContainer;

  @NonNull
  public final LinearLayout dueDateContainerLayout;

  @NonNull
  public final MooText dueDateTitle;

  @NonNull
  public final MooText email;

  @NonNull
  public final CardView emailContainer;

  @NonNull
  public final MooText enrollmentIdText;

  @NonNull
  public final MooImage ivLeftBg;

  @NonNull
  public final MooImage ivRightBg;

  @NonNull
  public final MooImage mailDialogCredential;

  @NonNull
  public final MooText programName;

  /**
   * The field keeps the spelling of its layout id, so renaming it means renaming the id as well.
   */
  @NonNull
  public final CardView pupupLefCredentialLandscape;

  @NonNull
  public final MooImage qrcode;

  @NonNull
  public final MooText studentID;

  @NonNull
  public final CardView studentNumberContainer;

  @NonNull
  public final MooText studentRole;

  @NonNull
  public final MooImage universityLogoDialogCredential;

  @NonNull
  public final MooImage userImage;

  @NonNull
  public final MooText userNameCredential;

  /**
   * The 26 view parameters follow the field names in alphabetical order, not their order in the
   * layout. Many share a type, with eight MooText and ten MooImage parameters, so a shifted
   * argument still compiles but puts a view in the wrong field. Check every position against the
   * subclass's cast list when adding or removing a view.
   */
  protected ProfileCredentialLandscapeRowViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage barcode, LinearLayout barcodeLayout,
      MooImage campusDialogCredential, MooText campusName, MooImage closeDialogCredential,
      CardView cvBarCode, CardView cvQrCode, MooText dueDate, CardView dueDateContainer,
      LinearLayout dueDateContainerLayout, MooText dueDateTitle, MooText email,
      CardView emailContainer, MooText enrollmentIdText, MooImage ivLeftBg, MooImage ivRightBg,
      MooImage mailDialogCredential, MooText programName, CardView pupupLefCredentialLandscape,
      MooImage qrcode, MooText studentID, CardView studentNumberContainer, MooText studentRole,
      MooImage universityLogoDialogCredential, MooImage userImage, MooText userNameCredential) {
    // _localFieldCount goes unchanged to ViewDataCBinding; the subclass passes 0 because no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeLayout = barcodeLayout;
    this.campusDialogCredential = campusDialogCredential;
    this.campusName = campusName;
    this.closeDialogCredential = closeDialogCredential;
    this.cvBarCode = cvBarCode;
    this.cvQrCode = cvQrCode;
    this.dueDate = dueDate;
    this.dueDateContainer = dueDateContainer;
    this.dueDateContainerLayout = dueDateContainerLayout;
    this.dueDateTitle = dueDateTitle;
    this.email = email;
    this.emailContainer = emailContainer;
    this.enrollmentIdText = enrollmentIdText;
    this.ivLeftBg = ivLeftBg;
    this.ivRightBg = ivRightBg;
    this.mailDialogCredential = mailDialogCredential;
    this.programName = programName;
    this.pupupLefCredentialLandscape = pupupLefCredentialLandscape;
    this.qrcode = qrcode;
    this.studentID = studentID;
    this.studentNumberContainer = studentNumberContainer;
    this.studentRole = studentRole;
    this.universityLogoDialogCredential = universityLogoDialogCredential;
    this.userImage = userImage;
    this.userNameCredential = userNameCredential;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * returned root; with true, the root is attached during inflation.
   */
  @NonNull
  public static ProfileCredentialLandscapeRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileCredentialLandscapeRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the landscape credential layout by its resource id, optionally under the given
    // parent, with the given component object.
    return ViewDataBinding.<ProfileCredentialLandscapeRowViewBinding>inflateInternal(inflater, R.layout.profile_credential_landscape_row_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCredentialLandscapeRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileCredentialLandscapeRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that has no layout parameters taken from a
    // parent.
    return ViewDataBinding.<ProfileCredentialLandscapeRowViewBinding>inflateInternal(inflater, R.layout.profile_credential_landscape_row_view, null, false, component);
  }

  /**
   * Wraps an existing view through the default component; the view is expected to come from this
   * same layout.
   */
  public static ProfileCredentialLandscapeRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProfileCredentialLandscapeRowViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding for the view, and the library's generic result is cast to
    // this abstract type.
    return (ProfileCredentialLandscapeRowViewBinding)bind(component, view, R.layout.profile_credential_landscape_row_view);
  }
}
