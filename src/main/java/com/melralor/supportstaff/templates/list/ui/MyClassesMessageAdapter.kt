/*
 * Binds a list of alerts into rows that show a professor icon, a time and the message text. On
 * each bind the adapter asks the fragment for the icon and the "hrs" suffix and formats the alert
 * date as HH:mm. It then applies theme styles chosen by isPortraitMode: alert styles in portrait,
 * popup-detail styles otherwise. The list is fixed when the adapter is built, and the adapter has
 * no method to replace it.
 */
package com.melralor.supportstaff.templates.list.ui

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
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.Alert

class MyClassesMessageAdapter(
    val context: Context, private var mlist: List<Alert>,
    private var isPortraitMode: Boolean, private var myClassesListFragment: MyClassesListFragment,
) : RecyclerView.Adapter<MyClassesMessageAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val professorIcon: MooImage = itemView.findViewById(R.id.status_icon)
        val time: MooText = itemView.findViewById(R.id.time)
        val moreDetail: MooText = itemView.findViewById(R.id.more_detail)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.staff_message_row, parent, false)
        )
    }

    override fun getItemCount(): Int {
        MooLog.d("size", " mlist.size = " + mlist.size)
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = mlist[position]
            val profIcon = myClassesListFragment.getImage("professorMessageIcon")
            // A resource id of 0 means no icon is configured, so the icon is hidden but still
            // takes up its space, because INVISIBLE is used rather than GONE.
            if (profIcon != 0) {
                holder.professorIcon.setImage(profIcon)
            } else {
                holder.professorIcon.visibility = View.INVISIBLE
            }
        // Only runs when the alert has a date. Example: a date at 14:05 is shown as "14:05" plus a
        // space and the fragment's "hrs" string.
        currentItem?.date?.apply {
            val formatedDate = getFormattedDate(this, "HH:mm") + " " + myClassesListFragment.getString("hrs")
            holder.time.setText(formatedDate)
        }
        holder.moreDetail.setText(currentItem?.message)
        applyTheme(holder)
    }


    /**
     * Each style is applied only if the theme defines it; a missing style leaves the view as the
     * layout styled it.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = myClassesListFragment.theme
        if (isPortraitMode) {
            theme.getStyle("myclasses_list_alertTime")
                ?.apply {
                    holder.time.setStyle(this)
                }
            theme.getStyle("myclasses_list_alertMessage")
                ?.apply {
                    holder.moreDetail.setStyle(this)
                }
        } else {
            theme.getStyle("myclasses_list_popupDetailAlertTime")
                ?.apply {
                    holder.time.setStyle(this)
                }
            theme.getStyle("myclasses_list_popupDetailAlertMessage")
                ?.apply {
                    holder.moreDetail.setStyle(this)
                }
        }
    }

}
