/*
 * Shows the role-choice popup. The roles and the current role are read lazily from the arguments
 * Bundle, the title and subtitle come from resource strings, and the list offers the other roles.
 * A tap calls setRole on the template controller through PopupController, then closes the dialog.
 */
package com.melralor.multiprofile.templates.popup.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooRole
import com.melralor.core.ui.components.popup.CancelablePopupFragment
import com.melralor.multiprofile.R
import com.melralor.multiprofile.databinding.MultiprofilePopupBinding
import com.melralor.multiprofile.templates.popup.PopupController

internal class PopupDialogFragment : CancelablePopupFragment(), PopupAdapter.OnClickItem {
    private lateinit var binding: MultiprofilePopupBinding
    override var contentLayout: Int? = R.layout.multiprofile_popup

    val roles: List<MooRole> by lazy {
        // Falls back to an empty list when arguments or the roles entry is missing or not a List.
        arguments?.getSerializable("roles") as? List<MooRole> ?: listOf()
    }

    val current: MooRole by lazy {
        // Has no fallback: a missing current entry throws on first read, which happens in
        // onCreateView.
        arguments?.getSerializable("current") as MooRole
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // contentView must already exist, so this binding has to follow the superclass call.
        binding = MultiprofilePopupBinding.bind(contentView)
        applyTheme()
        titleView.text = getString("selectProfile")
        // Reads as the currentProfile string, a space, then the current role's own localized name.
        subtitleView.text = String.format("%s %s", getString("currentProfile"), getString(this.current.name))

        binding.popupList.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        binding.popupList
            .let {
                val adapter = PopupAdapter(viewResources, this)
                // the current role is not offered as a choice
                val roles: MutableList<MooRole> = this.roles.toMutableList()
                // Works on a copy so the lazy roles list stays intact. Matched by id: after a
                // configuration switch the current role carries that configuration's token.
                roles.removeAll { it.id == this.current.id }
                adapter.update(roles)
                it.adapter = adapter
            }
        return view
    }

    override fun onClick(item: MooRole, position: Int) {
        (templateController as PopupController).setRole(item.id)
        // Closes the popup only after the role has been handed on.
        dismiss()
    }

    private fun applyTheme() {

    }
}
