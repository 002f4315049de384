/*
 * Shows key/value text pairs in a RecyclerView, one row per pair inflated from the more-info item
 * layout. setList swaps in a whole new list and redraws every row. Each bind styles both texts
 * from the optional theme, then writes the key followed by a colon and the value as given.
 */
package com.melralor.survey.templates.questionList.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R

class MoreInfoAdapter(val resources: MooViewResources?) : RecyclerView.Adapter<MoreInfoAdapter.ViewHolder>() {

    private var itemList: List<Pair<String, String>> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.survey_moreinfo_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        applyTheme(holder)
        // For example, the pair ("Size", "Large") shows "Size:" as the key and "Large" as the
        // value.
        holder.key.text = item.first + ":"
        holder.value.text = item.second
    }

    fun setList(list: List<Pair<String, String>>) {
        itemList = list
        // The full-change notification is used because the list is replaced as a whole, so every
        // visible row is rebound.
        notifyDataSetChanged()
    }

    fun applyTheme(holder: ViewHolder) {


        // Styling is skipped if resources or its theme is null, or if no style has that name. The
        // text then keeps the look set by the layout.
        if (resources != null && resources.theme != null) {
            val style =
                resources.theme!!.getStyle(
                    "survey_questionList_moreInfoKey"
                )
            if (style != null) holder.key.setStyle(style)
        }


        if (resources != null && resources.theme != null) {
            val style =
                resources.theme!!.getStyle(
                    "survey_questionList_moreInfoValue"
                )
            if (style != null) holder.value.setStyle(style)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key: MooText = itemView.findViewById(R.id.key)
        val value: MooText = itemView.findViewById(R.id.value)
    }
}
