/*
 * Cancelable popup that lists the configurations of the role passed in its arguments and lets the
 * user switch between them. PopupTemplateController builds it with a Bundle. onCreateView binds
 * the inflated content, sets the title, hides the subtitle and fills a vertical list with the
 * role's configurations. A tap on a different configuration is passed on through the template
 * controller cast to PopupController, and any tap then dismisses the popup.
 */
package com.melralor.multiconfiguration.templates.popup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooRole
import com.melralor.core.publicinterfaces.MooConfiguration
import com.melralor.core.ui.components.popup.CancelablePopupFragment
import com.melralor.multiconfiguration.R
import com.melralor.multiconfiguration.databinding.MulticonfigurationPopupBinding
import com.melralor.multiconfiguration.templates.popup.PopupController

class PopupDialogFragment: CancelablePopupFragment(), PopupAdapter.OnClickItem {

    companion object {
        const val TAG = "PopupDialogFragment"
    }

    override var contentLayout: Int? = R.layout.multiconfiguration_popup

    /**
     * Read once, on first use; if the arguments lack "role", the cast of null to MooRole fails.
     */
    val role: MooRole by lazy {
        arguments?.getSerializable("role") as MooRole
    }

    private lateinit var binding: MulticonfigurationPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = MulticonfigurationPopupBinding.bind(contentView)

        applyTheme()
        titleView.text = getString("selectProfile")
        subtitleView.visibility = View.GONE

        MooLog.d("PopupDialogFragment", "Role name: ${role.name}")
        MooLog.d("PopupDialogFragment", "Role configuration: ${role.currentConfiguration}")

        binding.popupList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.popupList.adapter = PopupAdapter(
            resources = viewResources,
            listener = this
        ).apply {
            update(role.configurations)
        }

        return view
    }

    private fun applyTheme() {
        // TODO Aplicar temas.
    }

    override fun onClick(item: MooConfiguration, position: Int) {
        // Choosing the configuration already active sends nothing; tapping the current id only
        // closes the popup.
        if (item.id != role.configurationId)
            (templateController as PopupController).setConfiguration(item.id)

        dismiss()
    }
}
