/*
 * View binding for the academicalarm_fragment_detail layout, whose root is a NestedScrollView. The
 * inflate overloads build the view tree unattached and pass it to bind. bind finds each of the 26
 * required children by id in a fixed order and throws, naming the first one that is absent. On
 * success it stores them all in public final fields of a new instance, and callers reach the
 * widgets through these fields and getRoot.
 */
package com.melralor.academicalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.academicalarm.R;
import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

@SuppressWarnings("unchecked")
public final class AcademicalarmFragmentDetailBinding implements ViewBinding {
  /**
   * Holds the layout's root, cast from the inflated view in bind; getRoot returns it so callers
   * can place the whole tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names copy the view ids verbatim, so this one keeps the capitalised SeekBarId of
   * R.id.SeekBarId.
   */
  @NonNull
  public final SeekBar SeekBarId;

  @NonNull
  public final MooText alarmRiskDisplay;

  @NonNull
  public final MooText btnSubmit;

  @NonNull
  public final MooImage campusIcon;

  @NonNull
  public final MooText campusTxt;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText commentEdtLabel;

  @NonNull
  public final LinearLayoutCompat commentHolder;

  @NonNull
  public final MooText commentLabel;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooImage emailIcon;

  @NonNull
  public final MooText emailTxt;

  /**
   * Guideline is a ConstraintLayout helper, held here only because bind requires its id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooImage mobileIcon;

  @NonNull
  public final MooText mobileTxt;

  /**
   * noteEdt is typed as MooEditTextView from the core theme package, unlike the other Moo widgets,
   * which come from ui.components.widget.
   */
  @NonNull
  public final MooEditTextView noteEdt;

  /**
   * rvComment and rvItemList are two separate RecyclerViews. This class sets no adapter or layout
   * manager on either of them.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final MooShape seperator;

  /**
   * Three MooShape views sit under the distinct ids statusColor1 to statusColor3, and bind looks
   * them up in that order.
   */
  @NonNull
  public final MooShape statusColor1;

  @NonNull
  public final MooShape statusColor2;

  @NonNull
  public final MooShape statusColor3;

  @NonNull
  public final ConstraintLayout userDetailLayout;

  @NonNull
  public final MooImage userIdIcon;

  @NonNull
  public final MooText userIdTxt;

  @NonNull
  public final MooText usernameTxt;

