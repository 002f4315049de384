/*
 * Lists the subject grades of one group, each row showing a code, a name, up to two optional texts
 * and the grade value. Row height is scaled by the system font scale once, when a holder is
 * created. Binding fills the texts, sends row taps back to the fragment and then applies named
 * styles from the fragment's theme.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.templates.OnSubjectGradeItemClick

class SubjectsAdapter(
    val context: Context,
    private var mlist: List<SubjectGrade>,
    private var subjetsFragment: MooFragment
) :
    RecyclerView.Adapter<SubjectsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.staff_course_item, parent, false)
        val holder =  ViewHolder(view)
        addFontScale(holder)
        return holder
    }

    // Scales the row height with the system font scale
    private fun addFontScale(holders: ViewHolder) {
        // Falls back to 1 when the fragment has no context, which leaves the height unchanged. For
        // example, 100 px at a scale of 1.5 becomes 150 px, and toInt truncates, so 101 px at 1.25
        // gives 126. Because this runs in onCreateViewHolder and not on bind, a recycled holder is
        // never scaled twice.
        val fontScale = subjetsFragment.context?.resources?.configuration?.fontScale ?: 1f
        holders.courseItemBg.layoutParams.height =
            (holders.courseItemBg.layoutParams.height * fontScale).toInt()
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mlist.get(position)
        holder.subjectCode.text = item.subjectContext.displayCode
        holder.subjectName.text = item.subjectContext.name
        // Visibility is set in both branches because holders are recycled; without the VISIBLE
        // branch, a row would stay hidden after it once showed an item with no text.
        if (item.grade?.optionalTextValue1.isNullOrBlank()) {
            holder.subText.visibility = View.GONE
        } else {
            holder.subText.visibility = View.VISIBLE
            holder.subText.text = item.grade?.optionalTextValue1
        }
        if (item.grade?.optionalTextLabel1.isNullOrBlank()) {
            holder.subText1.visibility = View.GONE
        } else {
            holder.subText1.visibility = View.VISIBLE
            holder.subText1.text = item.grade?.optionalTextLabel1
        }
        // Shows an empty string when the item has no grade or no grade value.
        holder.gradeScore.text =
            item.grade?.grade?.value.orEmpty()
        // The fragment must implement OnSubjectGradeItemClick; otherwise the cast throws
        // ClassCastException when the row is tapped.
        holder.courseItemBg.setOnClickListener {
            (subjetsFragment as OnSubjectGradeItemClick).onGradeItemClickListener(item)
        }
        applyTheme(holder, item)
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

    fun applyTheme(holder: ViewHolder, subjectGrade: SubjectGrade) {
        val theme = subjetsFragment.theme
        // Styles are looked up by name, and when a lookup returns null the view keeps the style it
        // already had.
        theme.getStyle(subjectGrade.subjectContext.style)?.let { holder.separator.setStyle(it) }
        // The underline is styled only when the item has a grade that names a style.
        subjectGrade.grade?.grade?.style?.let { gradeStyle ->
            theme.getStyle(gradeStyle)?.let {
                holder.gradeUnderline.setStyle(
                    it
                )
            }
        }
        theme.getStyle("courseGradeValue")?.let { holder.gradeScore.setStyle(it) }
        theme.getStyle("courseTitle")?.let { holder.subjectName.setStyle(it) }
        theme.getStyle1("courseCodeTitle")?.let { holder.subjectCode.setStyle(it) }
        theme.getStyle("courseText")?.let { holder.subText.setStyle(it) }
        theme.getStyle("courseText")?.let { holder.subText1.setStyle(it) }
    }

}
