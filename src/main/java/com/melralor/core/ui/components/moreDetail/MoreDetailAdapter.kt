/*
 * Turns a list of MoreInfo entries into RecyclerView rows, one row per entry, each showing a key
 * and a value and styled from the given MooTheme. onCreateViewHolder inflates the row layout, and
 * ViewHolder finds its views. onBindViewHolder fills those views by position, sets the separator,
 * and then calls applyTheme on the holder.
 */
package com.melralor.core.ui.components.moreDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.R
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme

class MoreDetailAdapter(
    val theme: MooTheme,
    val list: ArrayList<MoreInfo>
) : RecyclerView.Adapter<MoreDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.more_detail_dialog_row, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.key.text = this.list[position].key
        holder.value.text = this.list[position].value

        // Holders are recycled, so both branches are needed: a reused holder must get its
        // separator back. With 3 items, position 2 hides it and positions 0 and 1 show it.
        if (position == list.size - 1)
            holder.separator.visibility = View.GONE
        else
            holder.separator.visibility = View.VISIBLE

        applyTheme(holder)
    }

    /**
     * A style is applied only when the theme returns one for its key; a missing key leaves that
     * view's current style as it is.
     */
    private fun applyTheme(holder: ViewHolder) {
        theme.getStyle("moreDetail_subtitle")?.let {
            holder.key.setStyle(it)
        }
        theme.getStyle("moreDetail_title")?.let {
            holder.value.setStyle(it)
        }
        theme.getStyle("moreDetail_seperator")?.let {
            holder.separator.setStyle(it)
        }
    }


    /**
     * Each findViewById(...)!! throws when the holder is created if the row layout lacks that id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key: MooText = itemView.findViewById(R.id.key)!!
        val value: MooText = itemView.findViewById(R.id.value)!!
        val separator: MooShape = itemView.findViewById(R.id.separator)!!
    }
}
