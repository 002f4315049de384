/*
 * RecyclerView adapter that shows one row per configuration, with an icon, the configuration's
 * name and a click target. update replaces the whole list and redraws every row. Each bind applies
 * the theme styles, fills the row and reports clicks to the OnClickItem listener with the item and
 * its position.
 */
package com.melralor.multiconfiguration.templates.popup.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.publicinterfaces.MooConfiguration
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.BindingViewHolder
import com.melralor.core.utils.viewHolderFrom
import com.melralor.multiconfiguration.databinding.MulticonfigurationPopupItemBinding

class PopupAdapter(
    val resources: MooViewResources,
    private val listener: OnClickItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until update is called.
     */
    var configurationList: List<MooConfiguration> = emptyList()

    interface OnClickItem {
        fun onClick(item: MooConfiguration, position: Int)
    }

    fun update(list: List<MooConfiguration>) {
        this.configurationList = list
        // Full refresh with no diffing: every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<MulticonfigurationPopupItemBinding> {
        return parent.viewHolderFrom { inflater, parent, attachToParent ->
            MulticonfigurationPopupItemBinding.inflate(inflater, parent, attachToParent)
        }
    }

    override fun getItemCount(): Int {
        return configurationList.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The framework-typed override casts to the binding holder; this holds because
        // onCreateViewHolder returns a BindingViewHolder of this binding for every view type.
        onBindViewHolder(holder as BindingViewHolder<MulticonfigurationPopupItemBinding>, position)
    }

    fun onBindViewHolder(holder: BindingViewHolder<MulticonfigurationPopupItemBinding>, position: Int) {
        val configuration = configurationList[position]
        applyTheme(holder)

        with(holder) {
            // Every row gets the same icon from the view resources, whatever the configuration.
            binding.roleIcon.setImage(
                resources.getImage("student_role_icon")
            )
            binding.roleName.text = configuration.name
            // The click handler captures the position at bind time; because update rebinds all
            // rows, the captured positions stay current.
            binding.container.setOnClickListener {
                listener.onClick(
                    item = configuration,
                    position = position
                )
            }
        }
    }

    private fun applyTheme(holder: BindingViewHolder<MulticonfigurationPopupItemBinding>) {
        // Each style is optional: a missing style or background color leaves the layout's default
        // in place.
        resources.theme.getStyle("itemBgView")?.let {
            it.backgroundColor?.let { color ->
                holder.binding.container.setBackgroundColor(color)
            }
        }

        resources.theme.getStyle("itemTitle")?.let {
            holder.binding.roleName.setStyle(it)
        }
    }

}
