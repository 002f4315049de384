/*
 * Shows one row per parent grade component, with a title, an optional subtitle, the grade as text
 * or as an image, and theme styles. Under each row it nests a child list of the components whose
 * parentId equals that row's id. loadItem supplies two lists: the full list, which is searched for
 * children, and the parent list, which alone decides how many rows there are. Until a non-null
 * parent list arrives, the adapter reports zero rows.
 */
package com.melralor.supportstaff.templates.gradeByStudent.ui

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
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.templates.OnGradeDetailRowClick

class GradeDetailListAdapter(
    private var mContext: Context, private var listCom: List<Component>,
    private val gradeByStudentFragment: GradeByStudentFragment
) : RecyclerView.Adapter<GradeDetailListAdapter.ViewHolder>(), OnGradeDetailRowClick {

    private var parentList: List<Component>? = null
    /**
     * Only the value "image" switches rows to image display; any other value, including the
     * default "String", shows the grade as text.
     */
    var groupBlockTypeForGradeValue: String = "String"

    fun loadItem(
        listComponents: List<Component>, parentComponents: List<Component>?
    ) {
        this.listCom = listComponents
        this.parentList = parentComponents

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.staff_grade_item_parent, parent, false)
        return ViewHolder(view, mContext)
    }


    override fun getItemCount(): Int {
        // A null parentList, which is the state before loadItem is first called, gives zero rows.
        parentList?.let {
            return it.size
        } ?: return 0

    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int
    ) {
        // The parent list is indexed directly, so it must still be the list whose size
        // getItemCount reported.
        val data = parentList!![position]
        holder.gradeGroupTitle.text = data.partialGrade.gradeTitle
        holder.subTextGroup1.text = data.partialGrade.optionalTextValue1
        handleGradeBlockType(holder, data)
        handleOptionalFields(data, holder)
        applyTheme(holder, data)

        if (data.partialGrade.grade.value == "") {
            holder.gradeGrouperValue.visibility = View.GONE
        } else {
            holder.gradeGrouperValue.visibility = View.VISIBLE

        }

        // Children are found by scanning the whole listCom, once for this check and again for the
        // load. For example, parent id "A" with two components whose parentId is "A" gives a
        // two-row nested list. With no children the adapter is cleared, so a recycled holder does
        // not keep the previous row's children.
        if (getChildList(listCom, data.id!!).isNotEmpty())
            loadChild(getChildList(listCom, data.id!!), holder)
        else
            holder.childRecyclerView.adapter = null
    }

    private fun handleOptionalFields(
        data: Component, holder: ViewHolder
    ) {

        // The subtitle is hidden when it is null or an empty string.
        if (data.partialGrade.optionalTextValue1 == null || data.partialGrade.optionalTextValue1 == "") {
            holder.subTextGroup1.visibility = View.GONE
        } else {
            holder.subTextGroup1.visibility = View.VISIBLE
        }

        if (data.partialGrade.grade.value.equals("")) {
            holder.gradeGrouperValue.visibility = View.GONE
        } else {
            holder.gradeGrouperValue.visibility = View.VISIBLE
        }
    }

    private fun handleGradeBlockType(
        holder: ViewHolder,
        component: Component
    ) {
        // In image mode the grade text is never set; getImage turns the grade value into a
        // drawable resource id. Any exception is caught and logged, so a grade with no matching
        // image does not stop the bind.
        if (groupBlockTypeForGradeValue == "image") {
            holder.gradeValueLayout.visibility = View.GONE
            holder.gradeImage.visibility = View.VISIBLE
            holder.gradeImage.context
            try {
                val gradeValue = component.partialGrade.grade.value
                gradeValue?.let {
                    holder.gradeImage.setImageResource(
                        gradeByStudentFragment.getImage(it)
                    )
                }
            } catch (e: Exception) {
                MooLog.d(TAG, "Image Not Found : $e")
                e.message
            }

        } else {

            // In text mode the image is hidden and the value layout is shown; this also undoes
            // image mode on a recycled holder.
            holder.gradeGrouperValue.text = component.partialGrade.grade.value
            holder.gradeValueLayout.visibility = View.VISIBLE
            holder.gradeImage.visibility = View.GONE
        }
    }

    private fun loadChild(
        data: List<Component>,
        holder: ViewHolder
    ) {
        // A new child adapter is built on every bind, so no child state carries over between rows.
        val childAdapter = GradeChildAdapter(data, gradeByStudentFragment)
        holder.childRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // The divider is removed before it is added so that rebinding a recycled holder does not
        // stack several dividers. This works because each holder keeps the same itemDecor
        // instance.
        holder.childRecyclerView.removeItemDecoration(holder.itemDecor)
        holder.childRecyclerView.addItemDecoration(holder.itemDecor)
        holder.childRecyclerView.adapter = childAdapter
        childAdapter.notifyDataSetChanged()

    }

    /**
     * Returns a new read-only list that keeps the source order; an empty source gives an empty
     * list.
     */
    private fun getChildList(
        list: List<Component>,
        parentId: String
    ): List<Component> {
        val child = mutableListOf<Component>()

        if (list.isNotEmpty()) {
            for (c in list) {
                if (c.parentId == parentId) {
                    child.add(c)
                }
            }
        }
        return child.toList()
    }


    class ViewHolder(
        itemView: View,
        mContext: Context
    ) : RecyclerView.ViewHolder(itemView) {
        val gradeValueLayout = itemView.findViewById<LinearLayout>(R.id.grade_value_layout)
        val gradeImage = itemView.findViewById<MooImage>(R.id.grade_image)
        val gradeGroupTitle =
            itemView.findViewById<MooText>(R.id.grade_group_title)
        val subTextGroup1 = itemView.findViewById<MooText>(R.id.subtext_grouper1)
        val gradeGrouperColor = itemView.findViewById<MooShape>(R.id.grade_grouper_color)
        val gradeGrouperValue = itemView.findViewById<MooText>(R.id.grade_group_value)
        val childRecyclerView = itemView.findViewById<RecyclerView>(R.id.child_recyclerview)
        /**
         * The divider is created once per holder so loadChild can remove and re-add this exact
         * instance.
         */
        val itemDecor = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)


    }

    /**
     * Styles are looked up by fixed names in the fragment's theme, and a missing style leaves that
     * view unchanged. The colour shape takes the style named by the grade itself, and only when
     * that name is present and found.
     */
    private fun applyTheme(holder: ViewHolder, component: Component) {
        val theme = gradeByStudentFragment.theme
        theme.getStyle("categoryTitle")?.run {
            holder.gradeGroupTitle.setStyle(this)
        }
        theme.getStyle("categorySubtitle")?.run {
            holder.subTextGroup1.setStyle(this)
        }
        theme.getStyle("categoryValue")?.run {
            holder.gradeGrouperValue.setStyle(this)
        }
        component.partialGrade.grade.style?.let {
            theme.getStyle(it)?.run {
                holder.gradeGrouperColor.setStyle(this)
            }
        }

    }

    companion object {
        const val TAG = "GradeDetailListAdapter"
    }

    override fun onClickGradeMoreInfo() {
    }
}
