/*
 * Fills the child rows of a student's grade detail list, one row per Component, from that
 * component's partialGrade fields. Each bind sets the texts, hides optional lines that are null or
 * empty, and shows the more-detail button only when moreInfo has entries. The owning
 * GradeDetailListStudentFragment supplies the button image, the theme and the click handling.
 */
package com.melralor.grades.templates.detail.ui.student

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.templates.OnMoreInfoClickListener

class GradeChildAdapter(
    private var mItems: List<Component>,
    private val gradeDetailListStudentFragment: GradeDetailListStudentFragment
) :
    RecyclerView.Adapter<GradeChildAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.grade_item_child, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mItems[position]
        holder.gradeTitle.setText(data.partialGrade.gradeTitle)
        // subText1 shows the optional value and subText2 shows the optional label. A null becomes
        // "" so recycled rows are overwritten.
        holder.subText1.setText(data.partialGrade.optionalTextValue1?:"")
        holder.subText2.setText(data.partialGrade.optionalTextLabel1?:"")
        holder.gradeValue.setText(data.partialGrade.grade.value?:"")
        // Reset to transparent on every bind so a reused row carries no earlier colour.
        holder.gradeColor.setBackgroundColor(Color.TRANSPARENT)
        handleOptionalFields(data, holder)
        applyTheme(holder)
    }

    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        // Visibility is GONE, not INVISIBLE, so a row without the optional text collapses instead
        // of leaving a blank line.
        if (data.partialGrade.optionalTextValue1 != null && data.partialGrade.optionalTextValue1 != "") {
            holder.subText1.visibility = View.VISIBLE
        } else {
            holder.subText1.visibility = View.GONE
        }

        if (data.partialGrade.optionalTextLabel1 != null && data.partialGrade.optionalTextLabel1 != "") {
            holder.subText2.visibility = View.VISIBLE
        } else {
            holder.subText2.visibility = View.GONE
        }
        // A result of 0 counts as no image, and then the button keeps the image it already had.
        gradeDetailListStudentFragment.getImageMooFragment("moredetail").takeIf { it != 0 }?.let {
            holder.gradeMoreDetailButton.setImage(it)
        }
        handleMoreOptionButton(data, holder)
    }

    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        val size = data.moreInfo?.size;
        // A null moreInfo and an empty one both hide the button. The listener is attached only
        // when the button is shown and calls back with this row's Component.
        if (size != null && size > 0) {
            holder.gradeMoreDetailButton.visibility = View.VISIBLE
            holder.gradeMoreDetailButton.setOnClickListener {
                gradeDetailListStudentFragment.onClickMoreInfo(data)
            }
        } else {
            holder.gradeMoreDetailButton.visibility = View.GONE
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gradeTitle: MooText = itemView.findViewById(R.id.grade_title)
        val subText1: MooText = itemView.findViewById(R.id.subtext1)
        val subText2: MooText = itemView.findViewById(R.id.subtext2)
        val gradeColor: MooShape = itemView.findViewById(R.id.grade_color)
        val gradeValue: MooText = itemView.findViewById(R.id.grade_value)
        val gradeMoreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
    }

    /**
     * Styles are re-applied on every bind from the fragment's theme, and any key the theme lacks
     * is skipped.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = gradeDetailListStudentFragment.theme
        theme.getStyle("grades_detail_gradeTitle")?.let {
            holder.gradeTitle.setStyle(it)
        }
        theme.getStyle("grades_detail_gradeSubtitle")?.let {
            holder.subText1.setStyle(it)
        }
        theme.getStyle("grades_detail_gradeNewSubtitle")?.let {
            holder.subText2.setStyle(it)
        }
        theme.getStyle("grades_detail_gradeValue")?.let {
            holder.gradeValue.setStyle(it)
        }
        theme.getStyle("grades_detail_moreOptionsBtn")?.let {
            holder.gradeMoreDetailButton.setStyle(it)
        }
    }
}
