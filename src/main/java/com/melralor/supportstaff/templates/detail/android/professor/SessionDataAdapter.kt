/*
 * Shows the professor's per-session attendance rows, each with a date title, an optional subtitle
 * and value, a color marker, a participants icon and a more-options menu. onBindViewHolder binds
 * each SessionItem, tells the holder to hide the divider on the last row, and then restyles the
 * holder from theme keys. A click on the participants icon passes the session to the template
 * controller when the user holds the sessionSummary permission and the session fragment has a
 * subject context. A click on more options opens a MoreDetailDialogFragment that lists the item's
 * moreInfo entries. Each bind sets every optional view both ways, so recycled rows carry nothing
 * over.
 */
package com.melralor.supportstaff.templates.detail.android.professor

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
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.core.utils.getFormattedDate
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.AttendanceOperations
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.templates.AttendanceOnParticipantClickUiToTemplateContract

class SessionDataAdapter(
    val list: List<SessionItem>,
    private val viewResources: MooViewResources, private val fragment: SessionFragment,
    private val attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment
) : RecyclerView.Adapter<SessionDataAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.staff_attendance_list_row_session, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val sessionItem: SessionItem = list[position]
        // In a list of three, only position 2 meets this test, so only the last row drops its
        // divider.
        if (position + 1 == list.size)
            holder.bind(sessionItem, true)
        else
            holder.bind(sessionItem)
        // Theme styles are reapplied on every bind, after bind has set text and visibility; a key
        // missing from the theme leaves that view's earlier styling in place.
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        viewResources.theme.getStyle("attendance_detail_background")?.let {
            it.backgroundColor?.let { it1 -> holder.sessionContainer.setBackgroundColor(it1) }
        }
        viewResources.theme.getStyle("attendance_detail_title")?.let {
            holder.title.setStyle(it)
        }
        viewResources.theme.getStyle("attendance_detail_gradeValue")?.let {
            holder.percentage.setStyle(it)
        }
        viewResources.theme.getStyle("attendance_detail_seperator")?.let {
            holder.divider.setStyle(it)
        }
        viewResources.theme.getStyle("attendance_detail_subtitle")?.let {
            holder.subtitle.setStyle(it)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val divider: MooText = itemView.findViewById(R.id.divider)
        val title: MooText = itemView.findViewById(R.id.session_title)
        val subtitle: MooText = itemView.findViewById(R.id.session_subtitle)
        val percentage: MooText = itemView.findViewById(R.id.percentage)
        val color: MooShape = itemView.findViewById(R.id.session_color)
        private val moreOptions: LinearLayout = itemView.findViewById(R.id.more_option)
        private val moreOptionsIcon: MooImage = itemView.findViewById(R.id.more_option_icon)
        private val participantImage: MooImage = itemView.findViewById(R.id.participant_image)
        val sessionContainer: ConstraintLayout = itemView.findViewById(R.id.session_container)

        fun bind(sessionItem: SessionItem, hideDivider: Boolean = false) {
            // The title string goes through getFormattedDate with the dd/MM/yyyy pattern, and the
            // result becomes the row title.
            val dateTime = getFormattedDate(sessionItem.title, "dd/MM/yyyy")
            title.text = dateTime

            if (hideDivider)
                divider.visibility = View.GONE
            else
                divider.visibility = View.VISIBLE


            // A null subtitle or value hides its view; otherwise the view is shown with the new
            // text, so a recycled row never keeps an old value.
            if (sessionItem.subtitle == null) {
                subtitle.visibility = View.GONE
            } else {
                subtitle.visibility = View.VISIBLE
                subtitle.text = sessionItem.subtitle
            }

            if (sessionItem.value == null) {
                percentage.visibility = View.GONE
            } else {
                percentage.visibility = View.VISIBLE
                percentage.text = sessionItem.value
            }

            // Without a color, the marker is hidden.
            color.visibility = if (sessionItem.color == null) View.INVISIBLE else View.VISIBLE
            // When the color is null the old background stays, but the marker is invisible; unlike
            // GONE, it still takes up its space in the layout.
            sessionItem.color?.let {
                color.setBackgroundColor(MooResources.getColor(it))
            }

            // Only a true isStudentList shows the icon; false and null both hide it.
            if(sessionItem.isStudentList == true){
                participantImage.visibility = View.VISIBLE
                participantImage.setImage(viewResources.getImage("participantsicon"))
            }
            else{
                participantImage.visibility = View.GONE
            }

            // The listener is attached whatever the icon's visibility, and the permission and
            // subject context are checked only at click time; if either check fails, nothing
            // happens.
            participantImage.setOnClickListener {
                val allowed = attendanceDetailProfessorFragment.templateController.moduleController.isUserAllowed(
                    AttendanceOperations.sessionSummary
                )

                // The cast below needs the template controller to implement
                // AttendanceOnParticipantClickUiToTemplateContract; otherwise it throws a
                // ClassCastException.
                if (allowed && fragment.subjectContext != null) {
                    (attendanceDetailProfessorFragment.templateController as AttendanceOnParticipantClickUiToTemplateContract).onParticipantButtonClick(
                        fragment.subjectContext!!,sessionItem
                    )
                }

            }

            val moreInfo = sessionItem.moreInfo
            // A null or empty moreInfo hides the three-dot icon and clears the click listener.
            if (moreInfo != null && moreInfo.isNotEmpty()) {
                moreOptionsIcon.visibility = View.VISIBLE
                moreOptionsIcon.setImage(viewResources.getImage("threedot"))
                moreOptions.setOnClickListener {
                    // The dialog is attached to the session fragment's child fragment manager
                    // under the tag attendance_detail_more_info.
                    val ft = fragment.childFragmentManager
                    val bundle = Bundle()
                    bundle.putString("title", viewResources.getString("moreDetailTitle"))
                    // The identity map yields a new list, which is wrapped in an ArrayList so it
                    // can go into the bundle as a Serializable, next to the title taken from the
                    // moreDetailTitle string.
                    val map = moreInfo.map { res ->
                        res
                    }
                    bundle.putSerializable("map", ArrayList(map))
                    val optionFragment =
                        MoreDetailDialogFragment(attendanceDetailProfessorFragment)
                    optionFragment.arguments = bundle
                    optionFragment.show(ft, "attendance_detail_more_info")
                }
            } else {
                moreOptionsIcon.visibility = View.GONE
                moreOptions.setOnClickListener(null)
            }
        }

    }

}
