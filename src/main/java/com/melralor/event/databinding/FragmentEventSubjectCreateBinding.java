/*
 * Wraps the layout of an event-creation form in an object whose fields give typed, direct access
 * to each of its views. Callers then avoid repeated findViewById calls. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up twenty child views by id in a fixed
 * order and fails on the first one that is absent; the root FrameLayout itself fills both rootView
 * and frameContainer. Instances can be built only through these static methods, since the
 * constructor is private, and they hold nothing beyond the view references they were given.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooEditTextView;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.event.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the private constructor, so a binding always points at the view tree it was
 * bound to.
 */
public final class FragmentEventSubjectCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MooText createEvent;

  @NonNull
  public final MooEditTextView descriptionEdittext;

  @NonNull
  public final MooText descriptionTitle;

  @NonNull
  public final MooText descriptionValidation;

  @NonNull
  public final MooText endDateValidation;

  @NonNull
  public final MooText enddateEdittext;

  @NonNull
  public final MooShape enddateSeparator;

  @NonNull
  public final MooText enddateTitle;

  @NonNull
  public final MooEditTextView eventEdittext;

  @NonNull
  public final MooText eventTitle;

  @NonNull
  public final MooText eventTitleValidation;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final MooText startDateValidation;

  @NonNull
  public final MooText startdateEdittext;

  @NonNull
  public final MooShape startdateSeparator;

  @NonNull
  public final MooText startdateTitle;

  @NonNull
  public final SubjectPickerLayout subjectPickerComposeLayout;

  @NonNull
  public final MooShape titleSeparator;

  private FragmentEventSubjectCreateBinding(@NonNull FrameLayout rootView,
      @NonNull MooText createEvent, @NonNull MooEditTextView descriptionEdittext,
      @NonNull MooText descriptionTitle, @NonNull MooText descriptionValidation,
      @NonNull MooText endDateValidation, @NonNull MooText enddateEdittext,
      @NonNull MooShape enddateSeparator, @NonNull MooText enddateTitle,
      @NonNull MooEditTextView eventEdittext, @NonNull MooText eventTitle,
      @NonNull MooText eventTitleValidation, @NonNull FrameLayout frameContainer,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull MoreDetailLayout more,
      @NonNull MooText startDateValidation, @NonNull MooText startdateEdittext,
      @NonNull MooShape startdateSeparator, @NonNull MooText startdateTitle,
      @NonNull SubjectPickerLayout subjectPickerComposeLayout,
      @NonNull MooShape titleSeparator) {
    this.rootView = rootView;
    this.createEvent = createEvent;
    this.descriptionEdittext = descriptionEdittext;
    this.descriptionTitle = descriptionTitle;
    this.descriptionValidation = descriptionValidation;
    this.endDateValidation = endDateValidation;
    this.enddateEdittext = enddateEdittext;
    this.enddateSeparator = enddateSeparator;
    this.enddateTitle = enddateTitle;
    this.eventEdittext = eventEdittext;
    this.eventTitle = eventTitle;
    this.eventTitleValidation = eventTitleValidation;
    this.frameContainer = frameContainer;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.more = more;
    this.startDateValidation = startDateValidation;
    this.startdateEdittext = startdateEdittext;
    this.startdateSeparator = startdateSeparator;
    this.startdateTitle = startdateTitle;
    this.subjectPickerComposeLayout = subjectPickerComposeLayout;
    this.titleSeparator = titleSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: it passes a null parent and false, so the view comes back detached
   * and without layout parameters from any parent.
   */
  @NonNull
  public static FragmentEventSubjectCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the form and binds it. The caller must pass a non-null parent whenever attachToParent
   * is true, because otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentEventSubjectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent still supplies layout parameters for
    // the root, and inflate then returns the layout's own root rather than the parent, so the root
    // is what gets bound; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_event_subject_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that is already inflated. Each required view is fetched by
   * id, and the first one not found stops the search and becomes an exception naming its resource.
   * A layout missing several views therefore reports only the earliest one in the order below.
   */
  @NonNull
  public static FragmentEventSubjectCreateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // run in which every lookup succeeds reaches the return inside.
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.create_event;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when nothing matches or when the root is not a ViewGroup.
      MooText createEvent = ViewBindings.findChildViewById(rootView, id);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.description_edittext;
      MooEditTextView descriptionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdittext == null) {
        break missingId;
      }

      id = R.id.description_title;
      MooText descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.description_validation;
      MooText descriptionValidation = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValidation == null) {
        break missingId;
      }

      id = R.id.end_date_validation;
      MooText endDateValidation = ViewBindings.findChildViewById(rootView, id);
      if (endDateValidation == null) {
        break missingId;
      }

      id = R.id.enddate_edittext;
      MooText enddateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (enddateEdittext == null) {
        break missingId;
      }

      id = R.id.enddate_separator;
      MooShape enddateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (enddateSeparator == null) {
        break missingId;
      }

      id = R.id.enddate_title;
      MooText enddateTitle = ViewBindings.findChildViewById(rootView, id);
      if (enddateTitle == null) {
        break missingId;
      }

      id = R.id.event_edittext;
      MooEditTextView eventEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eventEdittext == null) {
        break missingId;
      }

      id = R.id.event_title;
      MooText eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_title_validation;
      MooText eventTitleValidation = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleValidation == null) {
        break missingId;
      }

      // The root itself serves as the frame container. This cast throws ClassCastException if the
      // root is not a FrameLayout, and it is reached only after the eleven lookups above have
      // succeeded.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.start_date_validation;
      MooText startDateValidation = ViewBindings.findChildViewById(rootView, id);
      if (startDateValidation == null) {
        break missingId;
      }

      id = R.id.startdate_edittext;
      MooText startdateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (startdateEdittext == null) {
        break missingId;
      }

      id = R.id.startdate_separator;
      MooShape startdateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (startdateSeparator == null) {
        break missingId;
      }

      id = R.id.startdate_title;
      MooText startdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startdateTitle == null) {
        break missingId;
      }

      id = R.id.subject_picker_compose_layout;
      SubjectPickerLayout subjectPickerComposeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectPickerComposeLayout == null) {
        break missingId;
      }

      id = R.id.title_separator;
      MooShape titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded; the root is cast again for the
      // private rootView field.
      return new FragmentEventSubjectCreateBinding((FrameLayout) rootView, createEvent,
          descriptionEdittext, descriptionTitle, descriptionValidation, endDateValidation,
          enddateEdittext, enddateSeparator, enddateTitle, eventEdittext, eventTitle,
          eventTitleValidation, frameContainer, guideline5, guideline6, more, startDateValidation,
          startdateEdittext, startdateSeparator, startdateTitle, subjectPickerComposeLayout,
          titleSeparator);
    }
    // Turns the failing id into its full resource name for the message. Example: if every view
    // through guideline6 is present but more is absent, id was last set to R.id.more, so the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
