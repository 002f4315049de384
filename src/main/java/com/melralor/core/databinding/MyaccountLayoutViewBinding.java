/*
 * Holds typed references to the views of myaccount_layout_view: a root LinearLayout, a card view,
 * a header layout with a title, two shapes named separator and placeholder, and a RecyclerView.
 * The inflate and bind factories pass that layout id to ViewDataBinding.inflateInternal or bind.
 * The library then builds the concrete subclass, which calls the protected constructor with the
 * views it found. Each overload without a component fills in DataBindingUtil.getDefaultComponent()
 * and delegates to the overload that takes one.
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

public abstract class MyaccountLayoutViewBinding extends ViewDataBinding {
    @NonNull
    public final com.melralor.core.implementations.theme.MooShape placeholder;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.cardview.widget.CardView roleCardView;
    @NonNull
    public final android.widget.LinearLayout roleContainer;
    @NonNull
    public final android.widget.LinearLayout roleHeaderLayout;
    @NonNull
    public final com.melralor.core.implementations.theme.MooShape separator;
    @NonNull
    public final com.melralor.core.implementations.theme.MooText title;

    /**
     * Views arrive in field-name order, not layout order, and a subclass must pass them in exactly
     * this sequence. placeholder and separator are both MooShape, so swapping them would still
     * compile but bind the wrong views.
     */
    protected MyaccountLayoutViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.melralor.core.implementations.theme.MooShape placeholder
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.cardview.widget.CardView roleCardView
            , android.widget.LinearLayout roleContainer
            , android.widget.LinearLayout roleHeaderLayout
            , com.melralor.core.implementations.theme.MooShape separator
            , com.melralor.core.implementations.theme.MooText title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.roleCardView = roleCardView;
        this.roleContainer = roleContainer;
        this.roleHeaderLayout = roleHeaderLayout;
        this.separator = separator;
        this.title = title;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout params and may be null.
     */
    @NonNull
    public static MyaccountLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyaccountLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyaccountLayoutViewBinding>inflateInternal(inflater, R.layout.myaccount_layout_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root's XML layout params take effect only
     * once the caller adds the view somewhere.
     */
    @NonNull
    public static MyaccountLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyaccountLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyaccountLayoutViewBinding>inflateInternal(inflater, R.layout.myaccount_layout_view, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from myaccount_layout_view. The result is cast to
     * this type, so the view must come from that layout.
     */
    public static MyaccountLayoutViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyaccountLayoutViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyaccountLayoutViewBinding) bind(component, view, R.layout.myaccount_layout_view);
    }
}
