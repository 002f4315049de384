/*
 * Adapts a list of Value items for a spinner, showing each item's description in a MooText. The
 * closed spinner and its drop-down entries both go through createView, so they share one row
 * layout and the spinnerBgView style.
 */
package com.melralor.profile.template.editprofile.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooText
import com.melralor.profile.R
import com.melralor.profile.module.data.Value

class EditProfileSpinnerAdapter(ctx: Context, values: List<Value>, val theme: MooTheme) :
    ArrayAdapter<Value>(ctx, 0, values as MutableList<Value>) {
    override fun getView(position: Int, recycledView: View?, parent: ViewGroup): View {
        return this.createView(position, recycledView, parent)
    }

    override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup): View {
        return this.createView(position, recycledView, parent)
    }

    private fun createView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val value = getItem(position)
        // A recycled row is reused as is; a new row is inflated only when none is given, using
        // parent for layout params without attaching to it.
        val view = recycledView ?: LayoutInflater.from(context).inflate(R.layout.profile_edit_spinner_row, parent, false)
        val label = view.findViewById<View>(R.id.spinner_title) as MooText
        // If getItem returns null, a recycled row keeps its previous text.
        value?.let {
            label.setText(it.description)
        }
        val bgSpinner = theme.getStyle("spinnerBgView")
        if (bgSpinner != null) {
            label.setStyle(bgSpinner)
        }
        return view
    }
}
