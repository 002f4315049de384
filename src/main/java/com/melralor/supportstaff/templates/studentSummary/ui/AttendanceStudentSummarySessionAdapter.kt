/*
 * Shows one student's sessions as RecyclerView rows, each with a formatted date, an optional
 * subtitle, an optional color swatch and a more-options area that opens a detail dialog when the
 * session has extra info. onBindViewHolder hands each SessionItem and the host fragment to
 * ViewHolder.bind, which fills the row, and then applyTheme lays the fragment's theme styles over
 * it. Because holders are recycled, bind sets the visibility and click listener on both branches
 * of every check. The list is read by position on each bind, so any change to it must be followed
 * by the matching adapter notification.
 */
package com.melralor.supportstaff.templates.studentSummary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.core.utils.getFormattedDate
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SessionItem

class AttendanceStudentSummarySessionAdapter(private val fragment: MooFragment, val list: MutableList<SessionItem>)
    : RecyclerView.Adapter<AttendanceStudentSummarySessionAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: MooText = itemView.findViewById(R.id.divider)
        val title: MooText = itemView.findViewById(R.id.session_title)
        val subtitle: MooText = itemView.findViewById(R.id.session_subtitle)
        val color: MooShape = itemView.findViewById(R.id.session_color)
        private val moreOptions: LinearLayout = itemView.findViewById(R.id.more_option)
        private val moreOptionsIcon: MooImage = itemView.findViewById(R.id.more_option_icon)
        val sessionContainer: ConstraintLayout = itemView.findViewById(R.id.session_container)

        /**
         * hideDivider defaults to false, and onBindViewHolder passes true only for the last
         * position.
         */
        fun bind(sessionItem: SessionItem, fragment: MooFragment, hideDivider: Boolean = false){
            // The session title is passed to getFormattedDate with the dd/MM/yyyy pattern, and the
            // result becomes the row's visible title.
            val date = getFormattedDate(sessionItem.title, "dd/MM/yyyy")
            title.setText(date)
            // Visibility is set in both branches so a recycled holder never keeps the previous
            // row's divider state.
            if (hideDivider)
                divider.visibility = View.GONE
            else
                divider.visibility = View.VISIBLE
            if (sessionItem.subtitle == null)
                subtitle.visibility = View.GONE
            else {
                subtitle.visibility = View.VISIBLE
                subtitle.setText(sessionItem.subtitle)
            }

            // INVISIBLE rather than GONE keeps the swatch's layout space when a session has no
            // color.
            color.visibility = if (sessionItem.color == null) View.INVISIBLE else View.VISIBLE
            sessionItem.color?.let { color.setBackgroundColor(MooResources.getColor(it)) }
            // Only a non-null, non-empty moreInfo enables the option, which is what the !! further
            // down relies on.
            if (sessionItem.moreInfo.isNullOrEmpty().not()){

                moreOptionsIcon.visibility = View.VISIBLE
                moreOptionsIcon.setImage(fragment.getImage("threedot"))
                // The listener captures this bind's sessionItem, so each rebind replaces it with
                // the current row's data.
                moreOptions.setOnClickListener {
                    val fragmentManager = fragment.childFragmentManager
                    // The dialog gets its title and its list through the arguments bundle under
                    // the keys "title" and "map".
                    val newFragment = MoreDetailDialogFragment(fragment = fragment)
                    val args = Bundle()
                    args.putString("title", fragment.getString("moreDetailTitle"))
                    // copied into an ArrayList so the bundle always gets a Serializable list
                    val moreInfoList = ArrayList(sessionItem.moreInfo!!)
                    args.putSerializable("map", moreInfoList)
                    newFragment.arguments = args
                    // Showing it through the fragment's childFragmentManager ties the dialog to
                    // the host fragment.
                    newFragment.show(fragmentManager, "attendance_detail_more_info")
                }
            } else {
                moreOptionsIcon.visibility = View.GONE
                // Clearing the listener stops a recycled row from opening the dialog for an item
                // bound earlier.
                moreOptions.setOnClickListener(null)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.staff_attendance_student_summary_row_session, parent, false)
        )

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * With three items, positions 0 and 1 show a divider and position 2 gets hideDivider = true.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // the last row has no divider
        if (position + 1 == list.size)
            holder.bind(item, fragment, true)
        else
            holder.bind(item, fragment)
        applyTheme(holder)
    }

    /**
     * Each style is applied only if the theme defines it, and the background only if that style
     * has a backgroundColor; otherwise the view keeps whatever it already has.
     */
    private fun applyTheme(holder: ViewHolder){
        val backgroundStyle = fragment.theme.getStyle("background")
        backgroundStyle?.backgroundColor?.let { holder.sessionContainer.setBackgroundColor(it) }
        fragment.theme.getStyle("title")?.also { holder.title.setStyle(it)}
        fragment.theme.getStyle("seperator")?.also { holder.divider.setStyle(it) }
        fragment.theme.getStyle("subtitle")?.also { holder.subtitle.setStyle(it) }

    }
}
