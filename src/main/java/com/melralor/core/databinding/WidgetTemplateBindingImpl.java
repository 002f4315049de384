/*
 * Concrete binding for widget_template that gathers eight views with mapBindings, passes them to
 * WidgetTemplateBinding, and wraps slot 7, a ViewStub, in a ViewStubProxy linked back to this
 * binding. State is one dirty-flag long that starts with all bits set, is set to 0x1 by
 * invalidateAll and is cleared by executeBindings, and hasPendingBindings reports whether it is
 * nonzero. Beyond clearing the flag, executeBindings runs pending bindings on the stub's layout
 * once that layout has a binding.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.melralor.core.R;

public class WidgetTemplateBindingImpl extends WidgetTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No id maps to slot 0 because it holds the root, read below as templateContainer; the
        // seven ids fill slots 1 to 7, giving the array length of 8.
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.widget_title, 2);
        sViewsWithIds.put(R.id.error, 3);
        sViewsWithIds.put(R.id.maintenance, 4);
        sViewsWithIds.put(R.id.options_label, 5);
        sViewsWithIds.put(R.id.widget_state_layout, 6);
        sViewsWithIds.put(R.id.widget_container, 7);
    }

    public WidgetTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooShape) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[4]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , new ViewStubProxy((android.view.ViewStub) bindings[7])
            , (com.melralor.core.ui.components.WidgetStateLayout) bindings[6]
            , (com.melralor.core.ui.components.widget.MooText) bindings[2]
            );
        this.templateContainer.setTag(null);
        // Links the stub proxy to this binding so that a layout later inflated from the stub is
        // associated with this binding.
        this.widgetContainer.setContainingBinding(this);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated with a binding, so the nested
        // bindings run only after that.
        if (widgetContainer.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(widgetContainer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
