/*
 * Binds the internal browser fragment layout. The constructor has mapBindings gather ten views
 * from the root, using sViewsWithIds to put each id-bearing view at a fixed index, and then casts
 * each index to its widget type for the superclass fields. The layout has no variables, so a
 * rebind clears the dirty flag and, once the view stub has inflated its own binding, runs that
 * nested binding. mDirtyFlags is the state that invalidateAll, hasPendingBindings and
 * executeBindings share, and each reads or writes it while synchronized on this.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class CoreInternalbrowserFragmentBindingImpl extends CoreInternalbrowserFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 9 come from this table, and the private constructor reads index 0 as the
        // container, so mapBindings below is asked for 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.viewstub, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nav_back, 5);
        sViewsWithIds.put(R.id.nav_forward, 6);
        sViewsWithIds.put(R.id.nav_refresh, 7);
        sViewsWithIds.put(R.id.nav_share, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }

    public CoreInternalbrowserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the private constructor runs, because the this(...) call
        // must come first and the superclass casts read from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CoreInternalbrowserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has a field to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[5]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[6]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[7]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[9]
            , (com.melralor.core.ui.components.widget.MooText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        // Clears the container's tag, which mapBindings read to place it, now that the view is
        // held in a field.
        this.container.setTag(null);
        // Makes this binding the parent of any binding the proxy creates when the stub inflates.
        this.viewstub.setContainingBinding(this);
        // Stores this binding on the root view so that a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable can add its own flag, and any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and its value dropped, because there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the work, so an invalidate that arrives during the work sets
        // it again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates, and until then there is no nested binding
        // to refresh.
        if (viewstub.getBinding() != null) {
            executeBindingsOn(viewstub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
