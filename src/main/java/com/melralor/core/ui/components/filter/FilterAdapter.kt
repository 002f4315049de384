/*
 * RecyclerView adapter that shows one card per filter category, each with a title, a divider and a
 * nested vertical list of that category's items built by FilterItemAdapter. Every bind restyles
 * the row from the theme, gives the nested list a fresh adapter, and reports the whole current
 * list to filterClick. loadItems swaps the list without notifying the RecyclerView, so callers
 * must trigger the refresh.
 */
package com.melralor.core.ui.components.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.R
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme

class FilterAdapter(
    val context: Context,
    var filterDataList: List<FilterData>,
    val theme: MooTheme,
    val checkIcon: Int,
    val filterClick: FilterClick
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_popup_bottom_row_category, parent, false)
        return ViewHolder(view)
    }
    override fun getItemCount(): Int {
        return filterDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataModel = filterDataList[position]
        applyTheme(holder)
        holder.categoryName.setText(dataModel.title)
        holder.recyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
        // The nested adapter gets this adapter as its parent and a mutable copy of the filters, so
        // edits there leave dataModel.filters unchanged.
        holder.recyclerView.adapter = FilterItemAdapter(
            this,
            dataModel.filters.toMutableList(),
            theme,
            checkIcon,
            filterClick
        )
        // filterApply runs on every bind, including rebinds while scrolling, and always receives
        // the full list, not just this row.
        filterClick.filterApply(
            FilterMutableData(
                filterList = filterDataList
            )
        )
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! calls make a layout missing any of these ids fail as soon as the holder is built.
         */
        val categoryName: MooText = itemView.findViewById(R.id.category_name_text)!!
        val cardView: CardView = itemView.findViewById(R.id.cardView)!!
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_item)!!
        val divider : MooShape = itemView.findViewById(R.id.divider)!!
    }

    fun loadItems(list: List<FilterData>){
        this.filterDataList = list
    }

    private fun applyTheme(holder: ViewHolder) {
        this.theme.getStyle("filterSectionTitle")?.let {
                holder.categoryName.setStyle(it)
            }
        this.theme.getStyle("filterSelectionSeperator")?.let {
                holder.divider.setStyle(it)
            }

        this.theme.getStyle("filterSectionBgView")?.let {
            // A style without a background color sets 0, which is fully transparent.
            holder.cardView.setCardBackgroundColor(it.backgroundColor ?: 0)
        }

    }
}
