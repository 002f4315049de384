/*
 * Declares typed view handles for the more_detail_dialog_view layout: a close image in its own
 * LinearLayout, a title text in a title box, and a RecyclerView list. The static inflate and bind
 * methods hand that layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills these fields through the protected constructor. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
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

public abstract class MoreDetailDialogViewBinding extends ViewDataBinding {
    @NonNull
    public final com.melralor.core.implementations.theme.MooImage close;
    @NonNull
    public final android.widget.LinearLayout closeLayout;
    @NonNull
    public final com.melralor.core.implementations.theme.MooText detailBoxTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewList;
    @NonNull
    public final android.widget.LinearLayout titleBox;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view fields are
     * final and set once here, so each one refers to the same view for the life of the binding.
     */
    protected MoreDetailDialogViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.melralor.core.implementations.theme.MooImage close
            , android.widget.LinearLayout closeLayout
            , com.melralor.core.implementations.theme.MooText detailBoxTitle
            , androidx.recyclerview.widget.RecyclerView recyclerViewList
            , android.widget.LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.closeLayout = closeLayout;
        this.detailBoxTitle = detailBoxTitle;
        this.recyclerViewList = recyclerViewList;
        this.titleBox = titleBox;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout params and may be null.
     */
    @NonNull
    public static MoreDetailDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreDetailDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MoreDetailDialogViewBinding>inflateInternal(inflater, R.layout.more_detail_dialog_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout params written on the root in XML are not applied
     * until the view is added to a parent.
     */
    @NonNull
    public static MoreDetailDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreDetailDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MoreDetailDialogViewBinding>inflateInternal(inflater, R.layout.more_detail_dialog_view, null, false, component);
    }

    /**
     * Expects a view already inflated from more_detail_dialog_view, because the layout id passed
     * on decides which binding is built and cast.
     */
    public static MoreDetailDialogViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoreDetailDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MoreDetailDialogViewBinding) bind(component, view, R.layout.more_detail_dialog_view);
    }
}
