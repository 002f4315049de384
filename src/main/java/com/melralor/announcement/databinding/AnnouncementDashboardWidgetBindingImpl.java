/*
 * Resolves the dashboard widget's views into AnnouncementDashboardWidgetBinding and keeps a dirty
 * flag that executeBindings clears without setting view values. The constructor maps the tree,
 * passes the typed views up and keeps the root CardView privately. It then clears the root's tag,
 * registers this binding on the root and calls invalidateAll to request the first rebind.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melralor.announcement.R;

public class AnnouncementDashboardWidgetBindingImpl extends AnnouncementDashboardWidgetBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots for mapBindings run from constraint at 1 to description at 8. Slot 0 holds the root,
    // which is why 9 is passed as the count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraint, 1);
    sViewsWithIds.put(R.id.main_image, 2);
    sViewsWithIds.put(R.id.category_group, 3);
    sViewsWithIds.put(R.id.category_color, 4);
    sViewsWithIds.put(R.id.category, 5);
    sViewsWithIds.put(R.id.published_date_time, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.description, 8);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public AnnouncementDashboardWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AnnouncementDashboardWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's name order, and each cast picks its slot from the
    // table. For example, category is bindings[5], description bindings[8], publishedDateTime
    // bindings[6] and title bindings[7].
    super(bindingComponent, root, 0
        , (com.melralor.core.ui.components.widget.MooText) bindings[5]
        , (com.melralor.core.ui.components.widget.MooShape) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.melralor.core.ui.components.widget.MooText) bindings[8]
        , (com.melralor.core.ui.components.widget.MooImage) bindings[2]
        , (com.melralor.core.ui.components.widget.MooText) bindings[6]
        , (com.melralor.core.ui.components.widget.MooText) bindings[7]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // The root's plain tag is cleared first, and setRootTag then links this binding to the root so
    // the binding can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from the moment invalidateAll sets the flag until executeBindings has cleared
    // it.
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
