/*
 * Shows filter options as RecyclerView rows, each with a name, a tick image shown only when the
 * item is selected, and a divider above every row but the first. Tapping a row edits the shared
 * FilterItem list in place. A category item simply toggles, while any other item leaves selected
 * only the items whose id equals its own. After each tap, clearFlag is called on the listener and
 * both this adapter and the supplied FilterAdapter are fully redrawn. Row styling comes from named
 * theme styles looked up on the fragment each time a row is bound.
 */
package com.melralor.documents.templates.list.ui.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.documents.R
import com.melralor.documents.templates.FilterClick

/**
 * filterItemList is held by reference and changed directly on tap, so the outer adapter must be
 * refreshed afterwards to show the new selection.
 */
class FilterModalItemAdapter(
    private val adapter: FilterAdapter,
    private val filterItemList: MutableList<FilterItem>,
    private val filterClick: FilterClick,
    val mContext: MooFragment
) :
    RecyclerView.Adapter<FilterModalItemAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val itemName: MooText = itemView.findViewById(R.id.item_name_text)
        private val selectedImage: MooImage = itemView.findViewById(R.id.item_selected_image)
        val divider: MooShape = itemView.findViewById(R.id.divider)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)


        /**
         * The tick image is set on every bind, and only its visibility follows isSelected, so a
         * recycled view never keeps a stale tick.
         */
        fun bind(filterItem: FilterItem) {
            itemName.text = filterItem.name
            selectedImage.setImage(mContext.getImage("tickicon"))
            if (filterItem.isSelected) {
                selectedImage.visibility = View.VISIBLE
            } else {
                selectedImage.visibility = View.GONE
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterModalItemAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem: View =
            layoutInflater.inflate(R.layout.document_filter_row_item, parent, false)

        return ViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return filterItemList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filterItem = filterItemList[position]

        // Only the first row hides its divider; with three rows, positions 1 and 2 show one.
        if (position == 0)
            holder.divider.visibility = View.GONE
        else
            holder.divider.visibility = View.VISIBLE

        // Apply theme
        applyTheme(holder)
        holder.bind(filterItem)
        // The listener captures this position's filterItem and is replaced whenever the row is
        // bound again.
        holder.constraint.setOnClickListener {
            filterItem.isSelected = !filterItem.isSelected
            // For a non-category item the toggle is overridden. The tapped item always ends
            // selected, and every other item ends unselected unless it shares the tapped id.
            if(!filterItem.isCategory){
                    manageDateFilter(filterItem.id)
            }
            filterClick.clearFlag()
            // The whole list is redrawn because one tap can change the selection of any row, not
            // just the tapped one.
            notifyDataSetChanged()
            adapter.notifyDataSetChanged()
        }
    }

    // Leaves only the item with the given id selected
    private fun manageDateFilter(name:String){
        for(filter in filterItemList.indices){
            filterItemList[filter].isSelected = name == filterItemList[filter].id
        }
    }


    /**
     * Each of the three styles is optional, and a missing one leaves that view's current look
     * unchanged.
     */
    private fun applyTheme(holder: ViewHolder) {

        // Apply theme to itemName
        val itemNameStyle =
            mContext.theme.getStyle("documents_list_filterSelectionTitle")
        if (itemNameStyle != null) {
            holder.itemName.setStyle(itemNameStyle)
        }

        // Apply theme to divider
        val dividerStyle =
            mContext.theme.getStyle("documents_list_filterSelectionSeperator")
        if (dividerStyle != null) {
            holder.divider.setStyle(dividerStyle)
        }

        // Apply theme to row background
        val background = mContext.theme.getStyle("documents_list_filterSelectionBgView")
        if (background != null) {
            // A style with no background colour falls back to 0.
            holder.constraint.setBackgroundColor(background.backgroundColor ?: 0)

        }

    }


}
