/*
 * View binding for the event_attachment_block layout, whose ConstraintLayout root holds a Group, a
 * RecyclerView and a MooText. inflate creates the tree and passes it to bind, which resolves the
 * three children by id in turn and stops at the first one absent, throwing NullPointerException
 * with its name.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.event.R;

public final class EventAttachmentBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group attachmentGroup;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final MooText attachmentTitle;

  private EventAttachmentBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group attachmentGroup, @NonNull RecyclerView attachmentList,
      @NonNull MooText attachmentTitle) {
    this.rootView = rootView;
    this.attachmentGroup = attachmentGroup;
    this.attachmentList = attachmentList;
    this.attachmentTitle = attachmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventAttachmentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.event_attachment_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventAttachmentBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out with id still naming that view, which the code after the block
    // uses for the message.
    missingId: {
      id = R.id.attachment_group;
      // The Group is resolved like any other child and is required, so a layout without
      // attachment_group fails binding.
      Group attachmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGroup == null) {
        break missingId;
      }

      id = R.id.attachment_list;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.attachment_title;
      MooText attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root is cast to ConstraintLayout
      // without a check.
      return new EventAttachmentBlockBinding((ConstraintLayout) rootView, attachmentGroup,
          attachmentList, attachmentTitle);
    }
    // getResourceName turns the failing numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
