/*
 * RecyclerView adapter that shows alert messages, one per row, with an icon, the alert time and
 * its text. Icons, strings and styles all come from the owning list fragment. The portrait flag
 * chooses between the list style keys and the popup detail style keys.
 */
package com.melralor.myclasses.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.myclasses.R
import com.melralor.myclasses.module.data.Alert

class MyClassesMessageAdapter constructor(
        val context: Context,
        private var mlist: List<Alert>,
        private var isPortraitMode: Boolean,
        private var myClassesListFragment: MyClassesListFragment
) : RecyclerView.Adapter<MyClassesMessageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.message_row, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        MooLog.d("size"," mlist.size = " + mlist.size)
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: Alert? = mlist.get(position)
        val professorIconImage = myClassesListFragment.getImage("professorMessageIcon")
        // An image id of 0 is treated as no icon; INVISIBLE hides the view but keeps its layout
        // space.
        if (professorIconImage != 0) {
            holder.professorIcon.setImage(professorIconImage)
        } else {
            holder.professorIcon.visibility = View.INVISIBLE
        }
        // The time is formatted as hours and minutes, and the fragment's hrs string is appended
        // after a space; a null date leaves the time text as it was.
        item?.date?.let {
            holder.time.text = getFormattedDate(it, "HH:mm") + " " + myClassesListFragment.getString("hrs")
        }
        holder.moreDetail.text = item?.message
        applyTheme(holder)
    }

    /**
     * Portrait rows get the list alert styles and other rows the popup detail styles; a missing
     * style leaves that view's style unchanged.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = myClassesListFragment.theme
        if (isPortraitMode) {
            theme.getStyle("myclasses_list_alertTime")?.let {
                holder.time.setStyle(it)
            }

            theme.getStyle("myclasses_list_alertMessage")?.let {
                holder.moreDetail.setStyle(it)
            }
        } else {
            theme.getStyle("myclasses_list_popupDetailAlertTime")?.let {
                holder.time.setStyle(it)
            }

            theme.getStyle("myclasses_list_popupDetailAlertMessage")?.let {
                holder.moreDetail.setStyle(it)
            }
        }

    }

    /**
     * Finds the row's views once per holder, so binding does not repeat the lookups.
     */
    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val professorIcon: MooImage = itemView.findViewById(R.id.status_icon)
        val time: MooText = itemView.findViewById(R.id.time)
        val moreDetail: MooText = itemView.findViewById(R.id.more_detail)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
    }
}
