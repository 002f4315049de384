/*
 * Renders one row per Student for StudentListFragment. Each inflated row has its height scaled by
 * the font scale. Binding fills in the photo (falling back to "defaultprofile"), name, grade value
 * and email. It then shows a status marker only when the grade's style resolves in StatusManager's
 * theme, and applies theme styles. Card taps report the single student and photo taps report the
 * whole list plus position. loadItems only swaps the backing list, so the fragment must notify the
 * adapter for rows to redraw.
 */
package com.melralor.grades.templates.studentList.ui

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
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.theme.MooViewResources
import com.melralor.grades.R
import com.melralor.grades.module.data.Student

/**
 * The list is a var so loadItems can replace it; getItemCount and onBindViewHolder always read the
 * current one.
 */
class StudentListAdapter(
    private val studentListFragment: StudentListFragment,
    private val viewResources: MooViewResources,
    private var list: List<Student>
) : RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {

    fun loadItems(list: List<Student>) {
        this.list = list
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val participantImage: MooImage = itemView.findViewById(R.id.student_image)
        val participantName: MooText = itemView.findViewById(R.id.student_name)
        val participantEmail: MooText = itemView.findViewById(R.id.student_email)
        val grades: MooText = itemView.findViewById(R.id.grades)
        val statusColor: MooShape = itemView.findViewById(R.id.status_color)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.grade_students_list_row, parent, false)
        // The temporary holder only serves to reach the row's ConstraintLayout. The changed
        // layoutParams stay on the view, so the holder returned next already has the scaled
        // height.
        addFontScale(ViewHolder(view))
        return ViewHolder(view)
    }

    // Scales the row height with the user's font scale
    private fun addFontScale(holder: ViewHolder) {
        // For example, a fixed height of 200 px at font scale 1.3 becomes 260; toInt truncates, so
        // 1.25 gives 250.
        holder.constraint.layoutParams.height =
            (holder.constraint.layoutParams.height * MooResources.getFontScale()).toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = list[position]
        // A null image URL shows the default picture directly; otherwise the default is passed
        // along with the URL to fromUrl.
        student.image?.let {
            holder.participantImage.fromUrl(
                it,
                viewResources.getImage("defaultprofile")
            )
        } ?: holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
        holder.participantName.text = student.name
        holder.grades.text = student.grade.value
        holder.participantEmail.text = student.email ?: ""
        // Listeners are reassigned on every bind so a recycled row never reports the student it
        // showed before.
        holder.cardView.setOnClickListener {
            studentListFragment.onGradeClick(student)
        }
        holder.participantImage.setOnClickListener {
            // The position is captured at bind time and passed with the full list, letting the
            // receiver index the selected student.
            studentListFragment.onStudentItemClickListener(list, position)
        }
        // Reset first because holders are recycled. The marker becomes visible only if the style
        // name is non-null and non-empty and the theme returns a style for it.
        holder.statusColor.visibility = View.INVISIBLE
        student.grade.style?.let { styleName ->
            StatusManager.theme.getStyle(styleName)?.let { style ->
                if (styleName.isNotEmpty()) {
                    holder.statusColor.setStyle(style)
                    holder.statusColor.visibility = View.VISIBLE
                }
            }
        }
        // Styles are reapplied on each bind; any style missing from the theme leaves that view's
        // current look unchanged.
        applyTheme(holder)
    }

    private fun applyTheme(holder: ViewHolder) {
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
            holder.grades.setStyle(it)
        }
    }
}
