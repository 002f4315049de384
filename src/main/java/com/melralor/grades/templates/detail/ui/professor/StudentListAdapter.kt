/*
 * Shows a list of students in a RecyclerView, one card row per Student with name, email, grade
 * value, an optional photo and a status shape. Rows are inflated and height-scaled in
 * onCreateViewHolder, then filled and themed in onBindViewHolder. Clicks are handed back to the
 * owning StudentFragment: a photo tap sends the whole list and the row position, and a card tap
 * sends that row's Student. Named styles come from the MooViewResources theme.
 */
package com.melralor.grades.templates.detail.ui.professor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.grades.R
import com.melralor.grades.module.data.Student

/**
 * The backing list is mutable so loadItems can swap it, and getItemCount and onBindViewHolder
 * always read whichever list is current.
 */
class StudentListAdapter(private val studentFragment: StudentFragment, private val viewResources: MooViewResources, private var list: List<Student>) : RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {
    /**
     * Defaults to the simple class name of String, which is "String", so photos stay hidden until
     * a caller sets this to exactly "image".
     */
    var groupBlockType: String = String::class.java.simpleName

    fun loadItems(list: List<Student>) {
        this.list = list
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val participantImage: MooImage = itemView.findViewById(R.id.student_image)
        val participantName: MooText = itemView.findViewById(R.id.student_name)
        val participantEmail: MooText = itemView.findViewById(R.id.student_email)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val gradeValue: MooText = itemView.findViewById(R.id.grades)
        val statusColor: MooShape = itemView.findViewById(R.id.status_color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.grade_students_list_row, parent, false)
        return ViewHolder(view).also {
            // Scaling runs once per created holder, not on each bind, so a recycled row is never
            // scaled twice.
            addFontScale(it)
        }
    }

    /**
     * Multiplies the row's layout height by the font scale and truncates the result, for example
     * 80 px at scale 1.25 gives 100 and at 1.3 gives 104.
     */
    private fun addFontScale(holder: ViewHolder) {
        val scale = MooResources.getFontScale()
        // Get the current layout params
        val params = holder.constraint.layoutParams

        // Scale the height
        holder.constraint.layoutParams.height= (params.height * scale).toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // Both image branches set VISIBLE again because a recycled holder may have been hidden by
        // the non-image branch. A null or empty URL shows the "defaultprofile" image directly,
        // while a URL loads with that same image passed as the fallback.
        if (groupBlockType == "image") {
            if (item.image.isNullOrEmpty()) {
                holder.participantImage.visibility = View.VISIBLE
                holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
            } else {
                holder.participantImage.visibility = View.VISIBLE
                item.image?.let { image ->
                    holder.participantImage.fromUrl(image, viewResources.getImage("defaultprofile"))
                }
            }
        } else {
            holder.participantImage.visibility = View.GONE
        }
        holder.participantName.text = item.name
        // Cleared first so a recycled row whose new Student has no email does not keep the
        // previous row's text.
        holder.participantEmail.text = ""
        item.email?.let {
            holder.participantEmail.text = item.email
        }
        // The position is captured at bind time and passed together with the full current list.
        holder.participantImage.setOnClickListener {
            studentFragment.onStudentItemClickListener(
                list, position
            )
        }

        holder.gradeValue.text = item.grade.value
        holder.cardView.setOnClickListener {
            studentFragment.showStudentDetail(item)
        }

        applyTheme(holder, item)
    }

    /**
     * Each named style is applied only when the theme defines it, so a missing key leaves that
     * view with whatever style it already had.
     */
    private fun applyTheme(holder: ViewHolder, item: Student) {
        val theme = viewResources.theme
        theme.getStyle("itemTitle")?.let {
            holder.participantName.setStyle(it)
        }
        theme.getStyle("photo")?.let {
            holder.participantImage.setStyle(it)
        }
        theme.getStyle("itemEmail")?.let {
            holder.participantEmail.setStyle(it)
        }
        theme.getStyle("studentGradeValue")?.let {
            holder.gradeValue.setStyle(it)
        }

        // The status shape is shown only when the grade names a non-empty style that exists in
        // the theme; otherwise it is hidden.
        holder.statusColor.visibility = View.INVISIBLE
        item.grade.style?.let {
            theme.getStyle(it)?.let { style ->
                if (it.isNotEmpty()) {
                    holder.statusColor.setStyle(style)
                    holder.statusColor.visibility = View.VISIBLE
                }
            }
        }
    }

}
