/*
 * Binds one row per parent component, showing its title, optional subtexts, and grade. The grade
 * appears as text, or as a looked-up drawable when groupBlockTypeForGradeValue is "image". Each
 * row also has a colour marker and buttons for more info and for students. Rows come from
 * parentList, while listCom holds the pool from which each row's children are picked by matching
 * their parentId to the row's id; the children go into a nested list run by GradeChildAdapter.
 * loadItem swaps both lists without notifying the adapter, so the caller must trigger a refresh
 * afterwards. Clicks and icon lookups are handed to activityFragment.
 */
package com.melralor.grades.templates.detail.ui.professor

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
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.templates.OnGradeDetailRowClick
import com.melralor.grades.templates.OnMoreInfoClickListener

/**
 * Row clicks and image lookups go to activityFragment; viewResources supplies the theme here and
 * is passed on unchanged to every child adapter built in loadChild.
 */
class GradeDetailListAdapter(
    private var mContext: Context,
    private var listCom: List<Component>,
    private val activityFragment: ActivityFragment,
    private val viewResources: MooViewResources
) : RecyclerView.Adapter<GradeDetailListAdapter.ViewHolder>(), OnGradeDetailRowClick {
    /**
     * Stays null until loadItem is called; while it is null getItemCount reports 0, which keeps
     * the non-null assertion in onBindViewHolder from being reached.
     */
    private var parentList: List<Component>? = null
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        val gradeValueLayout: LinearLayout = itemView.findViewById(R.id.grade_value_layout)
        val gradeImage: MooImage = itemView.findViewById(R.id.grade_image)
        val gradeGroupTitle: MooText = itemView.findViewById(R.id.grade_group_title)
        val subTextGroup1: MooText = itemView.findViewById(R.id.subtext_grouper1)
        val subTextGroup2: MooText = itemView.findViewById(R.id.subtext_grouper2)
        val gradeGrouperColor: MooShape = itemView.findViewById(R.id.grade_grouper_color)
        val gradeGrouperValue: MooText = itemView.findViewById(R.id.grade_group_value)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.child_recyclerview)
        /**
         * Each holder keeps one divider instance so loadChild can remove the exact object it added
         * on an earlier bind; a new decoration per bind could not be removed, and dividers would
         * pile up on a recycled row.
         */
        val itemDecor = DividerItemDecoration(mContext,  DividerItemDecoration.VERTICAL)
        val gradeMoreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
        val gradeStudentsButton: MooImage = itemView.findViewById(R.id.students_button)
    }


    /**
     * Replaces both lists but does not notify, so visible rows change only after the caller
     * requests a refresh; passing null for parentComponents makes the adapter report no rows.
     */
    fun loadItem(listComponents: List<Component>, parentComponents: List<Component>?) {
        listCom = listComponents
        parentList = parentComponents
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.grade_item_parent, parent, false)
        return ViewHolder(view, mContext)
    }

    override fun getItemCount(): Int =
        if (parentList == null) 0 else parentList!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gradeData = parentList!![position]
        holder.gradeGroupTitle.text = gradeData.partialGrade.gradeTitle
        holder.subTextGroup1.text = gradeData.partialGrade.optionalTextValue1
        holder.subTextGroup2.text = gradeData.partialGrade.optionalTextLabel1
        handleGradeBlockType(holder, gradeData)
        holder.gradeStudentsButton.setOnClickListener {
            activityFragment.onShowStudents(gradeData)
        }
        handleOptionalFields(gradeData, holder)
        applyTheme(holder, gradeData)
        // Only an empty string hides the value; a null value is not equal to "" and leaves it
        // visible, the same rule handleOptionalFields applies.
        if (gradeData.partialGrade.grade.value.equals("")) {
            holder.gradeGrouperValue.setVisibility(View.GONE)
        } else {

            holder.gradeGrouperValue.setVisibility(View.VISIBLE)
        }

        // A row whose id is null throws on the assertion. Example: if listCom holds children with
        // parentId "1", "2", "1", a row with id "1" gets a nested list of the first and third, in
        // that order.
        if (getChildList(listCom, gradeData.id!!).isNotEmpty()) {
           loadChild(getChildList(listCom,gradeData.id!!),holder)
        } else {
            // Clearing the adapter stops a recycled holder from still showing the previous row's
            // children.
            holder.childRecyclerView.setAdapter(null)
        }

    }

    /**
     * Each subtext is shown only when it is non-null and non-empty; the students button is shown
     * only when isStudentList is exactly true, so null counts as false.
     */
    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        if (data.partialGrade.optionalTextValue1 != null && data.partialGrade.optionalTextValue1 != "") {
            holder.subTextGroup1.setVisibility(View.VISIBLE)
        } else {
            holder.subTextGroup1.setVisibility(View.GONE)
        }

        if (data.partialGrade.optionalTextLabel1 != null && data.partialGrade.optionalTextLabel1 != "") {
            holder.subTextGroup2.setVisibility(View.VISIBLE)
        } else {
            holder.subTextGroup2.setVisibility(View.GONE)
        }

        if (data.partialGrade.grade.value.equals("")) {
            holder.gradeGrouperValue.setVisibility(View.GONE)
        } else {
            holder.gradeGrouperValue.setVisibility(View.VISIBLE)
        }
        if (data.partialGrade.isStudentList != null && data.partialGrade.isStudentList == true) {
            holder.gradeStudentsButton.setVisibility(View.VISIBLE)
        } else {
            holder.gradeStudentsButton.setVisibility(View.GONE)
        }

        // Set images
        this.activityFragment.getImageMooFragment("moredetail").takeIf { it != 0 }?.let {
            // A resource id of 0 is skipped, leaving whatever image the button already had.
            holder.gradeMoreDetailButton.setImage(
                it
            )
        }
        this.activityFragment.getImageMooFragment("participantsicon").takeIf { it != 0 }?.let {
            holder.gradeStudentsButton.setImage(
                it
            )
        }

        // More option button handle
        handleMoreOptionButton(data, holder)
    }

    /**
     * The button is shown only when moreInfo is non-null with at least one entry; the click
     * listener captures this row's component.
     */
    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        if (data.moreInfo?.size != null && data.moreInfo!!.size > 0) {
            holder.gradeMoreDetailButton.setVisibility(View.VISIBLE)
            // activityFragment, as the rows' OnMoreInfoClickListener, is called only at click time.
            holder.gradeMoreDetailButton.setOnClickListener {
                this.activityFragment.onClickMoreInfo(
                    data
                )
            }
        } else {
            holder.gradeMoreDetailButton.setVisibility(View.GONE)
        }
    }

    /**
     * Any value of groupBlockTypeForGradeValue other than "image", including its default "String",
     * takes the text branch.
     */
    private fun handleGradeBlockType(holder: ViewHolder, component: Component) {

        // Show the grade either as an image or as text
        if (groupBlockTypeForGradeValue == "image") {
            holder.gradeValueLayout.setVisibility(View.GONE)
            holder.gradeImage.setVisibility(View.VISIBLE)
            val context = holder.gradeImage.context
            // A lookup failure is logged and clears the image instead of crashing. A null grade
            // value skips the lookup entirely.
            try {
                component.partialGrade.grade.value?.let { holder.gradeImage.setImageResource(this.activityFragment.gradeDetailListProfessorFragment.getImage(it)) }
            } catch (e: Exception) {
                holder.gradeImage.setImageDrawable(null)
                MooLog.d(TAG, "Image Not Found : $e")
                e.message
            }
        } else {
            holder.gradeGrouperValue.setText(component.partialGrade.grade.value)
            holder.gradeValueLayout.setVisibility(View.VISIBLE)
            holder.gradeImage.setVisibility(View.GONE)
        }
    }

    private fun loadChild(data: List<Component>, holder: ViewHolder) {

        // A fresh child adapter is built on every bind, so parent rows never share child state.
        val childAdapter = GradeChildAdapter(data,activityFragment,viewResources)
        holder.childRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        holder.childRecyclerView.removeItemDecoration(holder.itemDecor) // avoid adding the same divider twice
        holder.childRecyclerView.addItemDecoration(holder.itemDecor)
        holder.childRecyclerView.setAdapter(childAdapter)
        // With nested scrolling off, the inner list does not scroll on its own and leaves scroll
        // gestures to the outer list.
        holder.childRecyclerView.setNestedScrollingEnabled(false)
        childAdapter.notifyDataSetChanged()
    }


    /**
     * A linear scan that keeps the order of childList and returns a read-only copy; an empty input
     * or no match gives an empty list.
     */
    private fun getChildList(
        childList: List<Component>,
        parentID: String
    ): List<Component> {

        val childComponents: MutableList<Component> = ArrayList()
        if (childList.isNotEmpty()) {
            for (child: Component in childList) {
                if (child.parentId == parentID) childComponents.add(child)
            }
        }
        return childComponents.toList()
    }

    /**
     * Each style is applied only when the theme defines it, so a missing key leaves that view's
     * current style.
     */
    private fun applyTheme(
        holder: ViewHolder, component: Component
    ) {
        val theme=viewResources.theme
        theme.getStyle("categoryTitle")?.let{
            holder.gradeGroupTitle.setStyle(it)
        }

        theme.getStyle("categorySubtitle")?.let { holder.subTextGroup1.setStyle(it) }

        theme.getStyle("gradeNewSubtitle")?.let { holder.subTextGroup2.setStyle(it) }

        theme.getStyle("categoryValue")?.let { holder.gradeGrouperValue.setStyle(it) }

        // The grade's style string names a theme style for the colour marker; a null, empty or
        // unknown name leaves the marker unchanged.
        var color = component.partialGrade.grade.style
        color?.let{ selectColor->
            theme.getStyle(selectColor)?.let{ if (selectColor.isNotEmpty()) holder.gradeGrouperColor.setStyle(it)}
        }
    }

    /**
     * Required by OnGradeDetailRowClick but does nothing; more-info clicks reach
     * activityFragment.onClickMoreInfo through the button listener instead.
     */
    override fun onClickGradeMoreInfo() {
    }


    companion object {
        const val TAG = "GradeDetailListAdapter"
    }

    /**
     * Read on every bind, so a change affects rows only when they are bound again.
     */
    public var groupBlockTypeForGradeValue: String = "String"

}
