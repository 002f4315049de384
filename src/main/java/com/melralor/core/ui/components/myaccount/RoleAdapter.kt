/*
 * Fills a RecyclerView with one row per MyAccountData entry, showing its type as text and styling
 * each row from theme keys. Callers hand over data through loadItems, and onBindViewHolder reads
 * it by position. Each bind hides or shows the divider, applies the theme, fills the text, shows
 * or hides the icon and attaches a click listener. A tap passes that row's entry to RoleClick and
 * then redraws every row.
 */
package com.melralor.core.ui.components.myaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.R
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme

class RoleAdapter(val theme: MooTheme, val roleClick: RoleClick, val isHeaderShow: Boolean) :
    RecyclerView.Adapter<RoleAdapter.ViewHolder>() {
    /**
     * Replaced as a whole by loadItems. getItemCount and onBindViewHolder both index into it.
     */
    var rolesList: List<MyAccountData> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val orderView = LayoutInflater.from(parent.context)
            .inflate(R.layout.myaccount_popup_bottom_row_item, parent, false)
        return ViewHolder(orderView)
    }

    fun loadItems(list: List<MyAccountData>) {
        // Only swaps the reference and does not notify the adapter. Shown rows change on the next
        // notify call, such as the one in the row click handler.
        rolesList = list
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = rolesList[position]
        // The divider separates a row from the one above it, so only position 0 has none. The else
        // branch is needed because a recycled holder may still be GONE from an earlier bind.
        if (position == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        applyTheme(holder)
        holder.bind(user)
        // The listener captures this position's entry. notifyDataSetChanged rebinds all rows after
        // the callback, so any change the callback makes shows.
        holder.constraint.setOnClickListener {
            roleClick.clickOnRole(user)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return rolesList.size
    }

    private fun applyTheme(holder: ViewHolder) {

        theme.getStyle("userRolePopupSelectionTitle")?.let {
            holder.userName.setStyle(it)
        }
        theme.getStyle("userRolePopupSelectionSeperator")?.let {
            holder.divider.setStyle(it)
        }
        theme.getStyle("userRolePopupSelectionBgView")?.let {
            // A style without backgroundColor sets 0, which is a fully transparent ARGB color.
            holder.constraint.setBackgroundColor(it.backgroundColor ?: 0)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: MooText = itemView.findViewById(R.id.item_name_text)!!
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)!!
        val divider: MooShape = itemView.findViewById(R.id.divider)!!
        val userImage: MooImage = itemView.findViewById(R.id.user_icon)!!
        fun bind(user: MyAccountData) {
            userName.text = user.type
            // The flag is adapter-wide, so the icon shows on every row or on none.
            if (isHeaderShow)
                userImage.visibility = View.VISIBLE
            else
                userImage.visibility = View.GONE

        }
    }
}
