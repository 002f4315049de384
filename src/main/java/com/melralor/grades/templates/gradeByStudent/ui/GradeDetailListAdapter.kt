/*
 * Renders grade components as a two-level list in which each parent row shows a title, optional
 * subtexts, a grade as text or image and a themed color shape. Its children are the components in
 * the full list whose parentId equals the parent's id, and they go into a nested RecyclerView
 * through GradeChildAdapter. A parent with no children shows a three-dot button instead, and only
 * when it has moreInfo entries; a tap on it reaches the fragment. The fragment also supplies
 * images and the theme.
 */
package com.melralor.grades.templates.gradeByStudent.ui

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
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.templates.OnGradeDetailRowClick
import com.melralor.grades.templates.OnMoreInfoClickListener

class GradeDetailListAdapter(
    private var mContext: Context,
    private var listCom: List<Component>,
    private val gradeByStudentFragment: GradeByStudentFragment
) : RecyclerView.Adapter<GradeDetailListAdapter.ViewHolder>(), OnGradeDetailRowClick {

    /**
     * Stays null until loadItem runs, so getItemCount reports zero rows and onBindViewHolder is
     * never reached with a null list.
     */
    private var parentList: List<Component>? = null
    /**
     * Only the exact value "image" switches rows to image mode; the default "String" or any other
     * value shows the grade as text.
     */
    var groupBlockTypeForGradeValue = "String"

    /**
     * Replaces both lists without notifying the RecyclerView, so the caller has to trigger a
     * refresh. listCom is searched for children, and parentComponents supplies one row per entry.
     */
    fun loadItem(listComponents: List<Component>, parentComponents: List<Component>?) {
        listCom = listComponents
        parentList = parentComponents
    }

    /*
    * This function inflates the item layout xml into a ViewHolder
    * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeDetailListAdapter.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.grade_item_parent, parent, false)
        return ViewHolder(v, mContext)
    }

    override fun getItemCount(): Int {
        return parentList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /*
         * Handling parent views
         * */
        val data = parentList!![position]
        holder.gradeGroupTitle.setText(data.partialGrade.gradeTitle)
        holder.subTextGroup1.setText(data.partialGrade.optionalTextValue1)
        holder.subTextGroup2.setText(data.partialGrade.optionalTextLabel1)
        handleGradeBlockType(holder, data)
        handleOptionalFields(data, holder)
        applyTheme(holder, data)

        if (data.partialGrade.grade.value.equals("")) {
            holder.gradeGrouperValue.visibility = View.GONE
        } else {
            holder.gradeGrouperValue.visibility = View.VISIBLE
        }
        // For example, a parent with id "A" and two components in listCom whose parentId is "A"
        // gets a nested list of those two, and its more-detail area is hidden. A null id throws
        // here.
        if (getChildList(listCom, data.id!!).isNotEmpty()) {
            holder.moreDetailLayout.visibility = View.GONE
            holder.childRecyclerView.visibility = View.VISIBLE
            loadChild(getChildList(listCom, data.id), holder)
        } else {
            holder.childRecyclerView.visibility = View.GONE
            holder.moreDetailLayout.visibility = View.VISIBLE
            holder.moreDetailButton.setImage(
                gradeByStudentFragment.getImageMooFragment("threedot")
            )
            handleMoreOptionButton(data, holder)
        }
    }

    private fun handleOptionalFields(data: Component, holder: ViewHolder) {
        // Each subtext is hidden when its string is null or empty, so blank optional fields take
        // no space.
        if (data.partialGrade.optionalTextValue1 != null && data.partialGrade.optionalTextValue1 != "") {
            holder.subTextGroup1.visibility = View.VISIBLE
        } else {
            holder.subTextGroup1.visibility = View.GONE
        }

        if (data.partialGrade.optionalTextLabel1 != null && data.partialGrade.optionalTextLabel1 != ""
        ) {
            holder.subTextGroup2.visibility = View.VISIBLE
        } else {
            holder.subTextGroup2.visibility = View.GONE
        }
        if (data.partialGrade.grade.value.equals("")) {
            holder.gradeGrouperValue.visibility = View.GONE
        } else {
            holder.gradeGrouperValue.visibility = View.VISIBLE
        }
    }

    private fun handleGradeBlockType(holder: ViewHolder, data: Component) {
        if (groupBlockTypeForGradeValue == "image") {
            holder.gradeValueLayout.visibility = View.GONE
            holder.gradeImage.visibility = View.VISIBLE
            // getImage turns the grade value into a drawable resource id. Any exception it throws
            // is caught here. A null value skips the call and leaves whatever image the recycled
            // view already held.
            holder.gradeImage.context.let {
                // A lookup failure is logged and clears the image.
                try {
                    data.partialGrade.grade.value?.let {
                        holder.gradeImage.setImageResource(gradeByStudentFragment.getImage(it))
                    }
                } catch (e: Exception) {
                    holder.gradeImage.setImageDrawable(null)
                    MooLog.d(TAG, "Image Not Found : $e")
                }
            }
        } else {
            // In text mode the value is shown directly, and the image view is hidden so a recycled
            // row from image mode does not keep its picture.
            holder.gradeGrouperValue.text = data.partialGrade.grade.value
            holder.gradeValueLayout.visibility = View.VISIBLE
            holder.gradeImage.visibility = View.GONE
        }
    }

    private fun loadChild(
        data: List<Component>,
        holder: ViewHolder,
    ) {
        val adapter = GradeChildAdapter(data, gradeByStudentFragment)
        holder.childRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Holders are recycled, so removing the holder's own decoration before adding it keeps
        // repeated binds from stacking dividers.
        holder.childRecyclerView.removeItemDecoration(holder.itemDecor)
        holder.childRecyclerView.addItemDecoration(holder.itemDecor)
        holder.childRecyclerView.adapter = adapter
        // A new child adapter is built on every bind and handed its list at construction.
        adapter.notifyDataSetChanged()
    }

    /**
     * Scans the whole list, so each bind costs time linear in listCom. Children keep their order
     * in that list. A parent with no matches gets an empty list.
     */
    private fun getChildList(list: List<Component>, parentId: String): List<Component> {
        val mList = mutableListOf<Component>()
        if (list.isNotEmpty()) {
            for (c in list) {
                c.parentId.let {
                    if (it == parentId) mList.add(c)
                }
            }
        }
        return mList.toList()
    }

    /**
     * Looks up each view once per inflated row. The divider is created per holder so loadChild can
     * remove and re-add that same instance.
     */
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        // these are general parent view
        val gradeValueLayout: LinearLayout = itemView.findViewById(R.id.grade_value_layout)
        val gradeImage: MooImage = itemView.findViewById(R.id.grade_image)
        val gradeGroupTitle: MooText = itemView.findViewById(R.id.grade_group_title)
        val subTextGroup1: MooText = itemView.findViewById(R.id.subtext_grouper1)
        val subTextGroup2: MooText = itemView.findViewById(R.id.subtext_grouper2)
        val gradeGrouperColor: MooShape = itemView.findViewById(R.id.grade_grouper_color)
        val gradeGrouperValue: MooText = itemView.findViewById(R.id.grade_group_value)

        // these are child views
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.child_recyclerview)

        // these are more detail option view
        val moreDetailLayout: LinearLayout = itemView.findViewById(R.id.more_detail_layout)
        val moreDetailButton: MooImage = itemView.findViewById(R.id.more_detail_button)
        val itemDecor: DividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
    }

    /**
     * Looks up fixed style names in the fragment's theme; a missing name leaves that view's
     * current style untouched. The color shape takes the style named by the grade itself, if the
     * theme has it.
     */
    private fun applyTheme(holder: ViewHolder, data: Component) {
        val mooTheme: MooTheme = gradeByStudentFragment.theme

        mooTheme.getStyle("categoryTitle")?.let {
            holder.gradeGroupTitle.setStyle(it)
        }

        mooTheme.getStyle("categorySubtitle")?.let {
            holder.subTextGroup1.setStyle(it)
        }

        mooTheme.getStyle("gradeNewSubtitle")?.let {
            holder.subTextGroup2.setStyle(it)
        }

        mooTheme.getStyle("categoryValue")?.let {
            holder.gradeGrouperValue.setStyle(it)
        }

        data.partialGrade.grade.style?.let { styleName ->
            val mooStyle: MooStyle? = mooTheme.getStyle(styleName)
            mooStyle?.let {
                holder.gradeGrouperColor.setStyle(it)
            }
        }
    }

    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        // The elvis operator binds before the comparison, so a null moreInfo counts as zero
        // entries and hides the button.
        if (data.moreInfo?.size ?: 0 > 0) {
            holder.moreDetailLayout.visibility = View.VISIBLE
            // The fragment, as the rows' OnMoreInfoClickListener, is called only on tap.
            holder.moreDetailButton.setOnClickListener {
                // The listener captures this row's component, so each rebind points the button at
                // the current data.
                gradeByStudentFragment.onClickMoreInfo(data)
            }
        } else {
            holder.moreDetailLayout.visibility = View.GONE
        }
    }

    override fun onClickGradeMoreInfo() {
    }

    companion object {
        /**
         * Used as the log tag for failed image lookups.
         */
        const val TAG = "GradeDetailListAdapter"
    }
}
