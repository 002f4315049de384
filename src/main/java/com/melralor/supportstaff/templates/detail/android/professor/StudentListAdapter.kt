/*
 * Feeds a RecyclerView with one row per student: photo, name, email, attendance value and a
 * colored status shape, styled from the shared theme. Each row is inflated and scaled to the font
 * scale once, and every bind rewrites its content and click handlers from the current list. Clicks
 * pass the whole list and the row position back to the student fragment. The card click first asks
 * the professor fragment's module controller whether the student summary is allowed.
 */
package com.melralor.supportstaff.templates.detail.android.professor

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
import com.melralor.supportstaff.module.AttendanceOperations
import com.melralor.supportstaff.module.data.Student

class StudentListAdapter(attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment, studentFragment: StudentFragment, viewResources: MooViewResources, list: List<Student>) : RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {

    /**
     * Replaced by loadItems; getItemCount and onBindViewHolder both read it, so the count and
     * positions follow the latest list.
     */
    private var list = list
    private val attendanceDetailProfessorFragment = attendanceDetailProfessorFragment
    private val studentFragment = studentFragment
    private val viewResources = viewResources

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so the caller must trigger
     * the redraw.
     */
    fun loadItems(list: List<Student>) {
        this.list = list
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val participantImage: MooImage = itemView.findViewById(R.id.student_image)
        val participantName: MooText = itemView.findViewById(R.id.student_name)
        val participantEmail: MooText = itemView.findViewById(R.id.student_email)
        val attendancePercentage: MooText = itemView.findViewById(R.id.attendancePercentage)
        val statusColor: MooShape = itemView.findViewById(R.id.status_color)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.staff_students_list_row, parent, false)
        // Both holders wrap the same inflated view, so the height change carries over. It runs
        // once per created view, not per bind, so recycled rows are not scaled twice.
        addFontScale(ViewHolder(view))
        return ViewHolder(view)
    }

    // Scales the row height with the user's font scale
    private fun addFontScale(holder: ViewHolder) {
        val fontScale: Float = MooResources.getFontScale()
        // Multiplies the layout's fixed height, e.g. 100 px at scale 1.3 gives 130 px; toInt
        // truncates, so 75 × 1.25 = 93.75 gives 93.
        holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * fontScale).toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student: Student = list[position]
        // A present URL is loaded with the default profile image passed along; a null URL sets
        // that default directly.
        student.image?.let { holder.participantImage.fromUrl(it, viewResources.getImage("defaultprofile")) }
            ?: holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
        holder.participantName.text = student.name
        // Null email or attendance value becomes an empty string, so recycled rows never keep old
        // text.
        holder.participantEmail.text = student.email ?: ""
        holder.attendancePercentage.text = student.attendance?.value ?: ""

        holder.participantEmail.setOnClickListener {
        }
        holder.participantImage.setOnClickListener {
            // Passes the whole list and the bound position, so the receiver indexes the list
            // itself.
            studentFragment.onStudentItemClickListener(list, position)
        }
        // A color string that Color.parseColor rejects is only logged, and the shape keeps its
        // current background.
        student.attendance?.color?.let {
            try {
                holder.statusColor.setBackgroundColor(Color.parseColor(it))
            } catch (e: IllegalArgumentException) {
                MooLog.d("ByStudent", "Illegal Argument : $e")
            }
        }

        holder.cardView.setOnClickListener {
            // The summary opens only when the studentSummary operation is allowed; otherwise the
            // click does nothing.
            if (attendanceDetailProfessorFragment.templateController.moduleController.isUserAllowed(AttendanceOperations.studentSummary)) {
                studentFragment.onStudentSummaryItemClickListener(list, position)
            }
        }
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
        val _theme = viewResources.theme

        // Each style is applied only when the theme defines that key; a missing key leaves the
        // view unchanged.
        _theme.getStyle("attendance_detail_itemTitle")?.let {
            holder.participantName.setStyle(it)
        }
        _theme.getStyle("attendance_detail_photo")?.let {
            holder.participantImage.setStyle(it)
        }
        _theme.getStyle("attendance_detail_itemEmail")?.let {
            holder.participantEmail.setStyle(it)
        }
        _theme.getStyle("attendance_detail_gradeValue")?.let {
            holder.attendancePercentage.setStyle(it)
        }
    }

    private fun sendMail(email: String?) {
        // A null email does nothing; otherwise a mailto SENDTO intent goes through a chooser, and
        // the !! throws if the fragment has no context.
        email?.let {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))

            attendanceDetailProfessorFragment.context!!.startActivity(
                    Intent.createChooser(intent, "Choose an Email client"))
        }
    }
}
