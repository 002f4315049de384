/*
 * Exposes the views of the subject_picker_layout_view layout as final fields and provides static
 * factories to inflate it or bind an existing tree. The fields cover a card with a header (title,
 * separator, cancel button), a state layout wrapped around a RecyclerView, a web view, a text
 * label and a send control. The non-deprecated factories add DataBindingUtil's default component
 * and forward. The deprecated ones pass R.layout.subject_picker_layout_view to ViewDataBinding,
 * which builds SubjectPickerLayoutViewBindingImpl and lets it resolve the fields.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooButton;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.core.ui.components.ListStateLayout;

public abstract class SubjectPickerLayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final MooButton cancel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ListStateLayout listState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooText sendButton;

  @NonNull
  public final MooShape separator;

  /**
   * The layout's root view. SubjectPickerLayoutViewBindingImpl assigns it from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final LinearLayout subjectPickerContainer;

  @NonNull
  public final RelativeLayout subjectPickerHeaderLayout;

  @NonNull
  public final MooText textLabel;

  @NonNull
  public final MooWebView textWebview;

  @NonNull
  public final MooText title;

  /**
   * Stores eleven views resolved by the subclass. The argument order must match the order in which
   * SubjectPickerLayoutViewBindingImpl casts its array slots, or the fields would receive the
   * wrong views.
   */
  protected SubjectPickerLayoutViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooButton cancel, CardView cardView, ListStateLayout listState,
      RecyclerView recyclerView, MooText sendButton, MooShape separator,
      LinearLayout subjectPickerContainer, RelativeLayout subjectPickerHeaderLayout,
      MooText textLabel, MooWebView textWebview, MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cardView = cardView;
    this.listState = listState;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.separator = separator;
    this.subjectPickerContainer = subjectPickerContainer;
    this.subjectPickerHeaderLayout = subjectPickerHeaderLayout;
    this.textLabel = textLabel;
    this.textWebview = textWebview;
    this.title = title;
  }

  @NonNull
  public static SubjectPickerLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is true, the inflated picker becomes a
    // child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectPickerLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the picker layout and returns its binding typed as this abstract class.
    return ViewDataBinding.<SubjectPickerLayoutViewBinding>inflateInternal(inflater, R.layout.subject_picker_layout_view, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectPickerLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectPickerLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root LinearLayout keeps only its own layout params until the caller adds
    // it somewhere.
    return ViewDataBinding.<SubjectPickerLayoutViewBinding>inflateInternal(inflater, R.layout.subject_picker_layout_view, null, false, component);
  }

  public static SubjectPickerLayoutViewBinding bind(@NonNull View view) {
    // Binds with the default component. The view must already be the root of an inflated picker
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectPickerLayoutViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind selects the binding class from the layout id, so the cast fails unless view came from
    // subject_picker_layout_view.
    return (SubjectPickerLayoutViewBinding)bind(component, view, R.layout.subject_picker_layout_view);
  }
}
