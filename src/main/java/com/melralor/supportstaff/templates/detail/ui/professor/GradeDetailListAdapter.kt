/*
 * Renders a two-level grade list. Each entry of parentList becomes one group row, and the
 * components in listCom whose parentId equals that row's id fill a nested vertical list run by
 * GradeChildAdapter. Binding a row sets its texts and shows the grade as text or as an image. It
 * then sets the visibility of the optional views, applies theme styles and builds the child list.
 * Clicks on the students and more-info buttons pass the row's component to activityFragment.
 * loadItem replaces both lists but sends no change notification, so the caller has to refresh the
 * adapter after calling it.
 */
package com.melralor.supportstaff.templates.detail.ui.professor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.templates.OnGradeDetailRowClick
import com.melralor.supportstaff.templates.OnMoreInfoClickListener

class GradeDetailListAdapter(
    private var mContext: Context,
    private var listCom: List<Component>,
    private val activityFragment: ActivityFragment,
    private val viewResources: MooViewResources
) : RecyclerView.Adapter<GradeDetailListAdapter.ViewHolder>(), OnGradeDetailRowClick {

    /**
     * A null parentList gives an item count of 0, which keeps onBindViewHolder and its non-null
     * assertion from ever running on it.
     */
    private var parentList: List<Component>? = null
    /**
     * Only the exact value "image" switches the grade to an image; the default and any other value
     * show it as text.
     */
    var groupBlockTypeForGradeValue: String = "String"

    fun loadItem(listComponents: List<Component>, parentComponents: List<Component>?) {
        listCom = listComponents
        parentList = parentComponents
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.staff_grade_item_parent, parent, false)
        return ViewHolder(view, mContext)
    }

    override fun getItemCount(): Int {
        return parentList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below parentList's size because getItemCount reports that size.
        val data = parentList!![position]
        holder.gradeGroupTitle.setText(data.partialGrade.gradeTitle)
        holder.subTextGroup1.setText(data.partialGrade.optionalTextValue1)

        handleGradeBlockType(holder, data)

        holder.gradeStudentsButton.setOnClickListener {
            activityFragment.onShowStudents(data)
        }

        handleOptionalFields(data, holder)
        applyTheme(holder, data)

        holder.gradeGrouperValue.visibility = if (data.partialGrade.grade.value.equals("")) android.view.View.GONE else android.view.View.VISIBLE

        // A row with no matching children clears the adapter, so a recycled holder stops showing
        // the child rows of the component it was bound to before.
        if (getChildList(listCom, data.id!!).isNotEmpty()) {
            loadChild(getChildList(listCom, data.id), holder)
        } else {
            holder.childRecyclerView.adapter = null
        }
    }

    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        // The subtitle is hidden when its text is null or empty.
        holder.subTextGroup1.visibility = if (data.partialGrade.optionalTextValue1 == null || data.partialGrade.optionalTextValue1 == "") android.view.View.GONE else android.view.View.VISIBLE

        // A null grade value still counts as present, because null.equals("") is false, so the
        // value view stays visible.
        holder.gradeGrouperValue.visibility = if (data.partialGrade.grade.value.equals("")) android.view.View.GONE else android.view.View.VISIBLE

        // Both null and false hide the students button; only true shows it.
        holder.gradeStudentsButton.visibility = if (data.partialGrade.isStudentList == null || data.partialGrade.isStudentList == false) android.view.View.GONE else android.view.View.VISIBLE

        // 0 means no image resource was found
        activityFragment.getImageMooFragment("moredetail").takeIf { it != 0 }?.let {
            holder.gradeMoreDetailButton.setImage(it)
        }

        activityFragment.getImageMooFragment("participantsicon").takeIf { it != 0 }?.let {
            holder.gradeStudentsButton.setImage(it)
        }

        handleMoreOptionButton(data, holder)
    }

    /**
     * The button is shown only when moreInfo has at least one entry, for example size 2. A null or
     * empty list makes it INVISIBLE, which keeps the space it takes in the row.
     */
    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        val size = data.moreInfo?.size

        if (size != null && size > 0) {
            holder.gradeMoreDetailButton.visibility = android.view.View.VISIBLE
            holder.gradeMoreDetailButton.setOnClickListener {
                activityFragment.onClickMoreInfo(
                    data
                )
            }
        } else {
            holder.gradeMoreDetailButton.visibility = android.view.View.INVISIBLE
        }
    }

    /**
     * In image mode a null grade value leaves the image as it was, and any exception from getImage
     * is logged and swallowed, so the row still binds. In text mode the value is set as text even
     * when it is null.
     */
    private fun handleGradeBlockType(holder: GradeDetailListAdapter.ViewHolder, component: Component) {

        if (groupBlockTypeForGradeValue == "image") {
            holder.gradeValueLayout.visibility = android.view.View.GONE
            holder.gradeImage.visibility = android.view.View.VISIBLE
            var ctx = holder.gradeImage.context
            try {
                component.partialGrade.grade.value?.let {
                    holder.gradeImage.setImageResource(
                        activityFragment.gradeDetailListProfessorFragment.getImage(
                            it
                        )
                    )
                }
            } catch (e: Exception) {
                MooLog.d(TAG, "Image Not Found : $e")
                e.message
            }
        } else {
            holder.gradeGrouperValue.setText(component.partialGrade.grade.value)
            holder.gradeValueLayout.visibility = android.view.View.VISIBLE
            holder.gradeImage.visibility = android.view.View.GONE
        }
    }

    private fun loadChild(data: List<Component>, holder: ViewHolder) {
        val childAdapter = GradeChildAdapter(
            data,
            activityFragment, viewResources
        )
        holder.childRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Removing before adding stops a rebound holder from stacking the same divider twice.
        holder.childRecyclerView.removeItemDecoration(holder.itemDecor)
        holder.childRecyclerView.addItemDecoration(holder.itemDecor)
        holder.childRecyclerView.setAdapter(childAdapter)
        // With nested scrolling off, the child list moves with the outer list and does not scroll
        // on its own.
        holder.childRecyclerView.isNestedScrollingEnabled = false
        childAdapter.notifyDataSetChanged()
    }

    /**
     * A linear scan that keeps the source order and returns a read-only copy. It is empty when the
     * list is empty or nothing matches parentId.
     */
    private fun getChildList(list: List<Component>, parentId: String): List<Component> {
        val filteredList = ArrayList<Component>()
        if (list.isNotEmpty()) {
            for (item in list) {
                if (item.parentId == parentId) {
                    filteredList.add(item)
                }
            }
        }
        return filteredList.toList()
    }

    /**
     * Each style is applied only if the theme defines it. The colour shape uses the style name
     * stored on the grade itself, looked up in the same theme.
     */
    private fun applyTheme(holder: GradeDetailListAdapter.ViewHolder, component: Component) {
        val theme = viewResources.theme
        theme.getStyle("grades_detail_categoryTitle")?.let {
            holder.gradeGroupTitle.setStyle(it)
        }
        theme.getStyle("grades_detail_categorySubtitle")?.let {
            holder.subTextGroup1.setStyle(it)
        }
        theme.getStyle("grades_detail_categoryValue")?.let {
            holder.gradeGrouperValue.setStyle(it)
        }
        component.partialGrade.grade.style?.let {
            theme.getStyle(it)?.let {
                holder.gradeGrouperColor.setStyle(it)
            }
        }
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        val gradeValueLayout: LinearLayout = itemView.findViewById(R.id.grade_value_layout)
        val gradeImage: MooImage = itemView.findViewById(R.id.grade_image)
        val gradeGroupTitle: MooText = itemView.findViewById(R.id.grade_group_title)
        val subTextGroup1: MooText = itemView.findViewById(R.id.subtext_grouper1)
        val gradeGrouperColor: MooShape = itemView.findViewById(R.id.grade_grouper_color)
        val gradeGrouperValue: MooText = itemView.findViewById(R.id.grade_group_value)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.child_recyclerview)
        /**
         * Creating the divider once per holder lets loadChild remove this same instance before
         * re-adding it.
         */
        val itemDecor = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val gradeMoreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
        val gradeStudentsButton: MooImage = itemView.findViewById(R.id.students_button)
    }

    override fun onClickGradeMoreInfo() {
        // No-op, intentionally empty
    }

    companion object{
        const val TAG="GradeDetailListAdapter"
    }
}
