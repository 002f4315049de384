/*
 * Shows a list of ItemList entries, one row each, using the academicalarm_item_listrow layout.
 * Binding writes each item's title and description into the row. It then styles the row from the
 * detail fragment's theme. The shape's style is chosen by the item itself, so rows can look
 * different.
 */
package com.melralor.academicalarm.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.academicalarm.R
import com.melralor.academicalarm.module.data.ItemList
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

class AcademicAlarmItemAdapter(
    private var mlist: List<ItemList>,
    private var academicAlarmDetailFragment: AcademicAlarmDetailFragment
) :
    RecyclerView.Adapter<AcademicAlarmItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.academicalarm_item_listrow, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mlist[position]

        holder.title.text = item.title
        // The view named percentage displays the item's description field as given; nothing is
        // computed here.
        holder.percentage.text = item.description

        applyTheme(holder, item)
    }

    /**
     * Title and text use fixed keys, but the shape's key is item.style. If the theme has no style
     * for it, the recycled shape keeps its current style.
     */
    private fun applyTheme(holder: ViewHolder, item: ItemList) {
        // Get the MooTheme
        val theme = academicAlarmDetailFragment.theme
        // Apply title style
        theme.getStyle("itemListTitle")?.let { holder.title.setStyle(it) }

        // Apply Data style
        theme.getStyle("itemListPercent")?.let { holder.percentage.setStyle(it) }

        // Apply the item's own shape style
        theme.getStyle(item.style)?.let { holder.shape.setStyle(it) }
    }

    /**
     * Looks up the three row views once when the holder is created; the ids must exist in
     * academicalarm_item_listrow.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: MooText = itemView.findViewById(R.id.title)
        val percentage: MooText = itemView.findViewById(R.id.percentage)
        val shape: MooShape = itemView.findViewById(R.id.shape)
    }

}
