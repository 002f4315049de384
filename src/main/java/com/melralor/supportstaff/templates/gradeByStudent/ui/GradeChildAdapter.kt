/*
 * Adapter that shows a list of Component items as grade rows in a RecyclerView. Binding a row sets
 * the title, the optional subtexts and the grade value, with empty strings in place of nulls. It
 * then hides subtexts that are null or empty and shows the more-detail button only when the item
 * has moreInfo entries. Finally, it applies text styles from the owning fragment's theme. The
 * fragment supplies the theme and the button image, and it receives button taps through
 * onClickMoreInfo.
 */
package com.melralor.supportstaff.templates.gradeByStudent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.templates.OnMoreInfoClickListener

class GradeChildAdapter(
    private var mItems: List<Component>,
    private val gradeByStudentFragment: GradeByStudentFragment
) : RecyclerView.Adapter<GradeChildAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gradeTitle: MooText = itemView.findViewById(R.id.grade_title)
        val subText1: MooText = itemView.findViewById(R.id.subtext1)
        val subText2: MooText = itemView.findViewById(R.id.subtext2)
        val gradeColor: MooShape = itemView.findViewById(R.id.grade_color)
        val gradeValue: MooText = itemView.findViewById(R.id.grade_value)
        val gradeMoreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.staff_grade_item_child, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Views are recycled, so every field, visibility and listener is set on every bind rather than
     * only for the cases that differ from the layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mItems[position]
        holder.gradeTitle.text = data.partialGrade.gradeTitle

        // subText1 shows optionalTextValue1 and subText2 shows optionalTextLabel1. This pairing is
        // also used by the visibility checks in handleOptionalFields.
        holder.subText1.text = data.partialGrade.optionalTextValue1 ?: ""
        holder.subText2.text = data.partialGrade.optionalTextLabel1 ?: ""

        holder.gradeValue.text = data.partialGrade.grade.value ?: ""

        // A color int of 0 is fully transparent, so the grade color shape shows no fill.
        holder.gradeColor.setBackgroundColor(0)

        handleOptionalFields(data, holder)
        applyTheme(holder)
    }

    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        // Only null or "" hides the line, and a string of spaces still counts as present.
        if( data.partialGrade.optionalTextValue1 != null && data.partialGrade.optionalTextValue1 != "") {
            holder.subText1.visibility = View.VISIBLE
        } else {
            holder.subText1.visibility = View.GONE
        }

        if( data.partialGrade.optionalTextLabel1 != null && data.partialGrade.optionalTextLabel1 != "") {
            holder.subText2.visibility = View.VISIBLE
        } else {
            holder.subText2.visibility = View.GONE
        }
        val moreImageId = gradeByStudentFragment.getImageMooFragment("grades_detail_moredetail")
        // If the id is 0, the button keeps whatever image it already has.
        if(moreImageId != 0) {
            holder.gradeMoreDetailButton.setImage(moreImageId)
        }

        handleMoreOptionButton(data,holder)
    }

    private fun handleMoreOptionButton(data:Component, holder:ViewHolder) {
        // Elvis binds tighter than the comparison, so this reads as (size ?: 0) > 0. For example,
        // a null moreInfo gives 0 and hides the button, and two entries show it.
        if( data.moreInfo?.size ?: 0 > 0) {
            holder.gradeMoreDetailButton.visibility = View.VISIBLE
            // The fragment, as the rows' OnMoreInfoClickListener, is called only when the
            // button is tapped.
            holder.gradeMoreDetailButton.setOnClickListener {
                gradeByStudentFragment.onClickMoreInfo(data)
            }
        } else {
            // A listener set by an earlier bind stays attached, but the button cannot be tapped
            // while it is GONE.
            holder.gradeMoreDetailButton.visibility = View.GONE
        }
    }

    /**
     * Each style is looked up by name, and a missing name leaves that view's current style
     * unchanged.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = gradeByStudentFragment.theme

        theme.getStyle("gradeTitle")?.let {
            holder.gradeTitle.setStyle(it)
        }

        theme.getStyle("gradeSubtitle")?.let {
            holder.subText1.setStyle(it)
        }

        theme.getStyle("gradeNewSubtitle")?.let {
            holder.subText2.setStyle(it)
        }

        theme.getStyle("gradeValue")?.let {
            holder.gradeValue.setStyle(it)
        }

        theme.getStyle("moreOptionsBtn")?.let {
            holder.gradeMoreDetailButton.setStyle(it)
        }

    }

}
