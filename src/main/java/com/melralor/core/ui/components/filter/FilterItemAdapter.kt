package com.melralor.core.ui.components.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.R
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme

/**
 * The RecyclerView Adapter for display data the item.
 * This adapter allows for selection of filter items.
 *
 * The user will use this adapter to select and filter the item.
 * The object contains important data for work procedure.
 * @param [adapter] : parent filter adapter, refreshed whenever an item is clicked.
 * @param [filterItemList] : pass the data.
 * @param [theme] : for inject theme.
 * @param [checkIcon] : hold the check mark icon to display to right side of the item.
 * @param [filterClick] : used for clear flag and other interface member function.
 */

class FilterItemAdapter(
    val adapter: FilterAdapter,
    val filterItemList: MutableList<FilterItem>,
    val theme: MooTheme,
    val checkIcon: Int,
    val filterClick: FilterClick,
) : RecyclerView.Adapter<FilterItemAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)!!
        val itemColor: MooShape = itemView.findViewById(R.id.color_item)!!
        val itemName: MooText = itemView.findViewById(R.id.item_name_text)!!
        val selectedImage: MooImage = itemView.findViewById(R.id.item_selected_image)!!
        val divider: MooShape = itemView.findViewById(R.id.divider)!!

        /**
         * Method for display the data in same position.
         * @param [filterItem] : holding the data in filterItem data class.
         */
        fun bind(filterItem: FilterItem) {
            filterItem.color?.let {
                itemColor.setBackgroundColor(MooResources.getColor(it))
            }
            itemName.setText(filterItem.name)
            selectedImage.setImage(checkIcon)
            // The check icon is set on every bind and only its visibility follows isSelected, so a
            // recycled row never keeps an earlier check state.
            if (filterItem.isSelected) {
                selectedImage.visibility = View.VISIBLE
            } else {
                selectedImage.visibility = View.GONE
            }
        }
    }

    /**
     * Create a new item view.
     * @param [parent] : This is ViewGroup for RecyclerView.
     * @param [viewType] : This is Int for multiple view holder for create.
     * @see final val view
     * @return Type is [ViewHolder].
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.filter_popup_bottom_row_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Used by the RecyclerView to bind data.
     * @param[holder] : holding the data in ViewHolder for create item view of a RecyclerView.
     * @param[position] : get position for binding the data with ViewHolder row
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = filterItemList[position]
        // Only the first row hides its divider, so separators appear between rows.
        if (position == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        applyTheme(holder)
        holder.bind(item)
        holder.constraint.setOnClickListener {
            // The toggle runs first, then manageDateFilter sets isSelected for a date item by id.
            // Tapping an already selected date item therefore leaves it selected, and that item
            // ends up the only one checked. Category items just flip.
            item.isSelected = !item.isSelected
            if (!item.isCategory) {
                manageDateFilter(item.id)
            }
            filterClick.clearFlag()
            // Several rows can change on one tap, so both this list and the parent adapter are
            // fully refreshed.
            notifyDataSetChanged()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Specifies the number of items.
     * @return Type is [Int].
     */
    override fun getItemCount(): Int {
        return filterItemList.size
    }

    /**
     * this method helps to select only one date field at a time.
     * @param [id] :  unique id of each filter selection
     */
    private fun manageDateFilter(id: String) {
        // Matching is by id, not position. Every item sharing the id is selected, and all others
        // in this list, categories included, are cleared.
        for (i in 0 until filterItemList.size) {
            val filterItem = filterItemList[i]
            filterItem.isSelected = id == filterItem.id
            filterItemList[i] = filterItem
        }
    }

    private fun applyTheme(holder: ViewHolder) {
        // Each style is optional, and a missing key leaves that view as the layout defines it.
        theme.getStyle("filterSelectionTitle")?.let {
            holder.itemName.setStyle(it)
        }
        theme.getStyle("filterSelectionSeperator")?.let {
            holder.divider.setStyle(it)
        }
        theme.getStyle("filterSelectionBgView")?.let {
            // A style without a background color falls back to 0, which is a fully transparent
            // color int.
            holder.constraint.setBackgroundColor(it.backgroundColor ?: 0)
        }
    }
}
