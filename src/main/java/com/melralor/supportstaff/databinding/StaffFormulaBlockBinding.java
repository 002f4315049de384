/*
 * Gives typed access to the staff_formula_block layout, a LinearLayout root with a label text and
 * a formula text. The inflate overloads inflate the layout and delegate to bind, which finds
 * formula_label and then formula_text by id, throws on the first one absent, and casts the root to
 * LinearLayout last.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

/**
 * View binding for {@code staff_formula_block.xml}.
 */
public final class StaffFormulaBlockBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind received, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final MooText formulaLabel;
    public final MooText formulaText;

    private StaffFormulaBlockBinding(
            @NonNull LinearLayout rootView,
            @NonNull MooText formulaLabel,
            @NonNull MooText formulaText
    ) {
        this.rootView = rootView;
        this.formulaLabel = formulaLabel;
        this.formulaText = formulaText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffFormulaBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffFormulaBlockBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches; when attachToParent is true, the following addView needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.staff_formula_block, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any tree holding both ids; a root that is not a LinearLayout fails with
     * ClassCastException only after both lookups succeed.
     */
    @NonNull
    public static StaffFormulaBlockBinding bind(@NonNull View rootView) {
        // id is reused so the thrown message names the missing resource; if formula_label is
        // absent, formula_text is never looked up.
        int id = R.id.formula_label;
        MooText formulaLabel = ViewBindings.findChildViewById(rootView, id);
        if (formulaLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.formula_text;
        MooText formulaText = ViewBindings.findChildViewById(rootView, id);
        if (formulaText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Both children are already known to be non-null here, so the cast of the root is the only
        // remaining way for this step to fail.
        return new StaffFormulaBlockBinding(
                (LinearLayout) rootView,
                formulaLabel,
                formulaText
        );
    }
}
