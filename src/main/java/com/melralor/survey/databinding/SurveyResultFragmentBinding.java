/*
 * Holds typed references to eighteen views of the survey result screen, whose root is a
 * SwipeRefreshLayout: eight MooText, three MooImage, two CardView, two Guideline, a Group, a
 * GenericStatesLayout and the root itself. The root appears twice, as the private rootView and as
 * the public refreshLayout. Both inflate overloads hand the inflated root to bind. bind checks
 * seventeen IDs in order and throws on the first one that is missing, so a built instance has no
 * null field.
 */
package com.melralor.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.GenericStatesLayout;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.survey.R;

public final class SurveyResultFragmentBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; bind takes both from the root, so they cannot point at different
   * views.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MooText certificateDownload;

  @NonNull
  public final MooText certificateId;

  @NonNull
  public final MooText certificateLabel;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references as one unit.
   * bind still requires it to be present like any other view.
   */
  @NonNull
  public final Group certificateValidity;

  @NonNull
  public final MooText certificateValidityLabel;

  @NonNull
  public final MooText certificateValidityTime;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final CardView downloadCardview;

  @NonNull
  public final MooImage downloadImage;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MooText headerText;

  @NonNull
  public final MooImage image;

  @NonNull
  public final CardView qrCardview;

  @NonNull
  public final MooImage qrImage;

  /**
   * Not looked up by ID; bind takes it from the root, so it can never be the view named in the
   * missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final GenericStatesLayout statesLayout;

  @NonNull
  public final MooText submitButton;

  private SurveyResultFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MooText certificateDownload, @NonNull MooText certificateId,
      @NonNull MooText certificateLabel, @NonNull Group certificateValidity,
      @NonNull MooText certificateValidityLabel, @NonNull MooText certificateValidityTime,
      @NonNull MooText descriptionText, @NonNull CardView downloadCardview,
      @NonNull MooImage downloadImage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MooText headerText, @NonNull MooImage image,
      @NonNull CardView qrCardview, @NonNull MooImage qrImage,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull GenericStatesLayout statesLayout,
      @NonNull MooText submitButton) {
    this.rootView = rootView;
    this.certificateDownload = certificateDownload;
    this.certificateId = certificateId;
    this.certificateLabel = certificateLabel;
    this.certificateValidity = certificateValidity;
    this.certificateValidityLabel = certificateValidityLabel;
    this.certificateValidityTime = certificateValidityTime;
    this.descriptionText = descriptionText;
    this.downloadCardview = downloadCardview;
    this.downloadImage = downloadImage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerText = headerText;
    this.image = image;
    this.qrCardview = qrCardview;
    this.qrImage = qrImage;
    this.refreshLayout = refreshLayout;
    this.statesLayout = statesLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens next, and a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyResultFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // IDs are checked in the order below. If both qr_image and states_layout are absent, only
    // qr_image is named, because the message comes from the first break.
    missingId: {
      id = R.id.certificate_download;
      MooText certificateDownload = ViewBindings.findChildViewById(rootView, id);
      if (certificateDownload == null) {
        break missingId;
      }

      id = R.id.certificate_id;
      MooText certificateId = ViewBindings.findChildViewById(rootView, id);
      if (certificateId == null) {
        break missingId;
      }

      id = R.id.certificate_label;
      MooText certificateLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateLabel == null) {
        break missingId;
      }

      id = R.id.certificate_validity;
      Group certificateValidity = ViewBindings.findChildViewById(rootView, id);
      if (certificateValidity == null) {
        break missingId;
      }

      id = R.id.certificate_validity_label;
      MooText certificateValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateValidityLabel == null) {
        break missingId;
      }

      id = R.id.certificate_validity_time;
      MooText certificateValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (certificateValidityTime == null) {
        break missingId;
      }

      id = R.id.description_text;
      MooText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.download_cardview;
      CardView downloadCardview = ViewBindings.findChildViewById(rootView, id);
      if (downloadCardview == null) {
        break missingId;
      }

      id = R.id.download_image;
      MooImage downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_text;
      MooText headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.image;
      MooImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.qr_cardview;
      CardView qrCardview = ViewBindings.findChildViewById(rootView, id);
      if (qrCardview == null) {
        break missingId;
      }

      id = R.id.qr_image;
      MooImage qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // Taken from the root between the qr_image and states_layout lookups. A root that is not a
      // SwipeRefreshLayout throws a ClassCastException here, but only after the first fifteen
      // lookups have passed.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.states_layout;
      GenericStatesLayout statesLayout = ViewBindings.findChildViewById(rootView, id);
      if (statesLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MooText submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and refreshLayout
      // both end up as the same SwipeRefreshLayout.
      return new SurveyResultFragmentBinding((SwipeRefreshLayout) rootView, certificateDownload,
          certificateId, certificateLabel, certificateValidity, certificateValidityLabel,
          certificateValidityTime, descriptionText, downloadCardview, downloadImage, guidelineEnd,
          guidelineStart, headerText, image, qrCardview, qrImage, refreshLayout, statesLayout,
          submitButton);
    }
    // The root cast never assigns id, so id here is always the last ID looked up, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
