/*
 * Builds the my-account fragment binding by mapping the inflated tree into an 18-slot array once
 * and passing the typed slots to the parent constructor. The layout declares no variables or
 * observed fields. Because of that, the single dirty bit is set by the constructor and
 * invalidateAll and is cleared by executeBindings without any view being touched.
 */
package com.melralor.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.myaccount.MyAccountLayout;
import com.melralor.settings.R;

public class SettingsMyaccountFragmentBindingImpl extends SettingsMyaccountFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is reserved for the root, so the seventeen ids occupy slots 1 to 17 and mapBindings is
   * asked for 18.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
    sViewsWithIds.put(R.id.scroll, 2);
    sViewsWithIds.put(R.id.user_image, 3);
    sViewsWithIds.put(R.id.user_name, 4);
    sViewsWithIds.put(R.id.user_type, 5);
    sViewsWithIds.put(R.id.user_email_container, 6);
    sViewsWithIds.put(R.id.email_parent, 7);
    sViewsWithIds.put(R.id.email_icon, 8);
    sViewsWithIds.put(R.id.email, 9);
    sViewsWithIds.put(R.id.log_out_all, 10);
    sViewsWithIds.put(R.id.header_text, 11);
    sViewsWithIds.put(R.id.nestedScrollView, 12);
    sViewsWithIds.put(R.id.list_state, 13);
    sViewsWithIds.put(R.id.recycler_view, 14);
    sViewsWithIds.put(R.id.bottom_constraintLayout, 15);
    sViewsWithIds.put(R.id.add_account_text, 16);
    sViewsWithIds.put(R.id.roles_picker_layout, 17);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Initialised with all bits set, so hasPendingBindings reports true from the start, before
   * invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1L;

  public SettingsMyaccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private SettingsMyaccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of the casts must match the parent constructor's parameter order. For example,
    // swipe_refresh_layout was given slot 1, so bindings[1] is passed thirteenth, as
    // swipeRefreshLayout, while bindings[0], the root, is kept separately below.
    super(bindingComponent, root, 0
        , (MooText) bindings[16]
        , (ConstraintLayout) bindings[15]
        , (MooText) bindings[9]
        , (MooImage) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (MooText) bindings[11]
        , (ListStateLayout) bindings[13]
        , (MooText) bindings[10]
        , (NestedScrollView) bindings[12]
        , (RecyclerView) bindings[14]
        , (MyAccountLayout) bindings[17]
        , (ScrollView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        , (CardView) bindings[6]
        , (MooImage) bindings[3]
        , (MooText) bindings[4]
        , (MooText) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Drops the root's layout tag after it has been read. setRootTag then stores this binding on
    // the root so a later lookup from the view returns it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is ever set, and it marks a full refresh. The lock keeps this write consistent
      // with reads in hasPendingBindings and the clear in executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions read the flags before they are cleared, so a rebind only resets the state
      // to idle.
      mDirtyFlags = 0;
    }
  }
}