  /**
   * The constructor is private and reached only from bind after every lookup has succeeded, so no
   * field is ever null.
   */
  private AcademicalarmFragmentDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull SeekBar SeekBarId, @NonNull MooText alarmRiskDisplay, @NonNull MooText btnSubmit,
      @NonNull MooImage campusIcon, @NonNull MooText campusTxt, @NonNull CardView cardView,
      @NonNull MooText commentEdtLabel, @NonNull LinearLayoutCompat commentHolder,
      @NonNull MooText commentLabel, @NonNull ConstraintLayout constraint,
      @NonNull MooImage emailIcon, @NonNull MooText emailTxt, @NonNull Guideline guideline,
      @NonNull MooImage mobileIcon, @NonNull MooText mobileTxt, @NonNull MooEditTextView noteEdt,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvItemList, @NonNull MooShape seperator,
      @NonNull MooShape statusColor1, @NonNull MooShape statusColor2, @NonNull MooShape statusColor3,
      @NonNull ConstraintLayout userDetailLayout, @NonNull MooImage userIdIcon,
      @NonNull MooText userIdTxt, @NonNull MooText usernameTxt) {
    this.rootView = rootView;
    this.SeekBarId = SeekBarId;
    this.alarmRiskDisplay = alarmRiskDisplay;
    this.btnSubmit = btnSubmit;
    this.campusIcon = campusIcon;
    this.campusTxt = campusTxt;
    this.cardView = cardView;
    this.commentEdtLabel = commentEdtLabel;
    this.commentHolder = commentHolder;
    this.commentLabel = commentLabel;
    this.constraint = constraint;
    this.emailIcon = emailIcon;
    this.emailTxt = emailTxt;
    this.guideline = guideline;
    this.mobileIcon = mobileIcon;
    this.mobileTxt = mobileTxt;
    this.noteEdt = noteEdt;
    this.rvComment = rvComment;
    this.rvItemList = rvItemList;
    this.seperator = seperator;
    this.statusColor1 = statusColor1;
    this.statusColor2 = statusColor2;
    this.statusColor3 = statusColor3;
    this.userDetailLayout = userDetailLayout;
    this.userIdIcon = userIdIcon;
    this.userIdTxt = userIdTxt;
    this.usernameTxt = usernameTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicalarmFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the tree is built unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicalarmFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the NestedScrollView root itself, which bind
    // casts; attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.academicalarm_fragment_detail, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation. parent must be non-null whenever attachToParent is true,
      // or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicalarmFragmentDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. So if both SeekBarId and usernameTxt are absent, the exception
      // names SeekBarId and no later view is searched.
      id = R.id.SeekBarId;
      SeekBar SeekBarId = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarId == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById returns null when no view beneath rootView has the id, and
      // that null is the only trigger for breaking out.
      id = R.id.alarmRiskDisplay;
      MooText alarmRiskDisplay = ViewBindings.findChildViewById(rootView, id);
      if (alarmRiskDisplay == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MooText btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.campusIcon;
      MooImage campusIcon = ViewBindings.findChildViewById(rootView, id);
      if (campusIcon == null) {
        break missingId;
      }

      id = R.id.campusTxt;
      MooText campusTxt = ViewBindings.findChildViewById(rootView, id);
      if (campusTxt == null) {
        break missingId;
      }

      // CardView here is the androidx cardview class, so the view under this id must be that
      // class.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commentEdtLabel;
      MooText commentEdtLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentEdtLabel == null) {
        break missingId;
      }

      // commentHolder is a LinearLayoutCompat. Like every other view here it only has to exist;
      // its children aren't bound.
      id = R.id.commentHolder;
      LinearLayoutCompat commentHolder = ViewBindings.findChildViewById(rootView, id);
      if (commentHolder == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      MooText commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      // Two ConstraintLayouts are required: constraint here and userDetailLayout later, each under
      // its own id.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      MooImage emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailTxt;
      MooText emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mobileIcon;
      MooImage mobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
        break missingId;
      }

      id = R.id.mobileTxt;
      MooText mobileTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileTxt == null) {
        break missingId;
      }

      // The lookup is generic, so the assignment to MooEditTextView casts the found view. A view
      // of another class under this id throws ClassCastException rather than breaking out.
      id = R.id.noteEdt;
      MooEditTextView noteEdt = ViewBindings.findChildViewById(rootView, id);
      if (noteEdt == null) {
        break missingId;
      }

      // rvComment is looked up before rvItemList. The two ids are separate, so one RecyclerView
      // can't satisfy both.
      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvItemList;
      RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      // Uses the same R.id.seperator as the comment row binding. Each binding searches only
      // beneath its own root, so the two never mix.
      id = R.id.seperator;
      MooShape seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.statusColor1;
      MooShape statusColor1 = ViewBindings.findChildViewById(rootView, id);
      if (statusColor1 == null) {
        break missingId;
      }

      id = R.id.statusColor2;
      MooShape statusColor2 = ViewBindings.findChildViewById(rootView, id);
      if (statusColor2 == null) {
        break missingId;
      }

      id = R.id.statusColor3;
      MooShape statusColor3 = ViewBindings.findChildViewById(rootView, id);
      if (statusColor3 == null) {
        break missingId;
      }

      id = R.id.userDetailLayout;
      ConstraintLayout userDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailLayout == null) {
        break missingId;
      }

      id = R.id.userIdIcon;
      MooImage userIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIdIcon == null) {
        break missingId;
      }

      id = R.id.userIdTxt;
      MooText userIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (userIdTxt == null) {
        break missingId;
      }

      // usernameTxt is the last lookup, so its absence is reported only when all 25 earlier views
      // exist.
      id = R.id.usernameTxt;
      MooText usernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxt == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. The root cast throws ClassCastException if
      // the layout's root isn't a NestedScrollView.
      return new AcademicalarmFragmentDetailBinding((NestedScrollView) rootView, SeekBarId,
          alarmRiskDisplay, btnSubmit, campusIcon, campusTxt, cardView, commentEdtLabel,
          commentHolder, commentLabel, constraint, emailIcon, emailTxt, guideline, mobileIcon,
          mobileTxt, noteEdt, rvComment, rvItemList, seperator, statusColor1, statusColor2,
          statusColor3, userDetailLayout, userIdIcon, userIdTxt, usernameTxt);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // package:type/entry name. getResourceName throws if the resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
