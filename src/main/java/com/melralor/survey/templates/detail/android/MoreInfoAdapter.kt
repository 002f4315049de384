/*
 * RecyclerView adapter that lists key and value text pairs, one row per pair, and applies optional
 * theme styles to both text views. setList swaps in the whole list and redraws every row.
 */
package com.melralor.survey.templates.detail.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R

internal class MoreInfoAdapter(
        val resources: MooViewResources?
) : RecyclerView.Adapter<MoreInfoAdapter.ViewHolder>() {

    private var itemList = listOf<Pair<String, String?>>()

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val key: MooText = itemView.findViewById(R.id.key)
        val value: MooText = itemView.findViewById(R.id.value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.survey_moreinfo_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The style is applied on each bind because views are recycled. For example, the pair
        // ("Duration", "5 min") shows "Duration:" as the key and "5 min" as the value.
        val item = itemList[position]
        applyTheme(holder)
        holder.key.text = "${item.first}:"
        holder.value.text = item.second
    }

    fun setList(list: List<Pair<String, String?>>) {
        this.itemList = list
        notifyDataSetChanged()
    }

    /**
     * A null resources object or theme, or a missing style, leaves that view's current style
     * unchanged.
     */
    fun applyTheme(holder: ViewHolder) {
        resources?.theme?.getStyle("survey_detail_moreInfoKey")?.let {
            holder.key.setStyle(it)
        }
        resources?.theme?.getStyle("survey_detail_moreInfoValue")?.let {
            holder.value.setStyle(it)
        }
    }
}
