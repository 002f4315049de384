/*
 * Lists the subjects of one group as rows showing code, name, optional texts and grade score. Each
 * created row has its background height scaled once by the system font scale. Binding fills the
 * texts, hides empty optional lines and attaches a click handler that reports the subject to the
 * hosting fragment. It then applies theme styles named by fixed keys or by the subject and grade
 * data.
 */
package com.melralor.grades.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.grades.R
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.templates.OnSubjectGradeItemClick

class SubjectsAdapter constructor(
    val context: Context,
    private var mlist: List<SubjectGrade>,
    private var subjetsFragment: MooFragment
) :
    RecyclerView.Adapter<SubjectsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_item, parent, false)
        val viewHolder = ViewHolder(view)
        addFontScale(viewHolder)
        return viewHolder
    }

    /**
     * Runs only from onCreateViewHolder, so recycled rows are not scaled twice. For example, a 100
     * px height with font scale 1.3 becomes 130 px, and a missing context leaves the factor at 1.
     */
    private fun addFontScale(holder: ViewHolder) {
        val fontScale =
            subjetsFragment.context?.resources?.configuration?.fontScale
                ?: 1F
        // toInt truncates, so 90 px at scale 1.25 gives 112.5, stored as 112 px.
        val fontScaleHeight = holder.courseItemBg.layoutParams.height * fontScale
        holder.courseItemBg.layoutParams.height = fontScaleHeight.toInt()
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mlist[position]
        holder.subjectCode.setText(model.subjectContext.displayCode)
        holder.subjectName.setText(model.subjectContext.name)
        // Both visibility branches are set because rows are reused, so a row that showed text
        // before is hidden again when this subject has none.
        if (model.grade?.optionalTextValue1.isNullOrBlank()) {
            holder.subText.visibility = View.GONE
        } else {
            holder.subText.visibility = View.VISIBLE
            holder.subText.text = model.grade?.optionalTextValue1
        }
        if (model.grade?.optionalTextLabel1.isNullOrBlank()) {
            holder.subText1.visibility = View.GONE
        } else {
            holder.subText1.visibility = View.VISIBLE
            holder.subText1.text = model.grade?.optionalTextLabel1
        }
        // Falls back to an empty string when there is no grade value, so a reused row does not
        // keep an earlier score.
        holder.gradeScore.setText(model.grade?.grade?.value ?: "")
        // The cast happens at click time, so the fragment must implement OnSubjectGradeItemClick
        // or the click throws.
        holder.courseItemBg.setOnClickListener {
            (subjetsFragment as OnSubjectGradeItemClick).onGradeItemClickListener(model)
        }

        applyTheme(holder, model)

    }

    /**
     * Each style is applied only when the theme returns one for its key, otherwise the view keeps
     * its current style. The separator is styled from the subject's own style key and the
     * underline from the grade's, so both can differ per row.
     */
    fun applyTheme(holder: SubjectsAdapter.ViewHolder, subjectGrade: SubjectGrade) {
        val theme = subjetsFragment.theme
        theme.getStyle(subjectGrade.subjectContext.style)?.let {
            holder.separator.setStyle(it)
        }
        subjectGrade.grade?.grade?.style?.let {
            theme.getStyle(it)?.let {
                holder.gradeUnderline.setStyle(it)
            }
        }
        theme.getStyle("courseGradeValue")?.let {
            holder.gradeScore.setStyle(it)
        }
        theme.getStyle("courseTitle")?.let {
            holder.subjectName.setStyle(it)
        }
        theme.getStyle1("courseCodeTitle")?.let {
            holder.subjectCode.setStyle(it)
        }
        theme.getStyle("courseText")?.let {
            holder.subText.setStyle(it)
        }
        theme.getStyle("courseText")?.let {
            holder.subText1.setStyle(it)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val subjectCode: MooText = itemView.findViewById(R.id.subject_code)
        val subjectName: MooText = itemView.findViewById(R.id.subject_name)
        val subText: MooText = itemView.findViewById(R.id.sub_text)
        val subText1: MooText = itemView.findViewById(R.id.sub_text1)
        val gradeScore: MooText = itemView.findViewById(R.id.grade_score)
        val gradeUnderline: MooShape = itemView.findViewById(R.id.grade_underline)
        val courseItemBg: ConstraintLayout = itemView.findViewById(R.id.course_item_bg)
        val separator: MooShape = itemView.findViewById(R.id.separator)
    }
}
