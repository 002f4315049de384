/*
 * Binds a list of Channel items into RecyclerView rows, each showing a themed name, an icon and a
 * checkbox. The owning fragment supplies the theme styles and images. A row's checkbox reports
 * each toggle to the OnClickItem listener with the row position and the new state. Forced channels
 * get a disabled checkbox with no listener, tinted with their own style colour. Setting list does
 * not refresh the rows by itself, so the caller must notify the adapter afterwards.
 */
package com.melralor.notifications.templates.settings.android

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getLocale
import com.melralor.notifications.R
import com.melralor.notifications.module.data.Channel

internal class CategoryAdapter(
    val view: MooFragment,
    private val listener: OnClickItem
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * OnClick interface
     */
    interface OnClickItem {
        /**
         * Receives the index into list of the toggled channel and the checkbox's new state. It is
         * never called for forced channels, since they get no listener.
         */
        fun onClick(channelPosition: Int, checked: Boolean)
    }

    /**
     * List
     */
    var list: List<Channel> = listOf()

    /**
     * ViewHolder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Channel view
         */
        val channel: View = itemView.findViewById(R.id.channel)

        /**
         * Channel name
         */
        val channelName: MooText = itemView.findViewById(R.id.channel_name)

        /**
         * Channel checkbox
         */
        val channelCheckbox: CheckBox = itemView.findViewById(R.id.channel_checkbox)

        /**
         * Channel image
         */
        val channelImage: MooImage = itemView.findViewById(R.id.channel_image)
    }

    /**
     * On create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.notifications_settings_category_list_item, parent, false)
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

        holder.channelName.text = item.name
        // Clears any listener left from a recycled row first, so that setting isChecked below does
        // not fire a callback for a change the user did not make.
        holder.channelCheckbox.setOnCheckedChangeListener(null)
        holder.channelCheckbox.isChecked = item.enabled
        holder.channelCheckbox.isEnabled = item.forced.not()
        // The icon key is the channel id lowercased in the application context's locale, plus
        // "_icon". For example, id "News" gives "news_icon".
        holder.channelImage.setImage(view.getImage(item.id.lowercase(AndroidApplication.applicationContext().getLocale())+"_icon"))

        if (item.forced.not()) {
            holder.channelCheckbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onClick(position, isChecked)
            }
        } else {
            // Forced rows replace the tint set by applyTheme. If this style or its font colour is
            // missing, the selected-style tint from applyTheme stays.
            val color = view.theme.getStyle("notifications_settings_channelForced")?.fontColor?.toInt()
            color?.let {
                // Both entries map to the same colour, so the checkbox shows it whether checked or
                // not.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked, android.R.attr.state_checked),
                    intArrayOf()    // matches every state
                )

                // Define the colors for each state
                val colors = intArrayOf(
                    it,
                    it
                )

                // Create a ColorStateList from the states and colors
                val colorStateList = ColorStateList(states, colors)
                CompoundButtonCompat.setButtonTintList(holder.channelCheckbox, colorStateList)
            }
        }
    }

    /**
     * Apply theme
     */
    private fun applyTheme(item: ViewHolder) {
        // Runs on every bind so recycled rows also get the theme. Each style is optional, and a
        // missing one leaves that view unchanged.
        view.theme.getStyle("notifications_settings_channelTitle")?.let {
            item.channelName.setStyle(it)
        }
        view.theme.getStyle("notifications_settings_channel")?.backgroundColor?.let {
            item.channel.setBackgroundColor(it.toInt())
        }
        view.theme.getStyle("notifications_settings_channelSelected")?.fontColor?.let {
            val color = it.toInt()

            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_checked),
                intArrayOf()    // matches every state
            )

            // Define the colors for each state
            val colors = intArrayOf(
                color,
                color
            )

            // Create a ColorStateList from the states and colors
            val colorStateList = ColorStateList(states, colors)
            CompoundButtonCompat.setButtonTintList(item.channelCheckbox, colorStateList)
        }
    }
}
