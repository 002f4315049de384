/*
 * Lists FilterItems as tappable rows, each with a colour marker, a name and a tick for the
 * selected item. A tap clears isSelected on every item, selects the tapped one, and redraws all
 * rows. It then reports the item and its position to the fragment. The first row is drawn without
 * a divider.
 */
package com.melralor.attendance.templates.sessionSummary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.attendance.R
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

class MarkAttendanceAdapter(
    private val attendanceSessionSummaryFragment: AttendanceSessionSummaryFragment,
    private val viewResources: MooViewResources,
    var list: List<FilterItem>
) : RecyclerView.Adapter<MarkAttendanceAdapter.ViewHolder>() {

    fun loadItems(list: List<FilterItem>) {
        // Replaces the list that getItemCount and onBindViewHolder read.
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.mark_attendance_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The first row has no divider above it, so dividers sit only between rows. Both branches
        // set visibility because holders are reused.
        if (position == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        val item = list[position]
        val color = item.color
        if (color != null) {
            holder.itemColor.setBackgroundColor(MooResources.getColor(color))
        }
        holder.itemName.text = item.name
        // The tick image is set on every bind, and only its visibility follows isSelected.
        holder.selectedImage.setImage(viewResources.getImage("tickicon"))
        if (item.isSelected) {
            holder.selectedImage.visibility = View.VISIBLE
        } else {
            holder.selectedImage.visibility = View.GONE
        }
        // Single selection: clear every other item before selecting this one.
        holder.itemView.setOnClickListener {
            // The loop variable hides the bound item only inside this loop.
            for (item in list) {
                if (item.isSelected) {
                    item.isSelected = false
                }
            }
            // Here item is again the item bound to this row, not the loop variable.
            item.isSelected = true
            // A full refresh is used because the previously selected row, wherever it sits in the
            // list, must lose its tick.
            notifyDataSetChanged()
            // position is the value captured when this row was bound.
            attendanceSessionSummaryFragment.onMarkAttendanceItemClick(item, position)
        }
    }

    private fun applyTheme(holder: ViewHolder) {

    }

    /**
     * Views are found by ids from the core module's R class, so mark_attendance_row must use those
     * ids.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(com.melralor.core.R.id.constraint)
        val divider: MooShape = itemView.findViewById(com.melralor.core.R.id.divider)
        val itemColor: MooShape = itemView.findViewById(com.melralor.core.R.id.color_item)
        val itemName: MooText = itemView.findViewById(com.melralor.core.R.id.item_name_text)
        val selectedImage: MooImage = itemView.findViewById(com.melralor.core.R.id.item_selected_image)
    }
}
