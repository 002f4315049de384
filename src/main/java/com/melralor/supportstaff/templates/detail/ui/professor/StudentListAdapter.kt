/*
 * Shows one row per GradeStudent: each row has a name, an email, a grade value, a status shape
 * and, optionally, a photo, and it is styled from the MooViewResources theme. Rows are created
 * once, and their height is scaled by the font scale at that point. Binding then fills them from
 * the list that loadItems replaces. The groupBlockType field decides whether photos appear at all.
 * Taps are passed back to the owning StudentFragment: a photo tap sends the whole list and the
 * position, and a card tap sends the single student.
 */
package com.melralor.supportstaff.templates.detail.ui.professor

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
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.GradeStudent

class StudentListAdapter(
    private val studentFragment: StudentFragment,
    private val viewResources: MooViewResources,
    private var list: List<GradeStudent>
) :
    RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {
    /**
     * Photos are shown only when this is exactly "image"; the default value hides them.
     */
    var groupBlockType: String = "String"
    fun loadItems(list: List<GradeStudent>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout: View =
            inflater.inflate(R.layout.staff_grade_students_list_row, parent, false)
        val viewHolder = ViewHolder(layout)
        // Scaling here rather than in onBindViewHolder means a recycled holder is scaled only
        // once, so its height does not grow again on each rebind.
        addFontScale(viewHolder)
        return viewHolder
    }

    // Scales the row height by the user's font scale.
    private fun addFontScale(holder: ViewHolder) {
        val fontScale = MooResources.getFontScale()
        // For example, a 200 px row at font scale 1.15 becomes 230 px; toInt truncates any
        // fraction, so 201 × 1.15 = 231.15 gives 231.
        val cardHeightScale = holder.constraint.layoutParams.height * fontScale
        holder.constraint.layoutParams.height = cardHeightScale.toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        if (groupBlockType == "image") {
            // A null or empty image URL falls back to the "defaultprofile" image, and so does the
            // else branch, which passes that same image to fromUrl.
            if (data.image.isNullOrEmpty()) {
                holder.participantImage.visibility = View.VISIBLE
                holder.participantImage.setImage(viewResources.getImage("defaultprofile"))
            } else {
                holder.participantImage.visibility = View.VISIBLE
                data.image?.let {
                    holder.participantImage.fromUrl(it, viewResources.getImage("defaultprofile"))
                }
            }
        } else {
            // The photo is hidden explicitly so that a recycled row that showed one before does
            // not keep it.
            holder.participantImage.visibility = View.GONE
        }

        holder.participantName.text = data.name
        // A null email is written as empty text, which also clears text left over from a recycled
        // row.
        holder.participantEmail.text = data.email ?: ""

        holder.participantImage.setOnClickListener {
            // The lambda captures the position from bind time, together with the whole list.
            studentFragment.onStudentItemClickListener(list, position)
        }

        holder.gradeValue.text = data.grade.value

        holder.cardView.setOnClickListener {
            studentFragment.showStudentDetail(data)
        }

        applyTheme(holder, data)
    }

    private fun applyTheme(holder: ViewHolder, data: GradeStudent) {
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

        // The status shape's style key comes from the grade itself, so each grade can pick its own
        // look; a null key or a key that the theme does not know applies nothing.
        data.grade.style?.let { key ->
            theme.getStyle(key)?.let {
                holder.statusColor.setStyle(it)
            }
        }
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

}
