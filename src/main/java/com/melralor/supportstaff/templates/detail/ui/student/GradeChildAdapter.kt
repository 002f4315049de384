/*
 * Shows the partial grades of a list of Components, one row each, with a title, up to two optional
 * subtexts, a grade value, a colour shape and a more-detail button. Binding fills in the text
 * first and resets the colour shape to transparent. It then switches the optional views on or off
 * from the data and applies theme styles taken from the GradeDetailListStudentFragment. That
 * fragment also supplies the more-detail icon and receives onClickMoreInfo when the button of a
 * row with more-info entries is tapped.
 */
package com.melralor.supportstaff.templates.detail.ui.student

import android.graphics.Color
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
    private val gradeDetailListStudentFragment: GradeDetailListStudentFragment
) :
    RecyclerView.Adapter<GradeChildAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.staff_grade_item_child, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mItems[position]
        // subText1 gets optionalTextValue1 and subText2 gets optionalTextLabel1; a null value
        // becomes empty text, so a recycled row does not keep its old strings.
        holder.gradeTitle.text = (data.partialGrade.gradeTitle)
        holder.subText1.text = data.partialGrade.optionalTextValue1 ?: ""
        holder.subText2.text = data.partialGrade.optionalTextLabel1 ?: ""
        holder.gradeValue.text = data.partialGrade.grade.value ?: ""
        // This runs on every bind, so the colour shape always starts transparent no matter what
        // the row showed before.
        holder.gradeColor.setBackgroundColor(Color.TRANSPARENT)
        handleOptionalFields(data, holder)
        applyTheme(holder)
    }

    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        // A subtext is shown only when its value is neither null nor empty: "" or null gives GONE,
        // and "A" gives VISIBLE.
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
        // A result of 0 is taken to mean there is no such image, and the button then keeps
        // whatever its layout already gives it.
        val detailIcon = gradeDetailListStudentFragment.getImageMooFragment("moredetail")
        if (detailIcon != 0) {
            holder.gradeMoreDetailButton.setImage(detailIcon)
        }
        // The button's visibility depends only on moreInfo and is set on every bind, so recycled
        // rows never keep a stale state.
        handleMoreOptionButton(data, holder)
    }

    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        val moreInfoList = data.moreInfo
        // Both a null list and an empty list hide the button, and in those cases no click listener
        // is set.
        if (moreInfoList != null) {
            if (moreInfoList.size > 0) {
                holder.gradeMoreDetailButton.visibility = View.VISIBLE
                // The fragment, as the rows' OnMoreInfoClickListener, is called only when the
                // button is tapped.
                holder.gradeMoreDetailButton.setOnClickListener {
                    gradeDetailListStudentFragment.onClickMoreInfo(data)
                }
            } else {
                holder.gradeMoreDetailButton.visibility = View.GONE
            }
        } else {
            holder.gradeMoreDetailButton.visibility = View.GONE
        }
    }

    private fun applyTheme(holder: ViewHolder) {
        // The theme is read from the fragment on every bind, not cached in the adapter.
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

    /**
     * gradeMoreDetailButton is looked up in its declaration and the other views in the init block;
     * Kotlin runs these in declaration order, and each lookup happens once per holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gradeTitle: MooText
        val subText1: MooText
        val subText2: MooText
        val gradeColor: MooShape
        val gradeValue: MooText
        val gradeMoreDetailButton: MooImage=itemView.findViewById(R.id.more_detail_button)


        init {
            gradeTitle = itemView.findViewById(R.id.grade_title)
            subText1 = itemView.findViewById(R.id.subtext1)
            subText2 = itemView.findViewById(R.id.subtext2)
            gradeColor = itemView.findViewById(R.id.grade_color)
            gradeValue = itemView.findViewById(R.id.grade_value)
        }
    }
}
