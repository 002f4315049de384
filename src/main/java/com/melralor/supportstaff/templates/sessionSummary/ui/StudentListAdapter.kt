/*
 * Shows students as rows with a photo, name, email, attendance percentage and status colour. Each
 * row's height is scaled by the font scale once, when the row is created. Every bind resets the
 * texts, photo and colour before filling them, so a recycled row never shows another student's
 * values. A tap on the photo passes the whole list and the position to the fragment, and a tap on
 * the row passes just the student. loadItems replaces the list without notifying.
 */
package com.melralor.supportstaff.templates.sessionSummary.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.Student

class StudentListAdapter(
    private val attendanceSessionSummaryFragment: AttendanceSessionSummaryFragment,
    private val viewResources: MooViewResources,

    private var list: List<Student>
) : RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {

    fun loadItems(list: List<Student>) {
        this.list = list
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.staff_session_summary_students_list_row, parent, false))
        addFontScale(viewHolder)
        return viewHolder
    }


    /**
     * This runs once per holder in onCreateViewHolder so the scaling does not compound on rebinds.
     * For example, a height of 72 times a scale of 1.3 gives 93.6, which toInt truncates to 93.
     */
    private fun addFontScale(holder: ViewHolder) {
        val fontScale = MooResources.getFontScale()
        val scaledHeight = holder.constraint.layoutParams.height * fontScale
        holder.constraint.layoutParams.height = scaledHeight.toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = list[position]
        val image = student.image
        // A student without an image URL gets the default profile picture, so a reused row does
        // not keep the last photo.
        if (image != null) {
            holder.participantImage.fromUrl(image, viewResources.getImage("defaultprofile"))
        } else {
            holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
        }
        holder.participantName.text = student.name
        val email = student.email
        // The email is cleared first so a student with no email shows empty text.
        holder.participantEmail.text = ""
        if (email != null) {
            holder.participantEmail.text = email
        }

        val attendance = student.attendance
        // The text is cleared first and filled only when both the attendance and its value are
        // present, so a value of 75 shows "75%".
        holder.attendancePercentage.text = ""
        if (attendance != null) {
            val value = attendance.value
            if (value != null) {
                holder.attendancePercentage.text = "${value}%"
            }
        }
        holder.participantEmail.setOnClickListener {
        }
        // The photo tap hands over the full list and this bind's position, while the row tap below
        // hands over only the bound student.
        holder.participantImage.setOnClickListener {
            attendanceSessionSummaryFragment.onStudentItemClickListener(list, position)
        }
        holder.itemView.setOnClickListener {
            attendanceSessionSummaryFragment.onStudentItemClick(student)
        }
        // The swatch is reset to transparent first, so a missing or unparseable colour leaves no
        // stale colour from a reused row.
        holder.statusColor.setBackgroundColor(Color.TRANSPARENT)
        student.attendanceStatus?.let { status ->
            status.color?.let {
                // Color.parseColor throws IllegalArgumentException on an unknown colour string,
                // which is logged here so the bind carries on with a transparent swatch.
                try {
                    holder.statusColor.setBackgroundColor(Color.parseColor(it))
                } catch (e: IllegalArgumentException) {
                    MooLog.d("ByStudent", "Illegal Argument : $e")
                }
            }

        }

        // Styles are reapplied on each bind, and a key missing from the theme leaves that view's
        // style as it was.
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        val theme = viewResources.theme
        theme.getStyle("itemTitle")?.let { holder.participantName.setStyle(it) }
        theme.getStyle("photo")?.let { holder.participantImage.setStyle(it) }
        theme.getStyle("itemEmail")?.let { holder.participantEmail.setStyle(it) }
        theme.getStyle("attendance_studentSummary_gradeValue")?.let {
            holder.attendancePercentage.setStyle(
                it
            )
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint)
        val participantImage = itemView.findViewById<MooImage>(R.id.student_image)
        val participantName = itemView.findViewById<MooText>(R.id.student_name)
        val participantEmail = itemView.findViewById<MooText>(R.id.student_email)
        val attendancePercentage = itemView.findViewById<MooText>(R.id.attendancePercentage)
        val statusColor = itemView.findViewById<MooShape>(R.id.status_color)
        val cardView = itemView.findViewById<CardView>(R.id.card_view)
    }

    /**
     * Builds a mailto SENDTO intent for the address and opens it through a chooser, and does
     * nothing when the email is null.
     */
    private fun sendMail(email: String?) {
        email?.let {
            val intent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", it, null
                )
            )
            // The !! needs the fragment to be attached to a context, or it throws.
            attendanceSessionSummaryFragment.context!!
                .startActivity(
                    Intent.createChooser(
                        intent, "Choose an Email client"
                    )
                )
        }
    }
}
