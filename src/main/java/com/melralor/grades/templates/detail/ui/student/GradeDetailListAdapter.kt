/*
 * Renders one row per parent grade component in a RecyclerView and nests, inside each row, a list
 * of the components whose parentId matches that row's id. Both lists arrive through loadItem:
 * parentList drives the row count and listCom is only searched for children. onBindViewHolder
 * fills the texts, then the value area in text or image form, then the optional subtexts and theme
 * styles, and finally shows either the child list or the more-detail button. Image lookup, the
 * more-info click and the theme come from the fragment passed to the constructor.
 */
package com.melralor.grades.templates.detail.ui.student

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
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.templates.OnGradeDetailRowClick
import com.melralor.grades.templates.OnMoreInfoClickListener

/**
 * mContext is used only for the divider decoration and the child layout manager; inflation uses
 * the parent's context.
 */
class GradeDetailListAdapter(
        private var mContext: Context,
        private var listCom: List<Component>,
        private val gradeDetailListStudentFragment:
            GradeDetailListStudentFragment
):
        RecyclerView.Adapter<GradeDetailListAdapter.ViewHolder>(),
        OnGradeDetailRowClick {

    companion object {
        /**
         * Log tag for failed grade image lookups.
         */
        const val TAG = "GradeDetailListAdapter"
    }

    /**
     * Stays null until loadItem runs, so getItemCount reports 0 and no row is bound before then.
     */
    private var parentList: List<Component>? = null
    /**
     * Only the exact value "image" switches rows to image mode; any other value, including the
     * default, shows the grade as text.
     */
    var groupBlockTypeForGradeValue: String = "String"

    class ViewHolder(itemView: View, mContext: Context): RecyclerView.ViewHolder(itemView) {
        val gradeValueLayout: LinearLayout = itemView.findViewById(R.id.grade_value_layout)
        val gradeImage: MooImage = itemView.findViewById(R.id.grade_image)
        val gradeGroupTitle: MooText = itemView.findViewById(R.id.grade_group_title)
        val subTextGroup1: MooText = itemView.findViewById(R.id.subtext_grouper1)
        val subTextGroup2: MooText = itemView.findViewById(R.id.subtext_grouper2)
        val gradeGrouperColor: MooShape = itemView.findViewById(R.id.grade_grouper_color)
        val gradeGrouperValue: MooText = itemView.findViewById(R.id.grade_group_value)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.child_recyclerview)
        val moreDetailLayout: LinearLayout = itemView.findViewById(R.id.more_detail_layout)
        val moreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
        /**
         * Each holder keeps one decoration instance so loadChild can remove and re-add that same
         * object on every bind.
         */
        val itemDecor = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
    }

    /**
     * Only swaps the references; it does not notify the RecyclerView itself.
     */
    fun loadItem(listComponents: List<Component>, parentComponents: List<Component>?) {
        listCom = listComponents
        parentList = parentComponents
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.grade_item_parent,
                parent,
                false)
        return ViewHolder(view, mContext)
    }

    override fun getItemCount(): Int {
        return parentList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! holds because bind is only requested for positions below getItemCount, which is 0
        // while parentList is null.
        val data = parentList!![position]
        holder.gradeGroupTitle.text = data.partialGrade.gradeTitle
        holder.subTextGroup1.text = data.partialGrade.optionalTextValue1
        holder.subTextGroup2.text = data.partialGrade.optionalTextLabel1

        handleGradeBlockType(holder, data)
        handleOptionalFields(data, holder)
        applyTheme(holder, data)

        // A null grade value is not equal to "" and so leaves the value text visible.
        if (data.partialGrade.grade.value == "")
            holder.gradeGrouperValue.visibility = View.GONE
        else
            holder.gradeGrouperValue.visibility = View.VISIBLE

        // Example: a row with id "A" and two listCom entries whose parentId is "A" gets a two-row
        // child list and no more-detail area. The id must be non-null here.
        if (getChildList(listCom, data.id!!).isNotEmpty()) {
            holder.moreDetailLayout.visibility = View.GONE
            loadChild(getChildList(listCom, data.id!!), holder)
        } else {
            // Hidden explicitly because a recycled holder may still show children from an earlier
            // row.
            holder.childRecyclerView.visibility = View.GONE
            holder.moreDetailLayout.visibility = View.VISIBLE
            holder.moreDetailButton.setImage(
                gradeDetailListStudentFragment.getImageMooFragment("moredetail"))
            // May hide the more-detail area again if the component has no moreInfo entries.
            handleMoreOptionButton(data, holder)

        }
    }

    private fun handleOptionalFields(
        data: Component,
        holder: ViewHolder
    ) {
        // Null and empty strings are treated alike; either hides the subtext.
        if(data.partialGrade.optionalTextValue1 == null || data.partialGrade.optionalTextValue1 == "") {
            holder.subTextGroup1.visibility = View.GONE
        } else {
            holder.subTextGroup1.visibility = View.VISIBLE
        }

        if(data.partialGrade.optionalTextLabel1 == null || data.partialGrade.optionalTextLabel1 == "") {
            holder.subTextGroup2.visibility = View.GONE
        } else {
            holder.subTextGroup2.visibility = View.VISIBLE
        }

        if(data.partialGrade.grade.value == "")
            holder.gradeGrouperValue.visibility = View.GONE
        else
            holder.gradeGrouperValue.visibility = View.VISIBLE
    }

    /**
     * In image mode the grade value is resolved through the fragment. A failed lookup is
     * logged and clears the image.
     */
    private fun handleGradeBlockType(holder: ViewHolder, component: Component) {
        // A null grade value skips the image lookup entirely. Any exception from the fragment's
        // getImage is caught below.
        if(groupBlockTypeForGradeValue == "image") {
            holder.gradeValueLayout.visibility = View.GONE
            holder.gradeImage.visibility = View.VISIBLE
            holder.gradeImage.context
            try {
                component.partialGrade.grade.value?.let {
                    holder.gradeImage.setImageResource(
                        gradeDetailListStudentFragment.getImage(it))
                }
            } catch (e: Exception) {
                holder.gradeImage.setImageDrawable(null)
                MooLog.d(TAG, "Image Not Found : $e")
                e.message
            }
        } else {
            // In text mode the value is written even when null.
            holder.gradeGrouperValue.text = component.partialGrade.grade.value
            holder.gradeValueLayout.visibility = View.VISIBLE
            holder.gradeImage.visibility = View.GONE
        }
    }

    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        // Null and zero sizes both count as "no options", so the button area is hidden.
        val numOfOption = data.moreInfo?.size
        if (numOfOption != null && numOfOption > 0) {
            holder.moreDetailLayout.visibility = View.VISIBLE
            holder.moreDetailButton.setOnClickListener{
                // The click passes this row's component, captured when the row is bound, to the
                // fragment.
                gradeDetailListStudentFragment.onClickMoreInfo(data)
            }
        }
        else
            holder.moreDetailLayout.visibility = View.GONE
    }

    /**
     * Runs on every bind, building a new child adapter and layout manager each time.
     */
    private fun loadChild(data: List<Component>, holder: ViewHolder) {
        if (data.isEmpty())
            holder.childRecyclerView.visibility = View.GONE
        else
            holder.childRecyclerView.visibility = View.VISIBLE

        val adapter = GradeChildAdapter(data, gradeDetailListStudentFragment)
        holder.childRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Removing before adding keeps exactly one divider when a reused holder is bound again;
        // without it dividers would stack.
        holder.childRecyclerView.removeItemDecoration(holder.itemDecor)
        holder.childRecyclerView.addItemDecoration(holder.itemDecor)
        holder.childRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Linear scan that keeps listCom's order. onBindViewHolder calls it twice per row, so each
     * bind scans the list twice. The result is a read-only copy.
     */
    private fun getChildList(list: List<Component>, parentId: String): List<Component> {
        val listOfChild = mutableListOf<Component>()
        if(list.isNotEmpty()) {
            for(component in list) {
                if(component.parentId == parentId)
                    listOfChild.add(component)
            }
        }
        return listOfChild.toList()
    }

    private fun applyTheme(holder: ViewHolder, component: Component) {
        // Each style is applied only when the theme returns one, so a missing key leaves the
        // view's current style in place.
        val theme = gradeDetailListStudentFragment.theme

        val groupParentTextStyle = theme.getStyle("categoryTitle")
        if(groupParentTextStyle != null) {
            holder.gradeGroupTitle.setStyle(groupParentTextStyle)
        }

        val groupChildTextSubtitleStyle = theme.getStyle("categorySubtitle")
        if(groupChildTextSubtitleStyle != null) {
            holder.subTextGroup1.setStyle(groupChildTextSubtitleStyle)
        }

        // The second subtext takes its style from getStyle1 with the same key the title uses.
        val groupChildTextSubtextStyle = theme.getStyle1("categoryTitle")
        if(groupChildTextSubtextStyle != null) {
            holder.subTextGroup2.setStyle(groupChildTextSubtextStyle)
        }

        val groupChildTextStyle = theme.getStyle("categoryValue")
        if(groupChildTextStyle != null) {
            holder.gradeGrouperValue.setStyle(groupChildTextStyle)
        }

        // The color shape is styled by the grade's own style name; both the name and the theme
        // lookup must be non-null.
        val gradeColorStyleName = component.partialGrade.grade.style
        if(gradeColorStyleName != null) {
            val gradeColorStyle = theme.getStyle(gradeColorStyleName)
            if(gradeColorStyle != null)
                holder.gradeGrouperColor.setStyle(gradeColorStyle)
        }
    }

    /**
     * Left empty; more-info clicks reach the fragment directly through the listener set in
     * handleMoreOptionButton.
     */
    override fun onClickGradeMoreInfo() {}
}
