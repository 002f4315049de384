/*
 * Binds side-menu entries to RecyclerView rows, showing a label and icon from resource keys and
 * styling each row by type. onBindViewHolder fills the text and image and sends taps on ITEM rows
 * to the shared OnItemClickListener. It then calls applyTheme, which picks a named MooTheme style.
 * CATEGORY rows act as headers with a visible separator, while ITEM rows hide it and get the
 * selected style when their event's module matches the hosting activity's module.
 */
package com.melralor.menu.templates.drawertemplate.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources
import com.melralor.menu.R
import com.melralor.menu.templates.drawertemplate.MenuItem
import com.melralor.menu.templates.drawertemplate.OnItemClickListener

class SideBarAdapter(
    private var context: Context,
    private var resources: MooViewResources,
    private var onItemClickListener: OnItemClickListener,
    private var mItems: List<MenuItem>
) : RecyclerView.Adapter<SideBarAdapter.ViewHolder>() {

    val theme = MooTheme()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_row_side_bar_view, parent, false)
        val viewHolder = ViewHolder(view)
        // Rows are never recycled, so state set while binding, such as the click listener given
        // only to ITEM rows, can't carry over to a row at another position.
        viewHolder.setIsRecyclable(false)
        return viewHolder
    }

    override fun getItemCount(): Int = mItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menuItem:MenuItem = mItems[position]
        when (menuItem.type) {
            MenuItem.Type.CATEGORY -> {}
            MenuItem.Type.ITEM -> {
                // Only ITEM rows respond to taps, and the listener receives the item at the bound
                // position.
                holder.containerLayout.setOnClickListener {
                    onItemClickListener.onItemClick(mItems[position])
                }
            }
        }
        // A missing labelKey hides the name; otherwise the text comes from the resources lookup by
        // that key.
        if (menuItem.labelKey != null) {
            holder.itemName.visibility
            holder.itemName.text = resources.getString(menuItem.labelKey!!)
        } else {
            holder.itemName.visibility = View.GONE
        }

        if (menuItem.imageKey != null) {
            holder.itemIcon.visibility = View.VISIBLE
            holder.itemIcon.setImage(resources.getImage(menuItem.imageKey!!))
        } else {
            holder.itemIcon.visibility = View.GONE
        }
        applyTheme(holder, menuItem)
    }

    /**
     * Every getStyle call may return null, and then that styling step is skipped and the row keeps
     * its layout defaults; the row background changes only when the chosen style has a
     * backgroundColor.
     */
    private fun applyTheme(holder: ViewHolder, menuItem: MenuItem) {
        when (menuItem.type) {
            MenuItem.Type.CATEGORY -> {
                theme.getStyle("category_sidebar")?.let { style ->
                    holder.itemName.setStyle(style)
                    style.backgroundColor?.let { color ->
                        holder.containerLayout.setBackgroundColor(color)
                    }
                }
                holder.separator.visibility = View.VISIBLE
                theme.getStyle("category_separator")?.let { style ->
                    holder.separator.setStyle(style)
                }
            }
            // context must be a MooActivity here or the cast below throws, and the module ids are
            // compared ignoring case.
            MenuItem.Type.ITEM -> {
                holder.separator.visibility = View.GONE
                // Highlight the entry that belongs to the module currently shown
                if ((context as MooActivity).moduleId.equals(menuItem.event?.moduleId, ignoreCase = true)) {
                    theme.getStyle("category_txt_sidebarSelected")?.let { style ->
                        holder.itemName.setStyle(style)
                        style.backgroundColor?.let { color ->
                            holder.containerLayout.setBackgroundColor(color)
                        }
                    }
                } else {
                    theme.getStyle("category_txt_sidebar")?.let { style ->
                        holder.itemName.setStyle(style)
                        style.backgroundColor?.let { color ->
                            holder.containerLayout.setBackgroundColor(color)
                        }
                    }
                }
            }
        }
    }

    /**
     * The row layout must hold all four ids with these view types, since the lookups run once when
     * the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemName: MooText = itemView.findViewById(R.id.item_name)
        val itemIcon: MooImage = itemView.findViewById(R.id.item_icon)
        val separator: MooShape = itemView.findViewById(R.id.separator)
        val containerLayout: ConstraintLayout = itemView.findViewById(R.id.container_row_sidebar)
    }
}
