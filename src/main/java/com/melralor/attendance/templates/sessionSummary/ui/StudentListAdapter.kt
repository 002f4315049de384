/*
 * Shows students as rows with a photo, name, email, attendance percentage and status colour
 * marker, styled from viewResources. Each inflated row's height is scaled once by the font scale.
 * Every bind sets each field, and resets the ones that may stay empty, because holders are reused.
 * Taps on the photo and on the whole row are forwarded to the fragment, and the styles are applied
 * last.
 */
package com.melralor.attendance.templates.sessionSummary.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceStudent
import com.melralor.attendance.module.data.Student
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

class StudentListAdapter(
    private val attendanceSessionSummaryFragment: AttendanceSessionSummaryFragment,
    private val viewResources: MooViewResources,
    private var list: List<Student>

) : RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {

    fun loadItems(list: List<Student>) {
        // Replaces the list that getItemCount and onBindViewHolder read.
        this.list = list
    }

    companion object {
        /**
         * Log tag used when a status colour string cannot be parsed.
         */
        private const val TAG = "StudentListAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.session_summary_students_list_row, parent, false)
        // Scaling happens once per inflated view, not on each bind, so a recycled row is not
        // scaled twice. The holder built here wraps the same view as the one that is returned.
        addFontScale(ViewHolder(view))
        return ViewHolder(view)
    }

    // Scales the row height by the user's font scale.
    private fun addFontScale(holder: ViewHolder) {
        // Example: a layout height of 72 px and a scale of 1.3 give 93.6, which toInt truncates to
        // 93.
        val scale = MooResources.getFontScale()
        val params: ViewGroup.LayoutParams = holder.constraint.layoutParams
        val size = params.height * scale
        holder.constraint.layoutParams.height = size.toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val image = item.image
        // A row with an image loads it from the URL, with defaultprofile as the fallback. A row
        // without one gets defaultprofile directly.
        if (image != null) {
            holder.participantImage.fromUrl(image, viewResources.getImage("defaultprofile"))
        } else {
            holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
        }
        holder.participantName.text = item.name
        val email: String? = item.email
        // A null email, attendance or value leaves that text empty.
        holder.participantEmail.text = ""
        if (email != null) {
            holder.participantEmail.text = email
        }
        val attendance: AttendanceStudent? = item.attendance
        holder.attendancePercentage.text = ""
        if (attendance != null) {
            val value = attendance.value
            if (value != null) {
                // Example: a value of 85 shows as "85%". The value is printed as it is, with no
                // rounding.
                holder.attendancePercentage.text = "$value%"
            }
        }
        holder.participantEmail.setOnClickListener {

        }
        holder.participantImage.setOnClickListener {
            // Passes the whole list and this row's position, not just the student. position is the
            // value captured at bind time.
            attendanceSessionSummaryFragment.onStudentItemClickListener(list, position)
        }
        holder.itemView.setOnClickListener {
            // item is the Student bound to this row when the listener was set.
            attendanceSessionSummaryFragment.onStudentItemClick(item)
        }
        // The color must be a string that Color.parseColor accepts, such as "#RRGGBB". Any other
        // string is logged, and the marker stays transparent.
        holder.statusColor.setBackgroundColor(Color.TRANSPARENT)
        item.attendanceStatus?.color?.let { status ->
            try {
                holder.statusColor.setBackgroundColor(Color.parseColor(status))
            } catch (e: IllegalArgumentException) {
                MooLog.d(TAG, "Illegal Argument : $e")
            }
        }
        // Runs after all text is set, on every bind.
        applyTheme(holder)
    }

    /**
     * Each of the four named styles is applied only if viewResources returns one. A missing style
     * leaves that view as it is.
     */
    private fun applyTheme(holder: ViewHolder) {
        val participantNameStyle = viewResources.getStyle("itemTitle")
        if (participantNameStyle != null) {
            holder.participantName.setStyle(participantNameStyle)
        }
        val photoStyle = viewResources.getStyle("photo")
        if (photoStyle != null) {
            holder.participantImage.setStyle(photoStyle)
        }
        val emailStyle = viewResources.getStyle("itemEmail")
        if (emailStyle != null) {
            holder.participantEmail.setStyle(emailStyle)
        }
        val attendanceStyle = viewResources.getStyle("gradeValue")
        if (attendanceStyle != null) {
            holder.attendancePercentage.setStyle(attendanceStyle)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * constraint is the view whose height addFontScale scales.
         */
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val participantImage: MooImage = itemView.findViewById(R.id.student_image)
        val participantName: MooText = itemView.findViewById(R.id.student_name)
        val participantEmail: MooText = itemView.findViewById(R.id.student_email)
        val attendancePercentage: MooText = itemView.findViewById(R.id.attendancePercentage)
        val statusColor: MooShape = itemView.findViewById(R.id.status_color)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
    }
}
