/*
 * Binds a list of Component entries to grade rows. Each row shows the partialGrade title, two
 * optional subtexts and the value, and hides the fields that are empty. Its students and
 * more-detail buttons call back into ActivityFragment with the row's Component. Each bind sets the
 * text first, then visibility, icons and listeners, and finally theme styles looked up by key.
 */
package com.melralor.supportstaff.templates.detail.ui.professor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.templates.OnMoreInfoClickListener

class GradeChildAdapter(
    private var mItems: List<Component>,
    private val activityFragment: ActivityFragment,
    private val viewResources: MooViewResources
) : RecyclerView.Adapter<GradeChildAdapter.ViewHolder>() {

    /**
     * Looks up the row's views once per inflated layout. Each id must exist in
     * staff_grade_item_child, or assigning the missing view to these non-null properties throws
     * when the holder is built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gradeTitle: MooText = itemView.findViewById(R.id.grade_title)
        val subText1: MooText = itemView.findViewById(R.id.subtext1)
        val subText2: MooText = itemView.findViewById(R.id.subtext2)
        val gradeColor: MooShape = itemView.findViewById(R.id.grade_color)
        val gradeValue: MooText = itemView.findViewById(R.id.grade_value)
        val gradeMoreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
        val gradeStudentsButton: MooImage = itemView.findViewById(R.id.students_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes false for attaching to root because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.staff_grade_item_child, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mItems[position]
        holder.gradeTitle.text = data.partialGrade.gradeTitle
        // subText1 shows the value field and subText2 shows the label field. Null becomes an empty
        // string, so a recycled row never keeps old text.
        holder.subText1.text = data.partialGrade.optionalTextValue1 ?: ""
        holder.subText2.text = data.partialGrade.optionalTextLabel1 ?: ""
        holder.gradeValue.text = data.partialGrade.grade.value ?: ""
        // Set to transparent on every bind, so no grade-dependent colour is shown here.
        holder.gradeColor.setBackgroundColor(Color.TRANSPARENT)
        // Reassigned on every bind so a recycled holder reports the Component it currently shows.
        holder.gradeStudentsButton.setOnClickListener{
            activityFragment.onShowStudents(data)
        }

        // Must run on every bind because recycled holders keep the previous row's visibility and
        // images.
        handleOptionalFields(data, holder)
        applyTheme(holder)
    }

    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        // Null and "" both hide the view. For example, "" gives GONE while " " gives VISIBLE.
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
        // isStudentList is a nullable Boolean, so null hides the button the same way false does.
        if(data.partialGrade.isStudentList == true){
            holder.gradeStudentsButton.visibility = View.VISIBLE
        } else{
            holder.gradeStudentsButton.visibility = View.GONE
        }
        // A result of 0 is treated as no image, and the button then keeps whatever icon it already
        // has.
        val imgMoreDetail = activityFragment.getImageMooFragment("moredetail")
        if (imgMoreDetail != 0) {
            holder.gradeMoreDetailButton.setImage(imgMoreDetail)
        }

        val imgParticipants = activityFragment.getImageMooFragment("participantsicon")
        if (imgParticipants != 0) {
            holder.gradeStudentsButton.setImage(imgParticipants)
        }


        handleMoreOptionButton(data, holder)
    }

    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        // A null moreInfo counts as size 0. The button becomes INVISIBLE rather than GONE, so it
        // still takes up its space in the row.
        if ((data.moreInfo?.size ?: 0) > 0) {
            holder.gradeMoreDetailButton.visibility = View.VISIBLE
            holder.gradeMoreDetailButton.setOnClickListener {
                activityFragment.onClickMoreInfo(data)
            }
        } else {
            holder.gradeMoreDetailButton.visibility = View.INVISIBLE
        }
    }

    /**
     * A key with no style (null) leaves that view's current style unchanged.
     */
    private fun applyTheme(holder: ViewHolder) {
        viewResources.theme.getStyle("grades_detail_gradeTitle")?.let {
            holder.gradeTitle.setStyle(it)
        }
        viewResources.theme.getStyle("grades_detail_gradeSubtitle")?.let {
            holder.subText1.setStyle(it)
        }
        viewResources.theme.getStyle("grades_detail_gradeNewSubtitle")?.let {
            holder.subText2.setStyle(it)
        }
        viewResources.theme.getStyle("grades_detail_gradeValue")?.let {
            holder.gradeValue.setStyle(it)
        }
        viewResources.theme.getStyle("grades_detail_moreOptionsBtn")?.let {
            holder.gradeMoreDetailButton.setStyle(it)
        }
    }
}
