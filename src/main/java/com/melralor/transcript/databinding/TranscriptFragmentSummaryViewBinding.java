/*
 * Binds the transcript summary screen layout to typed fields. The root is a SwipeRefreshLayout,
 * and the fields cover a header title, a RecyclerView, a request row (a clickable LinearLayout
 * with a text and an icon), a constraint Group and a ListStateLayout. Both inflate overloads
 * funnel into bind, which resolves each child by id and then calls the private constructor. The
 * root is exposed twice, through getRoot and through the swipeRefreshLayout field, and both hold
 * the same object.
 */
package com.melralor.transcript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.transcript.R;

public final class TranscriptFragmentSummaryViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final MooText headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooText request;

  @NonNull
  public final LinearLayout requestClick;

  @NonNull
  public final MooImage requestIcon;

  /**
   * Holds the same object as rootView. bind fills it from the root itself rather than from an id
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ListStateLayout transcriptSummaryListState;

  private TranscriptFragmentSummaryViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Group group, @NonNull MooText headerTitle, @NonNull RecyclerView recyclerView,
      @NonNull MooText request, @NonNull LinearLayout requestClick, @NonNull MooImage requestIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ListStateLayout transcriptSummaryListState) {
    this.rootView = rootView;
    this.group = group;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.request = request;
    this.requestClick = requestClick;
    this.requestIcon = requestIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transcriptSummaryListState = transcriptSummaryListState;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptFragmentSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptFragmentSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the SwipeRefreshLayout root itself, which bind
    // must cast. Any attaching is done separately just below.
    View root = inflater.inflate(R.layout.transcript_fragment_summary_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptFragmentSummaryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing child. The lookup order is group, header_title, recycler_view, request,
    // request_click, request_icon, transcript_summary_list_state. If both recycler_view and
    // request are missing, only recycler_view is reported, because the search stops at the first
    // failure.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.header_title;
      MooText headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.request;
      MooText request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      id = R.id.request_click;
      LinearLayout requestClick = ViewBindings.findChildViewById(rootView, id);
      if (requestClick == null) {
        break missingId;
      }

      id = R.id.request_icon;
      MooImage requestIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestIcon == null) {
        break missingId;
      }

      // No id is assigned here because the root is used directly. A root of another type throws
      // ClassCastException at this cast, before transcript_summary_list_state is ever looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.transcript_summary_list_state;
      ListStateLayout transcriptSummaryListState = ViewBindings.findChildViewById(rootView, id);
      if (transcriptSummaryListState == null) {
        break missingId;
      }

      return new TranscriptFragmentSummaryViewBinding((SwipeRefreshLayout) rootView, group,
          headerTitle, recyclerView, request, requestClick, requestIcon, swipeRefreshLayout,
          transcriptSummaryListState);
    }
    // Converts the last attempted id into its "package:id/name" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
