/*
 * Binds the views of the fragment_success_screen layout to typed, final fields so callers can
 * reach each one directly instead of looking it up repeatedly. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up every required child id in a fixed order and
 * calls the private constructor only when all of them are found. The finished object keeps the
 * root NestedScrollView and one reference per child, and none of them is looked up again. The
 * first missing id stops binding with a NullPointerException that names the resource, so this
 * class and the layout's ids must stay in step.
 */
package com.melralor.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.payments.R;

/**
 * Binding del layout de la pantalla de éxito.
 */
public final class FragmentSuccessScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the View passed to bind through a cast, so the layout's
   * top-level element must be a NestedScrollView or bind fails with a ClassCastException after all
   * children are found.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and is assigned once in the constructor. bind calls the
   * constructor only after each lookup has returned non-null, so none of these fields ever holds
   * null in a constructed binding.
   */
  @NonNull
  public final CardView cvTotalPay;

  /**
   * Views nested inside this holder, such as the date and hour texts if they sit here, are still
   * bound as separate fields. Each lookup calls findViewById on the root's children, and
   * findViewById searches the whole subtree, so nesting does not hide a view from bind.
   */
  @NonNull
  public final ConstraintLayout dateTimeHolder;

  @NonNull
  public final CardView detailsBox;

  @NonNull
  public final MooImage fbDownload;

  @NonNull
  public final ConstraintLayout folioEffectedByHolder;

  /**
   * Guidelines only position other views, but bind still requires them. Removing a guide from the
   * layout makes binding fail even if nothing in code reads the field.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MooImage ivSuccess;

  /**
   * Only the view reference is stored here. Nothing in this class sets an adapter or a layout
   * manager, so the caller has to configure both before any list content can appear.
   */
  @NonNull
  public final RecyclerView rvConceptList;

  /**
   * Field names keep the ids' spelling exactly. Renaming an id in the layout therefore renames
   * both the R.id constant used in bind and the field that callers reference.
   */
  @NonNull
  public final MooShape seperator1;

  @NonNull
  public final MooShape seperator2;

  @NonNull
  public final MooShape seperator3;

  @NonNull
  public final MooShape seperator4;

  @NonNull
  public final MooShape seperator5;

  @NonNull
  public final MooShape seperator6;

  @NonNull
  public final MooShape seperator7;

  @NonNull
  public final MooShape seperatorBottom;

  @NonNull
  public final MooText ttvAmountValue;

  @NonNull
  public final MooText tvAccountNo;

  @NonNull
  public final MooText tvAccountNoValue;

  @NonNull
  public final MooText tvAmount;

  @NonNull
  public final MooText tvCampus;

  @NonNull
  public final MooText tvCampusValue;

  @NonNull
  public final MooText tvCareer;

  @NonNull
  public final MooText tvCareerValue;

  @NonNull
  public final MooText tvConceptTitle;

  @NonNull
  public final MooText tvDate;

  @NonNull
  public final MooText tvDateValue;

  @NonNull
  public final MooText tvHour;

  @NonNull
  public final MooText tvHourValue;

  @NonNull
  public final MooText tvIva;

  @NonNull
  public final MooText tvIvaTitle;

  @NonNull
  public final MooText tvMadeByName;

  @NonNull
  public final MooText tvMadeByNameValue;

  @NonNull
  public final MooText tvNoteTitle;

  @NonNull
  public final MooText tvNoticeTitle;

  /**
   * The fully qualified name is needed because the simple name MooText in this file already
   * refers, through the import, to the widget-package class. Callers receive the theme-package
   * type for this one field.
   */
  @NonNull
  public final com.melralor.core.implementations.theme.MooText tvPay;

  @NonNull
  public final MooText tvPayOnline;

  @NonNull
  public final MooText tvPayOnlineTitle;

  @NonNull
  public final MooText tvPosBalance;

  @NonNull
  public final MooText tvPosBalanceTitle;

  @NonNull
  public final MooText tvSchool;

  @NonNull
  public final MooText tvSchoolValue;

  @NonNull
  public final MooText tvSubtotal;

  @NonNull
  public final MooText tvSubtotalTitle;

  @NonNull
  public final MooText tvSuccessTitle;

  @NonNull
  public final MooText tvTotal;

  @NonNull
  public final MooText tvTotalTitle;

  @NonNull
  public final MooText tvTransactionId;

  @NonNull
  public final MooText tvTransactionIdValue;

  /**
   * The fields follow the ids' sort order, which is also the lookup order in bind and the
   * constructor's parameter order. For example, guide_end comes before guide_start, and both come
   * before guideline, because '_' sorts before 'l'.
   */
  @NonNull
  public final MooText tvWayToPayTitle;

  /**
   * Private, so bind is the only way to obtain an instance. Most parameters share the type
   * MooText, so swapping two adjacent arguments at the call in bind still compiles but silently
   * attaches the wrong views to those fields.
   */
  private FragmentSuccessScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvTotalPay, @NonNull ConstraintLayout dateTimeHolder,
      @NonNull CardView detailsBox, @NonNull MooImage fbDownload,
      @NonNull ConstraintLayout folioEffectedByHolder, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull MooImage ivSuccess, @NonNull RecyclerView rvConceptList,
      @NonNull MooShape seperator1, @NonNull MooShape seperator2, @NonNull MooShape seperator3,
      @NonNull MooShape seperator4, @NonNull MooShape seperator5, @NonNull MooShape seperator6,
      @NonNull MooShape seperator7, @NonNull MooShape seperatorBottom,
      @NonNull MooText ttvAmountValue, @NonNull MooText tvAccountNo,
      @NonNull MooText tvAccountNoValue, @NonNull MooText tvAmount, @NonNull MooText tvCampus,
      @NonNull MooText tvCampusValue, @NonNull MooText tvCareer, @NonNull MooText tvCareerValue,
      @NonNull MooText tvConceptTitle, @NonNull MooText tvDate, @NonNull MooText tvDateValue,
      @NonNull MooText tvHour, @NonNull MooText tvHourValue, @NonNull MooText tvIva,
      @NonNull MooText tvIvaTitle, @NonNull MooText tvMadeByName, @NonNull MooText tvMadeByNameValue,
      @NonNull MooText tvNoteTitle, @NonNull MooText tvNoticeTitle,
      @NonNull com.melralor.core.implementations.theme.MooText tvPay,
      @NonNull MooText tvPayOnline, @NonNull MooText tvPayOnlineTitle,
      @NonNull MooText tvPosBalance, @NonNull MooText tvPosBalanceTitle, @NonNull MooText tvSchool,
      @NonNull MooText tvSchoolValue, @NonNull MooText tvSubtotal,
      @NonNull MooText tvSubtotalTitle, @NonNull MooText tvSuccessTitle, @NonNull MooText tvTotal,
      @NonNull MooText tvTotalTitle, @NonNull MooText tvTransactionId,
      @NonNull MooText tvTransactionIdValue, @NonNull MooText tvWayToPayTitle) {
    // The fields are plain assignments with no copying or checking. The non-null guarantee rests
    // entirely on bind having tested each view before this call.
    this.rootView = rootView;
    this.cvTotalPay = cvTotalPay;
    this.dateTimeHolder = dateTimeHolder;
    this.detailsBox = detailsBox;
    this.fbDownload = fbDownload;
    this.folioEffectedByHolder = folioEffectedByHolder;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivSuccess = ivSuccess;
    this.rvConceptList = rvConceptList;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.seperator4 = seperator4;
    this.seperator5 = seperator5;
    this.seperator6 = seperator6;
    this.seperator7 = seperator7;
    this.seperatorBottom = seperatorBottom;
    this.ttvAmountValue = ttvAmountValue;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountNoValue = tvAccountNoValue;
    this.tvAmount = tvAmount;
    this.tvCampus = tvCampus;
    this.tvCampusValue = tvCampusValue;
    this.tvCareer = tvCareer;
    this.tvCareerValue = tvCareerValue;
    this.tvConceptTitle = tvConceptTitle;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvHour = tvHour;
    this.tvHourValue = tvHourValue;
    this.tvIva = tvIva;
    this.tvIvaTitle = tvIvaTitle;
    this.tvMadeByName = tvMadeByName;
    this.tvMadeByNameValue = tvMadeByNameValue;
    this.tvNoteTitle = tvNoteTitle;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvPay = tvPay;
    this.tvPayOnline = tvPayOnline;
    this.tvPayOnlineTitle = tvPayOnlineTitle;
    this.tvPosBalance = tvPosBalance;
    this.tvPosBalanceTitle = tvPosBalanceTitle;
    this.tvSchool = tvSchool;
    this.tvSchoolValue = tvSchoolValue;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalTitle = tvSubtotalTitle;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionIdValue = tvTransactionIdValue;
    this.tvWayToPayTitle = tvWayToPayTitle;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView. A caller can therefore return it
   * directly as a fragment's content view, or use scrolling methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * container. The returned root is detached, and the caller must add it to a hierarchy or set it
   * as content.
   */
  @NonNull
  public static FragmentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, even when it is true. That way the
    // inflater still applies the parent's layout params but returns the inflated root itself
    // rather than the parent. The attach is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_success_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Passing null with true fails
      // here with a NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown while the
    // root is already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree holds all the required ids, for example a
   * fragment's view passed back after the fragment has created it. The lookups search beneath
   * rootView, so ids that appear only on rootView itself are not matched.
   */
  @NonNull
  public static FragmentSuccessScreenBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both tvDate and
      // tvHour were absent, the exception would name tvDate, because it is checked first and the
      // block is left at that point.
      id = R.id.cvTotalPay;
      CardView cvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalPay == null) {
        break missingId;
      }

      id = R.id.dateTimeHolder;
      ConstraintLayout dateTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeHolder == null) {
        break missingId;
      }

      id = R.id.detailsBox;
      CardView detailsBox = ViewBindings.findChildViewById(rootView, id);
      if (detailsBox == null) {
        break missingId;
      }

      id = R.id.fbDownload;
      MooImage fbDownload = ViewBindings.findChildViewById(rootView, id);
      if (fbDownload == null) {
        break missingId;
      }

      id = R.id.folioEffectedByHolder;
      ConstraintLayout folioEffectedByHolder = ViewBindings.findChildViewById(rootView, id);
      if (folioEffectedByHolder == null) {
        break missingId;
      }

      // The R.id constant keeps the layout's underscore spelling, guide_end, while the local
      // variable and field use the camel-case form guideEnd. The same mapping applies to
      // seperator_bottom and seperatorBottom.
      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      MooImage ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.rvConceptList;
      RecyclerView rvConceptList = ViewBindings.findChildViewById(rootView, id);
      if (rvConceptList == null) {
        break missingId;
      }

      id = R.id.seperator1;
      MooShape seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      MooShape seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator3;
      MooShape seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.seperator4;
      MooShape seperator4 = ViewBindings.findChildViewById(rootView, id);
      if (seperator4 == null) {
        break missingId;
      }

      id = R.id.seperator5;
      MooShape seperator5 = ViewBindings.findChildViewById(rootView, id);
      if (seperator5 == null) {
        break missingId;
      }

      id = R.id.seperator6;
      MooShape seperator6 = ViewBindings.findChildViewById(rootView, id);
      if (seperator6 == null) {
        break missingId;
      }

      id = R.id.seperator7;
      MooShape seperator7 = ViewBindings.findChildViewById(rootView, id);
      if (seperator7 == null) {
        break missingId;
      }

      id = R.id.seperator_bottom;
      MooShape seperatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (seperatorBottom == null) {
        break missingId;
      }

      // The assignment to a MooText local depends on the found view actually being a MooText. A
      // view of another class under this id would pass the null check and then fail with a
      // ClassCastException at this line, not with the missing-view error.
      id = R.id.ttvAmountValue;
      MooText ttvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (ttvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      MooText tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAccountNoValue;
      MooText tvAccountNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoValue == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MooText tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCampus;
      MooText tvCampus = ViewBindings.findChildViewById(rootView, id);
      if (tvCampus == null) {
        break missingId;
      }

      id = R.id.tvCampusValue;
      MooText tvCampusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCampusValue == null) {
        break missingId;
      }

      id = R.id.tvCareer;
      MooText tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tvCareerValue;
      MooText tvCareerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerValue == null) {
        break missingId;
      }

      id = R.id.tvConceptTitle;
      MooText tvConceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MooText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      MooText tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvHour;
      MooText tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourValue;
      MooText tvHourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHourValue == null) {
        break missingId;
      }

      id = R.id.tvIva;
      MooText tvIva = ViewBindings.findChildViewById(rootView, id);
      if (tvIva == null) {
        break missingId;
      }

      id = R.id.tvIvaTitle;
      MooText tvIvaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIvaTitle == null) {
        break missingId;
      }

      id = R.id.tvMadeByName;
      MooText tvMadeByName = ViewBindings.findChildViewById(rootView, id);
      if (tvMadeByName == null) {
        break missingId;
      }

      id = R.id.tvMadeByNameValue;
      MooText tvMadeByNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMadeByNameValue == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      MooText tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      MooText tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvPay;
      // tvPay is declared as the MooText from com.melralor.core.implementations.theme, unlike the
      // other MooText views. The layout must use that class for this id, or the assignment from
      // the generic lookup throws a ClassCastException.
      com.melralor.core.implementations.theme.MooText tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayOnline;
      MooText tvPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOnline == null) {
        break missingId;
      }

      id = R.id.tvPayOnlineTitle;
      MooText tvPayOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOnlineTitle == null) {
        break missingId;
      }

      id = R.id.tvPosBalance;
      MooText tvPosBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPosBalance == null) {
        break missingId;
      }

      id = R.id.tvPosBalanceTitle;
      MooText tvPosBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPosBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      MooText tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvSchoolValue;
      MooText tvSchoolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolValue == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      MooText tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvSubtotalTitle;
      MooText tvSubtotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      MooText tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      MooText tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      MooText tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      MooText tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTransactionIdValue;
      MooText tvTransactionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionIdValue == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all of the ids listed above were
      // found beneath rootView.
      id = R.id.tvWayToPayTitle;
      MooText tvWayToPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWayToPayTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every child lookup has succeeded. A root
      // of the wrong type therefore produces a ClassCastException here rather than the
      // missing-view NullPointerException. The argument order must mirror the constructor's
      // parameter list exactly.
      return new FragmentSuccessScreenBinding((NestedScrollView) rootView, cvTotalPay, dateTimeHolder,
          detailsBox, fbDownload, folioEffectedByHolder, guideEnd, guideStart, guideline, guideline2,
          ivSuccess, rvConceptList, seperator1, seperator2, seperator3, seperator4, seperator5,
          seperator6, seperator7, seperatorBottom, ttvAmountValue, tvAccountNo, tvAccountNoValue,
          tvAmount, tvCampus, tvCampusValue, tvCareer, tvCareerValue, tvConceptTitle, tvDate,
          tvDateValue, tvHour, tvHourValue, tvIva, tvIvaTitle, tvMadeByName, tvMadeByNameValue,
          tvNoteTitle, tvNoticeTitle, tvPay, tvPayOnline, tvPayOnlineTitle, tvPosBalance,
          tvPosBalanceTitle, tvSchool, tvSchoolValue, tvSubtotal, tvSubtotalTitle, tvSuccessTitle,
          tvTotal, tvTotalTitle, tvTransactionId, tvTransactionIdValue, tvWayToPayTitle);
    }
    // Turns the numeric id into its full resource name, for example a string ending in id/tvTotal.
    // Every value id can hold here is one of the R.id constants assigned above, so the name lookup
    // always has a defined resource to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it passes through both inflate overloads and bind to
    // their callers without being declared. If tvTotal were missing, the message would read
    // "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
