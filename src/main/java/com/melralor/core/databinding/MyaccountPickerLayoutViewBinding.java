/*
 * Exposes typed handles to the views of myaccount_picker_layout_view: a root LinearLayout, a card
 * view, a RelativeLayout header, a cancel button, a ListStateLayout and a RecyclerView. The static
 * inflate and bind methods route through ViewDataBinding with that layout id, so the library
 * builds the concrete subclass. That subclass fills these final fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the overload that takes one.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public abstract class MyaccountPickerLayoutViewBinding extends ViewDataBinding {
    @NonNull
    public final com.melralor.core.implementations.theme.MooButton cancel;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.melralor.core.ui.components.ListStateLayout listState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout rolesPickerContainer;
    @NonNull
    public final android.widget.RelativeLayout rolesPickerHeaderLayout;

    /**
     * Arguments arrive in field-name order, and the concrete subclass must keep this order when it
     * passes views out of its mapped array. The types differ, so a swap would fail at compile time
     * rather than bind the wrong view.
     */
    protected MyaccountPickerLayoutViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.melralor.core.implementations.theme.MooButton cancel
            , androidx.cardview.widget.CardView cardView
            , com.melralor.core.ui.components.ListStateLayout listState
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.LinearLayout rolesPickerContainer
            , android.widget.RelativeLayout rolesPickerHeaderLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.cardView = cardView;
        this.listState = listState;
        this.recyclerView = recyclerView;
        this.rolesPickerContainer = rolesPickerContainer;
        this.rolesPickerHeaderLayout = rolesPickerHeaderLayout;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout params and may be null.
     */
    @NonNull
    public static MyaccountPickerLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyaccountPickerLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyaccountPickerLayoutViewBinding>inflateInternal(inflater, R.layout.myaccount_picker_layout_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's XML layout params are applied only once the caller
     * adds the view to a container.
     */
    @NonNull
    public static MyaccountPickerLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyaccountPickerLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyaccountPickerLayoutViewBinding>inflateInternal(inflater, R.layout.myaccount_picker_layout_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from myaccount_picker_layout_view, and the result is cast to
     * this type.
     */
    public static MyaccountPickerLayoutViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyaccountPickerLayoutViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyaccountPickerLayoutViewBinding) bind(component, view, R.layout.myaccount_picker_layout_view);
    }
}
