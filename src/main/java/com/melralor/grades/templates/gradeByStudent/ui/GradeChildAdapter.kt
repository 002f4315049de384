/*
 * Binds a list of Component items to rows inflated from grade_item_child, one row per item.
 * onBindViewHolder fills the texts and then passes control to handleOptionalFields. That method
 * sets row visibility and the icon and calls handleMoreOptionButton, which links taps on the
 * more-info button to the fragment. applyTheme runs last. The fragment passed in supplies the icon
 * lookup, the click handling and the theme, so the adapter depends on it for every bind.
 */
package com.melralor.grades.templates.gradeByStudent.ui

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
    private val gradeByStudentFragment: GradeByStudentFragment
) : RecyclerView.Adapter<GradeChildAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.grade_item_child, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mItems[position]
        holder.gradeTitle.text = data.partialGrade.gradeTitle
        // subText1 shows optionalTextValue1 and subText2 shows optionalTextLabel1; null becomes an
        // empty string here and is then hidden by handleOptionalFields.
        holder.subText1.text = data.partialGrade.optionalTextValue1 ?: ""
        holder.subText2.text = data.partialGrade.optionalTextLabel1 ?: ""
        holder.gradeValue.text = data.partialGrade.grade.value ?: ""
        // The colour swatch is reset to transparent on every bind, so a recycled row never keeps
        // an earlier colour.
        holder.gradeColor.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        handleOptionalFields(data, holder)

        applyTheme(holder)
    }


    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        // A sub-text is visible only when its value is neither null nor empty; for "" it becomes
        // GONE and takes no space in the row. Both branches set visibility, so recycled rows
        // always get fresh state.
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
        val iconName = "grades_detail_moredetail"
        val moreDetailIcon = gradeByStudentFragment.getImageMooFragment(iconName)
        // A lookup result of 0 is treated as "no image", and setImage is skipped.
        if(moreDetailIcon != 0){
            holder.gradeMoreDetailButton.setImage(moreDetailIcon)
        }

        handleMoreOptionButton(data, holder)
    }


    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        // Elvis binds tighter than >, so this reads (size ?: 0) > 0: a null moreInfo gives 0 > 0,
        // which is false and hides the button, while two entries give 2 > 0, which shows it.
        val shouldShowMoreInfoButton = data.moreInfo?.size ?: 0 > 0

        if (shouldShowMoreInfoButton) {
            holder.gradeMoreDetailButton.visibility = View.VISIBLE
            // The fragment, as the rows' OnMoreInfoClickListener, is called only on tap.
            holder.gradeMoreDetailButton.setOnClickListener{
                gradeByStudentFragment.onClickMoreInfo(data)
            }
        } else {
            holder.gradeMoreDetailButton.visibility = View.GONE
        }
    }


    private fun applyTheme(holder: ViewHolder){
        // Each style is applied only if the theme defines its key; a missing key leaves that
        // view's current style untouched. The colour swatch gets no style here.
        val theme = gradeByStudentFragment.theme
        theme.getStyle("gradeTitle")?.let{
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

    /**
     * All six child views are looked up once when the holder is created, so binding does not
     * repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val gradeTitle: MooText = itemView.findViewById(R.id.grade_title)
        val subText1: MooText = itemView.findViewById(R.id.subtext1)
        val subText2: MooText = itemView.findViewById(R.id.subtext2)
        val gradeColor: MooShape = itemView.findViewById(R.id.grade_color)
        val gradeValue: MooText = itemView.findViewById(R.id.grade_value)
        val gradeMoreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
    }
}
