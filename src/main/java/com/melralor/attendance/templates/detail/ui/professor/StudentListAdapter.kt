/*
 * Binds a list of students into RecyclerView rows that show a photo, a name, an email, an
 * attendance value and a status color. loadItems swaps the list that getItemCount and
 * onBindViewHolder read. Taps on the photo and the card pass the whole list and the tapped
 * position to the student fragment. The card tap goes through only if the professor fragment's
 * module controller allows the student summary operation. Each bound row is restyled from named
 * styles in viewResources.
 */
package com.melralor.attendance.templates.detail.ui.professor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.R
import com.melralor.attendance.module.AttendanceOperations
import com.melralor.attendance.module.data.Student
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

class StudentListAdapter(
    private val attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment,
    private val studentFragment: StudentFragment,
    private val viewResources: MooViewResources
) : RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {
    /**
     * Starts empty, so the adapter reports zero rows until loadItems is called.
     */
    private var list: List<Student> = emptyList()

    /**
     * Only replaces the reference, so rows change only once the RecyclerView rebinds.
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
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.students_list_row, parent, false)
        // Both holders wrap the same inflated view, so the height scaled here carries over to the
        // holder that is returned.
        addFontScale(ViewHolder(view))
        return ViewHolder(view)
    }

    // Scales the row height by the user's font scale
    private fun addFontScale(holder: ViewHolder) {
        val fontScale = MooResources.getFontScale()
        // The result is truncated, so a 72 px row at font scale 1.3 becomes 93 px, not 93.6.
        holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * fontScale).toInt()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = list[position]
        // A null image shows the default profile picture directly, and the URL load is also given
        // that default.
        student.image?.let {
            holder.participantImage.fromUrl(it, viewResources.getImage("defaultprofile"))
        } ?: run {
            holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
        }
        holder.participantName.text = student.name
        // Null email or attendance values fall back to empty text, so a recycled row never keeps
        // the previous student's values.
        holder.participantEmail.text = student.email ?: ""
        holder.attendancePercentage.text = student.attendance?.value ?: ""
        holder.participantEmail.setOnClickListener {
        }
        holder.participantImage.setOnClickListener {
            // The position is captured at bind time.
            studentFragment.onStudentItemClickListener(list, position)
        }
        // Sets the color code read from the response as the status color background
        student.attendance?.color
            ?.let { color ->
                try {
                    // A string such as "#4CAF50" parses. An unparsable string throws, gets logged,
                    // and leaves the background as it was.
                    holder.statusColor.setBackgroundColor(
                        Color.parseColor(color)
                    )
                } catch (e: IllegalArgumentException) {
                    MooLog.d(TAG, "Illegal Argument : $e")
                }
            }


        holder.cardView.setOnClickListener {
            // Permission is checked on each tap, not when the row is bound.
            if (attendanceDetailProfessorFragment.templateController.moduleController.isUserAllowed(operation = AttendanceOperations.studentSummary)) {
                studentFragment.onStudentSummaryItemClickListener(list, position)
            }
        }

        applyTheme(holder)
    }

    /**
     * A style that is not found leaves that view's current style unchanged.
     */
    private fun applyTheme(holder: ViewHolder) {
        viewResources.getStyle("itemTitle")?.let { holder.participantName.setStyle(it) }
        viewResources.getStyle("photo")?.let { holder.participantImage.setStyle(it) }
        viewResources.getStyle("itemEmail")?.let { holder.participantEmail.setStyle(it) }
        viewResources.getStyle("gradeValue")?.let { holder.attendancePercentage.setStyle(it) }
    }

    companion object {
        private const val TAG = "StudentListAdapter"
    }
}
