/*
 * Shows one card per filter category, each holding a nested vertical list of that category's
 * options, which FilterModalItemAdapter renders. Binding a row sets the title, builds the nested
 * adapter, reports the whole current list to filterClick through filterApply with false, then
 * styles the row from the fragment's theme. loadItems replaces the list but does not notify the
 * RecyclerView, so the caller must trigger the refresh.
 */
package com.melralor.documents.templates.list.ui.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.addAlpha
import com.melralor.documents.R
import com.melralor.documents.templates.FilterClick

class FilterAdapter(
    val context: Context,
    private var filterDataList: List<FilterData>,
    private val filterClick: FilterClick,
    private val mcontext: MooFragment

) :
    RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate item layout
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.document_filter_row, parent, false)
        return ViewHolder(itemView)
    }

    // inside the onBindViewHolder method we are setting data to our UI components.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Get data at the current position
        val filterData = filterDataList[position]

        // Bind data to the ViewHolder
        holder.bind(filterData)
        holder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The nested adapter gets this outer adapter and a fresh mutable copy of the category's
        // filter list, so adding or removing entries there does not change filterData.filters
        // itself.
        holder.recyclerView.adapter = FilterModalItemAdapter(this, filterData.filters.toMutableList(), filterClick, mcontext)
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        holder.recyclerView.isNestedScrollingEnabled = false
        // This runs on every bind, so filterApply fires once per row bound, including rebinds
        // while scrolling, each time with the full list.
        filterClick.filterApply(FilterMutableData(false,filterDataList))
        applyTheme(holder)


    }

    override fun getItemCount(): Int {

        // returning the size of our list
        return filterDataList.size
    }

    fun loadItems(list: List<FilterData>) {
        // No notify call here, so rows already on screen keep their old data until the caller
        // notifies or they are rebound.
        filterDataList = list
    }

    private fun applyTheme(holder: ViewHolder) {
        // Each style is optional; when the theme lacks one, that view keeps its layout default.
        mcontext.theme.getStyle("documents_list_filterSectionTitle")?.let {
            holder.categoryName.setStyle(it)
        }
        mcontext.theme.getStyle("documents_list_filterSelectionSeperator")?.let {
            holder.divider.setStyle(it)
        }
        mcontext.theme.getStyle("documents_list_filterSectionBgView")?.let { style ->
            val backgroundColor = style.backgroundColor
            if (backgroundColor != null) {
                // A missing opacity falls back to 100 before it is passed to addAlpha with the
                // colour; with no colour, the card background is left unchanged.
                val opacity = style.backgroundOpacity ?: 100
                holder.cardView.setCardBackgroundColor(backgroundColor.addAlpha(opacity))
            }

        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryName: MooText = itemView.findViewById(R.id.category_name)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_item)
        val divider: MooShape = itemView.findViewById(R.id.divider)
        fun bind(filterData: FilterData) {
            categoryName.text = filterData.title

        }
    }
}
