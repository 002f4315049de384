/*
 * Gives typed access to the views of the publicdash_list_footer layout: a LinearLayout root
 * holding a MooImage and a MooText. The inflate overloads build the view tree from that layout and
 * pass it to bind, and bind can also be called on a tree that is already inflated. bind looks up
 * each required child by id and throws on the first one it cannot find, so any instance it returns
 * holds non-null views.
 */
package com.melralor.publicdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.publicdashboard.R;

/**
 * This class is automatically generated, do not change it manually.
 */
public final class PublicdashListFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MooImage footerLogo;

    @NonNull
    public final MooText footerText;

    /**
     * Refers to the same object as rootView, because bind fills both from one cast of the root.
     */
    @NonNull
    public final LinearLayout linearLayout3;

    private PublicdashListFooterBinding(
            @NonNull LinearLayout rootView,
            @NonNull MooImage footerLogo,
            @NonNull MooText footerText,
            @NonNull LinearLayout linearLayout3
    ) {
        this.rootView = rootView;
        this.footerLogo = footerLogo;
        this.footerText = footerText;
        this.linearLayout3 = linearLayout3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicdashListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicdashListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout parameters from that container,
        // while false keeps it detached; attaching happens through addView only when asked, before
        // bind runs.
        View root = inflater.inflate(R.layout.publicdash_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicdashListFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id keeps the last id tried, so leaving this block by break makes it name the missing
        // view. For example, if footer_logo is found but footer_text is not, the message reports
        // footer_text.
        missingId: {
            id = R.id.footer_logo;
            MooImage footerLogo = ViewBindings.findChildViewById(rootView, id);
            if (footerLogo == null) {
                break missingId;
            }

            id = R.id.footer_text;
            MooText footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root itself is this view, so it is cast rather than looked up; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout linearLayout3 = (LinearLayout) rootView;

            return new PublicdashListFooterBinding((LinearLayout) rootView, footerLogo, footerText,
                    linearLayout3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
