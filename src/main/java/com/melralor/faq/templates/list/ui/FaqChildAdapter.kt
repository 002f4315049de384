/*
 * Binds FAQ Items to faq_list_row views in a RecyclerView. Each row shows an Item's title and
 * description, styled from the owning FaqListFragment's theme, and forwards taps to OnFaqClick
 * with that row's Item. Row height is scaled by the system font scale once, when each holder is
 * created.
 */
package com.melralor.faq.templates.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooText
import com.melralor.faq.R
import com.melralor.faq.module.data.Item
import com.melralor.faq.templates.OnFaqClick

class FaqChildAdapter(private var mList: List<Item>, private val onFaqClick: OnFaqClick, private val faqListFragment: FaqListFragment) : RecyclerView.Adapter<FaqChildAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vm = LayoutInflater.from(parent.context).inflate(R.layout.faq_list_row, parent, false)
        val viewHolder = ViewHolder(vm)
        // Done at creation rather than at bind, so a recycled holder is never scaled a second
        // time.
        addFontScale(viewHolder)
        return viewHolder
    }

    /**
     * Swaps the list read by getItemCount and onBindViewHolder.
     */
    fun loadItem(list: List<Item>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data: Item = mList[position]

        // Set on every bind so a recycled row reports the Item it now shows.
        holder.constraint.setOnClickListener {
            onFaqClick.onFaqItemClickListener(data)
        }

        applyTheme(holder)

        holder.title.text = data.title
        holder.description.text = data.description
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = faqListFragment.theme

        // Each style is optional; a missing one leaves the row's layout defaults in place.
        theme.getStyle("faq_list_bgView")?.backgroundColor?.let {
            holder.constraint.setBackgroundColor(it.toInt())
        }

        theme.getStyle("faq_list_title")?.let {
            holder.title.setStyle(it)
        }
        theme.getStyle("faq_list_description")?.let {
            holder.description.setStyle(it)
        }
    }

    // Scales the row height by the system font scale
    private fun addFontScale(holders: Any) {

        // Example: a 60 px row at fontScale 1.3 becomes 78 px; without a context the scale is 1.0
        // and the height stays the same.
        val scale = faqListFragment.context?.resources?.configuration?.fontScale ?: 1.0f

        val holder = holders as ViewHolder
        holder.constraint.layoutParams.height =
            (holder.constraint.layoutParams.height * scale).toInt()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val title: MooText = itemView.findViewById(R.id.title)
        val description: MooText = itemView.findViewById(R.id.description_text)

    }

}
