/*
 * Binds a list of AcademicData records to card rows in a RecyclerView. Each bind fills the row's
 * texts, takes label strings and the arrow image from the owning fragment, and wires a click that
 * reports the item back to that fragment. It then styles the row from the fragment's theme. The
 * fragment can swap in a new list through loadItems, which redraws every row.
 */
package com.melralor.academicalarm.templates.list.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.academicalarm.R
import com.melralor.academicalarm.module.data.AcademicData
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

class AcademicAlarmListAdapter (private var mlist: List<AcademicData>, private var academicAlarmListFragment: AcademicAlarmListFragment) : RecyclerView.Adapter<AcademicAlarmListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // inflates the row layout
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.academicalarm_list_row, parent, false)

        return ViewHolder(view)
    }

    /**
     * Replaces the whole list without diffing, so every visible row is rebound; an empty list
     * leaves zero rows.
     */
    fun loadItems(list: List<AcademicData>) {
        mlist = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // sets the texts of the views held by our ViewHolder class

        val item = mlist.get(position)
        holder.personName.text = item.personalInformation.name
        holder.recordsNumber.text = item.alarmRecords
        holder.percentNumber.text = item.alarmRiskDisplay
        holder.status.text = item.followUpStatus
        // Both branches must set visibility because holders are recycled. INVISIBLE rather than
        // GONE keeps the status view's space, so rows with and without a status keep the same
        // layout.
        if (item.followUpStatus.isEmpty()) {
            holder.status.visibility = View.INVISIBLE
        } else {
            holder.status.visibility = View.VISIBLE
        }
        // Labels and the arrow image are fetched from the fragment by key on every bind, not
        // cached in the holder.
        holder.recordsLabel.text = academicAlarmListFragment.getString("recordsLabel")
        holder.percentLabel.text = academicAlarmListFragment.getString("percentLabel")
        holder.mooImage.setImage(academicAlarmListFragment.getImage("sidearrow"))
        // The listener is replaced on each bind and captures this position's item.
        holder.cardView.setOnClickListener {
            academicAlarmListFragment.onItemClick(item)
        }

        applyTheme(holder, item)

    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val bottomHolder: ConstraintLayout = itemView.findViewById(R.id.bottomHolder)
        val personName: MooText = itemView.findViewById(R.id.person_name)
        val mooImage: MooImage = itemView.findViewById(R.id.mooImage)
        val recordsLabel: MooText = itemView.findViewById(R.id.recordsLabel)
        val recordsNumber: MooText = itemView.findViewById(R.id.recordsNumber)
        val seperator: MooShape = itemView.findViewById(R.id.seperator)
        val percentLabel: MooText = itemView.findViewById(R.id.percentLabel)
        val percentNumber: MooText = itemView.findViewById(R.id.percentNumber)
        val status: MooText = itemView.findViewById(R.id.status)
    }

    /**
     * Each theme style is optional: when a key is missing, that view keeps whatever it already
     * has.
     */
    private fun applyTheme(holder: ViewHolder, academicData: AcademicData) {
        val theme = academicAlarmListFragment.theme
        // Only the background color is taken from the bg style, and it is applied to the card.
        theme.getStyle("bg")?.backgroundColor?.let { backgroundColor ->
            holder.cardView.setCardBackgroundColor(backgroundColor)

        }
        theme.getStyle("username")?.let { style: MooStyle ->
            holder.personName.setStyle(style)
        }
        theme.getStyle("label")?.let { style: MooStyle ->
            holder.recordsLabel.setStyle(style)
            holder.percentLabel.setStyle(style)
        }
        theme.getStyle("value")?.let { style: MooStyle ->
            holder.recordsNumber.setStyle(style)
            holder.percentNumber.setStyle(style)
        }
        theme.getStyle("seperator")?.let { style: MooStyle ->
            holder.seperator.setStyle(style)
        }
        // Holders are recycled, so the background is cleared first. Without this, a row whose item
        // has no followUpStatusColor could keep the previous item's color. The item's color, when
        // present, is applied last and overrides both this clear and the status style.
        holder.status.setBackgroundColor(Color.TRANSPARENT)
        theme.getStyle("status")?.let { style: MooStyle ->
            holder.status.setStyle(style)
        }
        // The status background starts clear and takes a color only when a color name is given.
        academicData.followUpStatusColor?.let { status ->
            holder.status.setBackgroundColor(
                MooResources.getColor(status)
            )
        }

    }
}
