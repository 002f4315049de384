/*
 * Shows a list of SessionItem as RecyclerView rows, each with a date, an optional subtitle and
 * value, a colour swatch, a participants icon and a more-info button. onBindViewHolder first fills
 * the row through ViewHolder.bind and then restyles it from viewResources. The more-info button
 * opens a MoreDetailDialogFragment in the session fragment's child fragment manager. A tap on the
 * participants icon goes to the template controller only when sessionSummary is allowed and the
 * session fragment has a subject context. Rows are recycled, so bind sets the visibility of each
 * optional view in both of its branches.
 */
package com.melralor.attendance.templates.detail.ui.professor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.R
import com.melralor.attendance.module.AttendanceOperations
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.templates.AttendanceOnParticipantClickUiToTemplateContract
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * allowPastAttendance is not read here and is only passed on to onParticipantButtonClick when the
 * participants icon is tapped.
 */
class SessionDataAdapter(
    val list: List<SessionItem>,
    private val viewResources: MooViewResources,
    private val fragment: SessionFragment,
    private val attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment,
    var allowPastAttendance: Boolean ?
): RecyclerView.Adapter<SessionDataAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attendance_list_row_session, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val session = list[position]
        // Only the last row hides its divider. For example, with 3 items the row at position 2
        // gives 2 + 1 == 3 and is bound with hideDivider = true.
        if (position + 1 == list.size)
            holder.bind(session,true)
        else
            holder.bind(session)


        // Styles are applied again on every bind; any style key that viewResources does not return
        // is skipped, and the view keeps its layout defaults.
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        // The row background changes only when the style defines a backgroundColor.
        viewResources.getStyle("background")?.run {
            this.backgroundColor?.let {
                holder.sessionContainer.setBackgroundColor(it)
            }
        }
        viewResources.getStyle("title")?.run {
            holder.title.setStyle(this)
        }
        viewResources.getStyle("gradeValue")?.run {
            holder.percentage.setStyle(this)
        }
        viewResources.getStyle("seperator")?.run {
            holder.divider.setStyle(this)
        }
        viewResources.getStyle("subtitle")?.run {
            holder.subtitle.setStyle(this)
        }
    }


    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val divider: MooText = itemView.findViewById(R.id.divider)
        val title: MooText = itemView.findViewById(R.id.session_title)
        val subtitle: MooText = itemView.findViewById(R.id.session_subtitle)
        val percentage: MooText = itemView.findViewById(R.id.percentage)
        val color: MooShape = itemView.findViewById(R.id.session_color)
        private val moreOptions: LinearLayout = itemView.findViewById(R.id.more_option)
        private val moreOptionsIcon: MooImage = itemView.findViewById(R.id.more_option_icon)
        private val participantImage: MooImage = itemView.findViewById(R.id.participant_image)
        val sessionContainer: ConstraintLayout = itemView.findViewById(R.id.session_container)
        /**
         * hideDivider defaults to false, so every row except the last one shows its divider.
         */
        fun bind(sessionItem: SessionItem, hideDivider: Boolean = false) {
            //Format date in "dd/MM/yyyy"
            val date = getFormattedDate(sessionItem.title, "dd/MM/yyyy")
            title.text = date
            if (hideDivider)
                divider.visibility = View.GONE
            else
                divider.visibility = View.VISIBLE
            if (sessionItem.subtitle==null)
                subtitle.visibility = View.GONE
            else {
                subtitle.visibility = View.VISIBLE
                subtitle.text = sessionItem.subtitle
            }
            if (sessionItem.value==null)
                percentage.visibility = View.GONE
            else {
                percentage.visibility = View.VISIBLE
                percentage.text = sessionItem.value
            }
            // INVISIBLE keeps the swatch's space in the layout when there is no colour, so the
            // rows stay aligned.
            color.visibility = if (sessionItem.color == null) View.INVISIBLE else View.VISIBLE
            sessionItem.color?.let { it ->
                color.setBackgroundColor(MooResources.getColor(it))
            }
            // isStudentList is nullable; both null and false hide the participants icon.
            if (sessionItem.isStudentList==true) {
                participantImage.visibility = View.VISIBLE

                participantImage.setImage(viewResources.getImage("participantsicon"))
            }
            else
                participantImage.visibility = View.GONE
            if (!sessionItem.moreInfo.isNullOrEmpty()){
                moreOptionsIcon.visibility = View.VISIBLE
                moreOptionsIcon.setImage(viewResources.getImage("threedot"))
                // Each bind replaces the listener, so the click always uses this row's current
                // sessionItem.
                moreOptions.setOnClickListener {
                    val childFragmentManager = fragment.childFragmentManager
                    val moreDetailFragment = MoreDetailDialogFragment(attendanceDetailProfessorFragment)
                    val bundle = Bundle()
                    bundle.putString("title", viewResources.getString("moreDetailTitle"))
                    // mutableListOf creates an ArrayList, so the cast to Serializable succeeds;
                    // the dialog reads this copy of moreInfo under the "map" key.
                    val list: MutableList<Any?> = mutableListOf()
                    list.addAll(sessionItem.moreInfo!!)
                    bundle.putSerializable("map",list as Serializable)
                    moreDetailFragment.arguments = bundle
                    moreDetailFragment.show(childFragmentManager,"attendance_detail_more_info")
                }
            }
            else {
                moreOptionsIcon.visibility  = View.GONE
                // The listener is cleared so a recycled row cannot open the details of an item it
                // showed earlier.
                moreOptions.setOnClickListener(null)
            }

            // The permission and subject context are checked when the icon is tapped, not when the
            // row is bound. The cast needs templateController to implement
            // AttendanceOnParticipantClickUiToTemplateContract, otherwise it throws
            // ClassCastException.
            participantImage.setOnClickListener {

                //check user has sessionSummary permission
                if (attendanceDetailProfessorFragment.templateController.moduleController.isUserAllowed(
                        AttendanceOperations.sessionSummary) && (fragment.subjectContext!=null)
                ){
                    (attendanceDetailProfessorFragment.templateController as AttendanceOnParticipantClickUiToTemplateContract).onParticipantButtonClick(
                        fragment.subjectContext!!,
                        sessionItem,
                        allowPastAttendance)
                }
            }

        }

        /**
         * The input is parsed as a UTC timestamp with milliseconds and a literal Z, but the output
         * uses the device's default time zone. So a time of 23:30 UTC is shown as the next day on
         * a device set to UTC+2.
         */
        private fun getFormattedDate(
            dateInUTC: String,
            outputDatePattern: String
        ): String {
            val inputDatePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val inputFormat = SimpleDateFormat(inputDatePattern, Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")

            return try {
                val date: Date? = inputFormat.parse(dateInUTC)
                SimpleDateFormat(outputDatePattern, Locale.getDefault()).format(date)
            } catch (e: Exception) {
                MooLog.e(TAG, "Error formatting date with '$outputDatePattern'", e)
                dateInUTC // fallback to original
            }
        }


    }
    companion object {
        private const val TAG = "SessionDataAdapter"
    }
}
