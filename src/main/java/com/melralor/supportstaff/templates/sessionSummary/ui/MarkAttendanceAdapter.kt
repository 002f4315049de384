/*
 * Lists FilterItem options as single-choice rows with a colour swatch, a name and a tick on the
 * selected row. Tapping a row clears every other selection, marks the tapped item, redraws all
 * rows and then reports the item and its position to the fragment. loadItems only swaps the list,
 * so rows show the new items only after a notify call.
 */
package com.melralor.supportstaff.templates.sessionSummary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.supportstaff.R

class MarkAttendanceAdapter(
    private val attendanceSessionSummaryFragment: AttendanceSessionSummaryFragment,
    private val viewResources: MooViewResources,
    var list: List<FilterItem>
) : RecyclerView.Adapter<MarkAttendanceAdapter.ViewHolder>() {

    fun loadItems(list: List<FilterItem>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.staff_mark_attendance_row, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The divider is hidden on the first row so dividers only appear between rows.
        if (position == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        val item = list[position]
        item.color?.let { holder.itemColor.setBackgroundColor(MooResources.getColor(it)) }
        holder.itemName.setText(item.name)
        // The tick image is set on every row, and only its visibility shows which item is
        // selected.
        holder.selectedImage.setImage(viewResources.getImage("tickicon"))
        if (item.isSelected) {
            holder.selectedImage.visibility = View.VISIBLE
        } else {
            holder.selectedImage.visibility = View.GONE
        }
        // The listener is replaced on each bind and captures this bind's item and position.
        holder.itemView.setOnClickListener {
            // Clearing every item first keeps at most one item selected.
            for (item in list) {
                if (item.isSelected) {
                    item.isSelected = false
                }
            }
            item.isSelected = true
            // The whole list is refreshed because the row that lost its tick can be anywhere.
            notifyDataSetChanged()
            // The fragment is told after the selection changes, so it sees the tapped item already
            // marked selected.
            attendanceSessionSummaryFragment.onMarkAttendanceItemClick(item, position)
        }
    }

    private fun applyTheme(holder: ViewHolder){

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These ids come from the core module's R, so the row layout must contain views with those
         * core ids.
         */
        val itemColor = itemView.findViewById<MooShape>(com.melralor.core.R.id.color_item)
        val itemName = itemView.findViewById<MooText>(com.melralor.core.R.id.item_name_text)
        val divider = itemView.findViewById<MooShape>(com.melralor.core.R.id.divider)
        val selectedImage = itemView.findViewById<MooImage>(com.melralor.core.R.id.item_selected_image)
        val constraint = itemView.findViewById<ConstraintLayout>(com.melralor.core.R.id.constraint)

    }
}
