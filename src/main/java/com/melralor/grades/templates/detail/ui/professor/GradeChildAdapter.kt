/*
 * Binds a list of Component grades into rows of the grade_item_child layout shown by an
 * ActivityFragment. Each bind fills the title, two optional subtexts and the grade value. It then
 * resets which optional views and buttons are visible from the item's data, sets icons looked up
 * through the owning ActivityFragment, and applies theme styles. Click handlers call back into
 * that ActivityFragment to show students or more info for the bound Component.
 */
package com.melralor.grades.templates.detail.ui.professor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.theme.MooViewResources
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.templates.OnMoreInfoClickListener
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText

/**
 * mItems is read by index in onBindViewHolder and by size in getItemCount.
 */
class GradeChildAdapter(
    private var mItems: List<Component>,
    private val activityFragment: ActivityFragment,
    private val viewResources : MooViewResources
) : RecyclerView.Adapter<GradeChildAdapter.ViewHolder>() {

    /**
     * ViewHolder for the RecyclerView.
     *
     * @param itemView Inflated row view.
     */
    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each row view is looked up once when the holder is created, so binding avoids repeated
         * lookups; an id missing from the layout fails at construction.
         */
        val gradeTitle: MooText = itemView.findViewById(R.id.grade_title)
        val subText1: MooText = itemView.findViewById(R.id.subtext1)
        val subText2: MooText = itemView.findViewById(R.id.subtext2)
        val gradeColor: MooShape = itemView.findViewById(R.id.grade_color)
        val gradeValue: MooText = itemView.findViewById(R.id.grade_value)
        val gradeMoreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
        val gradeStudentsButton: MooImage = itemView.findViewById(R.id.students_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.grade_item_child, parent, false)
        return ViewHolder(view)
    }

    /**
     * get the content to show in activity list.
     *
     * @param holder recycler row.
     * @param position index to get the object.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //get the data details
        val data = mItems[position]
        holder.gradeTitle.text = data.partialGrade.gradeTitle
        // Null optional texts become empty strings, and handleOptionalFields then hides those
        // views.
        holder.subText1.text = data.partialGrade.optionalTextValue1 ?: ""
        holder.subText2.text = data.partialGrade.optionalTextLabel1 ?: ""
        //bind data
        holder.gradeValue.text = data.partialGrade.grade.value ?: ""
        // Colour 0 is fully transparent, clearing any colour left on a recycled row.
        holder.gradeColor.setBackgroundColor(0)
        // The listener captures this bind's Component, so a reused row reports the item it
        // currently shows.
        holder.gradeStudentsButton.setOnClickListener {
            activityFragment.onShowStudents(data)
        }
        // Visibility is reassigned on every bind, because reused rows would otherwise keep the
        // previous item's state.
        handleOptionalFields(data, holder)
        applyTheme(holder)
    }

    /**
     * While binding fields, validate if the fields of the list are required to be shown.
     */
    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        // An empty string counts as absent, the same as null; for example, "" hides subText1.
        if (!data.partialGrade.optionalTextValue1.isNullOrEmpty()) {
            holder.subText1.visibility = View.VISIBLE
        } else {
            holder.subText1.visibility = View.GONE
        }

        if (!data.partialGrade.optionalTextLabel1.isNullOrEmpty()) {
            holder.subText2.visibility = View.VISIBLE
        } else {
            holder.subText2.visibility = View.GONE
        }

        // isStudentList is nullable, and null is treated like false, hiding the button.
        if (data.partialGrade.isStudentList == true) {
            holder.gradeStudentsButton.visibility = View.VISIBLE
        } else {
            holder.gradeStudentsButton.visibility = View.GONE
        }
        // A result of 0 means no image was found, so the layout's default icon stays.
        val detailIcon=activityFragment.getImageMooFragment("moredetail")
        if (detailIcon != 0) {
            holder.gradeMoreDetailButton.setImage(detailIcon)
        }
        val studentIcon=activityFragment.getImageMooFragment("participantsicon")
        if(studentIcon != 0){
            holder.gradeStudentsButton.setImage(studentIcon)
        }
        handleMoreOptionButton(data, holder)
    }

    /**
     * Shows the more-info button only when the item has more info entries.
     */
    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        // A null moreInfo counts as size 0, so the button is hidden.
        if ((data.moreInfo?.size ?: 0) > 0) {
            holder.gradeMoreDetailButton.visibility = View.VISIBLE
            // ActivityFragment, as the rows' OnMoreInfoClickListener, is called on click, not at
            // bind time.
            holder.gradeMoreDetailButton.setOnClickListener { activityFragment.onClickMoreInfo(data) }
        } else {
            holder.gradeMoreDetailButton.visibility = View.GONE
        }
    }

    /**
     * @return size of the list element to show.
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun applyTheme(holder: ViewHolder){
        // Each style is optional, and a missing key leaves that view's current style unchanged;
        // gradeColor and the students button get no style here.
        viewResources.theme.getStyle("gradeTitle")?.let { holder.gradeTitle.setStyle((it)) }
        viewResources.theme.getStyle("gradeSubtitle")?.let { holder.subText1.setStyle((it)) }
        viewResources.theme.getStyle("gradeNewSubtitle")?.let { holder.subText2.setStyle((it)) }
        viewResources.theme.getStyle("gradeValue")?.let { holder.gradeValue.setStyle((it)) }
        viewResources.theme.getStyle("moreOptionsBtn")?.let { holder.gradeMoreDetailButton.setStyle((it)) }
    }
}
