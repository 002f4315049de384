/*
 * Declares typed handles for the myaccount_popup_bottom_row_item layout: a ConstraintLayout root,
 * a divider shape, a name text, and two images named userIcon and itemSelectedImage. The inflate
 * and bind factories pass that layout id to ViewDataBinding, which builds the concrete subclass.
 * That subclass then fills these final fields through the protected constructor. Each overload
 * lacking a component supplies DataBindingUtil.getDefaultComponent() and delegates to the overload
 * that takes one.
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

public abstract class MyaccountPopupBottomRowItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraint;
    @NonNull
    public final com.melralor.core.implementations.theme.MooShape divider;
    @NonNull
    public final com.melralor.core.implementations.theme.MooText itemNameText;
    @NonNull
    public final com.melralor.core.implementations.theme.MooImage itemSelectedImage;
    @NonNull
    public final com.melralor.core.implementations.theme.MooImage userIcon;

    /**
     * itemSelectedImage and userIcon are both MooImage. Their order here must match the subclass
     * call, or the two images would be swapped without a compile error.
     */
    protected MyaccountPopupBottomRowItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout constraint
            , com.melralor.core.implementations.theme.MooShape divider
            , com.melralor.core.implementations.theme.MooText itemNameText
            , com.melralor.core.implementations.theme.MooImage itemSelectedImage
            , com.melralor.core.implementations.theme.MooImage userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = constraint;
        this.divider = divider;
        this.itemNameText = itemNameText;
        this.itemSelectedImage = itemSelectedImage;
        this.userIcon = userIcon;
    }

    /**
     * With attachToRoot true, the inflated row is added to root. With false, root only supplies
     * layout params and may be null.
     */
    @NonNull
    public static MyaccountPopupBottomRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyaccountPopupBottomRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyaccountPopupBottomRowItemBinding>inflateInternal(inflater, R.layout.myaccount_popup_bottom_row_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row's XML layout params are not applied until it is added to
     * a container.
     */
    @NonNull
    public static MyaccountPopupBottomRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyaccountPopupBottomRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyaccountPopupBottomRowItemBinding>inflateInternal(inflater, R.layout.myaccount_popup_bottom_row_item, null, false, component);
    }

    /**
     * Expects a view inflated from myaccount_popup_bottom_row_item, and the result is cast to this
     * type.
     */
    public static MyaccountPopupBottomRowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyaccountPopupBottomRowItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyaccountPopupBottomRowItemBinding) bind(component, view, R.layout.myaccount_popup_bottom_row_item);
    }
}
