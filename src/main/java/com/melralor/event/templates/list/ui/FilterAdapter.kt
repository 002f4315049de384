/*
 * Shows filter categories as tappable tag rows, each labelled with categoryName and styled by its
 * isSelected flag. A tap only reports the row position to the fragment through OnEventClick. The
 * adapter changes no selection state itself, so a row's look changes only when it is bound again
 * with new data.
 */
package com.melralor.event.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.event.R
import com.melralor.event.module.data.EventFilterListAPI
import com.melralor.event.templates.OnEventClick

class FilterAdapter(val context: Context,
                    private var mlist: List<EventFilterListAPI.FilterCategory>,
                    private var eventListFragment: EventListFragment) :
    RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: FilterAdapter.ViewHolder, position: Int) {
        val item = mlist[position]
        holder.categoryName.text = item.categoryName

        // The position is captured when the row is bound, so if the list changes without a rebind,
        // a tap reports the old index.
        holder.categoryName.setOnClickListener {
            (eventListFragment as OnEventClick).onFilterCategoryClickListener(position)
        }

        // The selection flag comes from the item, so styling follows the data on each bind.
        applyTheme(holder, item.isSelected)
    }

    fun applyTheme(holder: ViewHolder, isSelected: Boolean) {
        val theme = eventListFragment.theme

        if (isSelected) {
            // If the selected style is missing, the text keeps whatever style the holder already
            // had.
            if (theme.getStyle("filter_tag_view_selected") != null) {
                val selectedStyle = theme.getStyle("filter_tag_view_selected")
                holder.categoryName.setStyle(selectedStyle!!)
            }

            // A getImage result of 0 counts as no image, and setImage is skipped.
            val category = eventListFragment.getImage("category_select")
            if (category != 0) holder.categoryImage.setImage(category)
        } else {
            if (theme.getStyle("filter_tag_view_non_selected") != null) {
                val nonSelectedStyle =
                    theme.getStyle("filter_tag_view_non_selected")
                holder.categoryName.setStyle(nonSelectedStyle!!)
            }
            // Unselected rows always pass 0 to setImage, the same value the selected branch treats
            // as no image.
            holder.categoryImage.setImage(0)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryName: MooText = itemView.findViewById(R.id.day_text)
        val categoryImage: MooImage = itemView.findViewById(R.id.category_image)
    }


}
