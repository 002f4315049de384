/*
 * Shows categories as expandable rows, each with a themed header and a nested RecyclerView of its
 * channels filled by a CategoryAdapter. Tapping a row toggles the nested list and swaps the arrow
 * image. When a channel checkbox changes, the matching entry in requestList is updated in place,
 * and the whole requestList is passed to the OnClickItem listener. The category and channel
 * positions from list also index into requestList, so both must be set in matching order.
 */
package com.melralor.notifications.templates.settings.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.notifications.R
import com.melralor.notifications.module.data.Category
import com.melralor.notifications.module.data.CategoryRequest

internal class SettingsAdapter(
    val view: MooFragment,
    val listener: OnClickItem
) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    /**
     * On click item
     */
    fun interface OnClickItem {

        fun onClick(list: List<CategoryRequest>)
    }

    /**
     * List
     */
    var list: List<Category> = ArrayList()

    /**
     * Parallel to list: entry i and its channels must line up with list[i] and its channels. An
     * index beyond its size throws when a checkbox changes.
     */
    var requestList: List<CategoryRequest> = ArrayList()

    /**
     * ViewHolder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Category header
         */
        val categoryHeader: View = itemView.findViewById(R.id.category_header)

        /**
         * Category name
         */
        val categoryName: MooText = itemView.findViewById(R.id.category_name)

        /**
         * Category description
         */
        val categoryDescription: MooText = itemView.findViewById(R.id.category_description)

        /**
         * Category arrow
         */
        val categoryArrow: MooImage = itemView.findViewById(R.id.arrow)

        /**
         * Recycler view
         */
        val recyclerView: RecyclerView = itemView.findViewById(R.id.channel_list)
    }

    /**
     * On create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.notifications_settings_list_item, parent, false)

        return ViewHolder(itemView)
    }

    /**
     * Get item count
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * On bind view holder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        applyTheme(holder)

        holder.categoryArrow.setImage(view.getImage("downarrow"))
        // Every bind starts collapsed, so a recycled row does not keep another category's expanded
        // state.
        holder.recyclerView.visibility = View.GONE

        holder.categoryName.text = item.title
        holder.categoryDescription.text = item.description

        holder.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
        // A new child adapter is built on each bind. The captured position makes the callback
        // update the category this row was bound to.
        val adapter = CategoryAdapter(
            view,
            object : CategoryAdapter.OnClickItem {
                override fun onClick(channelPosition: Int, checked: Boolean) {
                    requestList[position].channels[channelPosition].enabled = checked
                    // Sends the full request list, not only the changed channel.
                    listener.onClick(requestList)
                }
            }
        )
        holder.recyclerView.adapter = adapter
        adapter.list = item.channels
        adapter.notifyDataSetChanged()

        holder.itemView.setOnClickListener {
            MooLog.d("SettingsAdapter", "Category onClick")

            // The expansion state is read from the nested list's visibility rather than stored, so
            // it resets when the row is rebound.
            if (holder.recyclerView.visibility == View.VISIBLE) {
                holder.categoryArrow.setImage(view.getImage("downarrow"))
                holder.recyclerView.visibility = View.GONE
            } else {
                holder.categoryArrow.setImage(view.getImage("uparrow"))
                holder.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Apply theme
     */
    private fun applyTheme(item: ViewHolder) {
        // Each style is looked up on every bind, and a missing style leaves that view as inflated.
        view.theme.getStyle("notifications_settings_listHeaderTitle")?.let {
            item.categoryName.setStyle(it)
        }
        view.theme.getStyle("notifications_settings_listHeaderDescription")?.let {
            item.categoryDescription.setStyle(it)
        }
        view.theme.getStyle("notifications_settings_listHeader")?.backgroundColor?.let {
            item.categoryHeader.setBackgroundColor(it.toInt())
        }
    }
}
