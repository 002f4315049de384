/*
 * Shows a two-level grade list in which each row is a parent Component from parentList. Rows whose
 * id matches the parentId of entries in listCom get a nested list built with GradeChildAdapter,
 * and rows without children get a more-info button instead. loadItem must supply parentList before
 * any row appears. Styles come from the fragment's theme, and more-info clicks go back to the
 * fragment.
 */
package com.melralor.supportstaff.templates.detail.ui.student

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
import com.melralor.supportstaff.templates.OnMoreInfoClickListener

/**
 * listCom is the flat pool that children are drawn from, while parentList alone decides how many
 * rows there are.
 */
class GradeDetailListAdapter(
    private var mContext: Context,
    private var listCom: List<Component>,
    private val gradeDetailListStudentFragment: GradeDetailListStudentFragment
) : RecyclerView.Adapter<GradeDetailListAdapter.ViewHolder>() , OnGradeDetailRowClick {
    /**
     * Stays null until loadItem runs, and getItemCount reports zero rows while it is null.
     */
    private var parentList: List<Component>? = null
    /**
     * Only the exact value "image" turns on image mode; the default and any other value show the
     * grade as text.
     */
    var groupBlockTypeForGradeValue: String = "String"

    // pass the parent and child list to the adapter
    fun loadItem(listComponents: List<Component>, parentComponents: List<Component>?){
        // Only the references are swapped here, so the list on screen changes only after the
        // adapter is notified.
        this.listCom = listComponents
        this.parentList = parentComponents
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.staff_grade_item_parent, parent, false)
        return ViewHolder(view, mContext)
    }

    override fun getItemCount(): Int {
        return if (parentList == null) {
            0
        } else {
            parentList!!.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Safe to dereference, because a null parentList gives a count of zero and bind is never
        // reached.
        val component = parentList!![position]
        holder.gradeGroupTitle.text = component.partialGrade.gradeTitle
        holder.subTextGroup1.text = component.partialGrade.optionalTextValue1
        holder.subTextGroup2.text = component.partialGrade.optionalTextLabel1
        // handleOptionalFields runs after the block type and so has the last word on whether
        // gradeGrouperValue is visible.
        handleGradeBlockType(holder, component)
        handleOptionalFields(component, holder)

        applyTheme(holder, component)

        // Hide the value when the grade value is empty
        if(component.partialGrade.grade.value == ""){
            holder.gradeGrouperValue.visibility = View.GONE
        } else{
            holder.gradeGrouperValue.visibility = View.VISIBLE
        }

        // Load the child Components to the adapter
        if (this.getChildList(listCom, component.id!!).isNotEmpty()){
            holder.moreDetailLayout.visibility = View.GONE
            loadChild( this.getChildList(listCom, component.id), holder)
        }else{
            // Recycled holders may still show an earlier row's children, so the nested list is
            // hidden explicitly.
            holder.childRecyclerView.visibility = View.GONE
            holder.moreDetailLayout.visibility = View.VISIBLE
            // The more-detail icon is looked up from the fragment by the key "moredetail".
            holder.moreDetailButton.setImage(gradeDetailListStudentFragment.getImageMooFragment("moredetail"))
            handleMoreOptionButton(component, holder)
        }
    }


    private fun handleOptionalFields(
        data: Component,
        holder: ViewHolder
    ) {

        //-- Two optional fields  -------
        if ((data.partialGrade.optionalTextValue1 != null) && (data.partialGrade.optionalTextValue1 != "")) {
            holder.subTextGroup1.visibility = View.VISIBLE
        } else {
            holder.subTextGroup1.visibility = View.GONE
        }

        if ((data.partialGrade.optionalTextLabel1 != null) && (data.partialGrade.optionalTextLabel1 != "")) {
            holder.subTextGroup2.visibility = View.VISIBLE
        } else {
            holder.subTextGroup2.visibility = View.GONE
        }

        if (data.partialGrade.grade.value == "") {
            holder.gradeGrouperValue.visibility = View.GONE
        } else {
            holder.gradeGrouperValue.visibility = View.VISIBLE
        }
    }

    private fun handleGradeBlockType(
        holder: ViewHolder,
        component: Component
    ) {

        // Image mode hides the text layout and asks the fragment to turn the grade value into an
        // image resource.
        if (groupBlockTypeForGradeValue == "image") {
            holder.gradeValueLayout.visibility = View.GONE
            holder.gradeImage.visibility = View.VISIBLE
            @Suppress("UNUSED_VARIABLE")
            val page = holder.gradeImage.context
            // A failed lookup is only logged, so the row still binds and nothing propagates to the
            // RecyclerView.
            try {
                val gradeValue = component.partialGrade.grade.value
                // A null grade value skips the image call, and the image view keeps whatever it
                // last showed.
                if(gradeValue!=null){
                    holder.gradeImage.setImageResource(
                        gradeDetailListStudentFragment.getImage(gradeValue))
                }
            } catch (e: Exception) {
                MooLog.d(TAG, "Image Not Found : $e")
                @Suppress("UNUSED_VARIABLE")
                val message = e.message
            }
        } else {
            // Text mode writes the raw grade value and swaps the image out for the text layout.
            holder.gradeGrouperValue.text = component.partialGrade.grade.value
            holder.gradeValueLayout.visibility = View.VISIBLE
            holder.gradeImage.visibility = View.GONE
        }
    }
    private fun handleMoreOptionButton(data: Component, holder: ViewHolder) {
        // Hide field if moreInfo have no items
        if (data.moreInfo?.size?.let { it > 0 } == true) {
            holder.moreDetailLayout.visibility = View.VISIBLE
            // The listener is set again on every bind, so a recycled row always reports its
            // current component. The fragment, as the rows' OnMoreInfoClickListener, handles the
            // click.
            holder.moreDetailButton.setOnClickListener { v: View? ->
                gradeDetailListStudentFragment.onClickMoreInfo(
                    data
                )
            }
        } else {
            holder.moreDetailLayout.visibility = View.GONE
        }
    }
    // pass the child component list under the item_row_parent
    private fun loadChild(data: List<Component>, holder: ViewHolder){
        if (data.isEmpty()){
            holder.childRecyclerView.visibility = View.GONE
        }else{
            holder.childRecyclerView.visibility = View.VISIBLE
        }

        // Each bind builds a new child adapter and layout manager for this row's nested list.
        val adapter = GradeChildAdapter(data, gradeDetailListStudentFragment)
        holder.childRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Removing before adding keeps repeated binds of the same holder from stacking dividers.
        holder.childRecyclerView.removeItemDecoration(holder.itemDecor)
        holder.childRecyclerView.addItemDecoration(holder.itemDecor)
        holder.childRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Linear scan that keeps the children in their listCom order and returns an empty list for
     * empty input or no matches.
     */
    private fun getChildList(list: List<Component>, parentId: String): List<Component>{
        val childList: ArrayList<Component> = ArrayList()
        if (list.isNotEmpty()){
            for (component in list){
                if (component.parentId == parentId){
                    childList.add(component)
                }
            }
        }
        return childList.toList()
    }


    /**
     * Required by OnGradeDetailRowClick but does nothing, because more-info clicks go straight to
     * the fragment.
     */
    override fun onClickGradeMoreInfo() {
    }

    private fun applyTheme(holder: ViewHolder, component: Component) {
        // A style name the theme lacks yields null, and that view keeps the style it already had.
        val gradeTheme = gradeDetailListStudentFragment.theme

        gradeTheme.getStyle("categoryTitle")?.let{
            holder.gradeGroupTitle.setStyle(it)
        }
        gradeTheme.getStyle("categorySubtitle")?.let{
            holder.subTextGroup1.setStyle(it)
        }
        // subTextGroup2 takes its style from getStyle1 with the title key, unlike the other views.
        gradeTheme.getStyle1("categoryTitle")?.let{
            holder.subTextGroup2.setStyle(it)
        }
        gradeTheme.getStyle("categoryValue")?.let{
            holder.gradeGrouperValue.setStyle(it)
        }
        // Set color data
        component.partialGrade.grade.style?.let{styleName ->
            gradeTheme.getStyle(styleName)?.let{
                // The colour shape changes only when the grade names a style that the theme knows.
                holder.gradeGrouperColor.setStyle(it)
            }
        }
    }

    // Holds the views for adding it to image and text
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        /**
         * The child views are looked up once per holder and then reused on every bind of that
         * holder.
         */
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
         * Each holder owns one divider instance, so removeItemDecoration in loadChild can find and
         * drop the same object.
         */
        val itemDecor: DividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
    }

    companion object {
        /**
         * Log tag used when a grade image cannot be resolved.
         */
        const val TAG = "GradeDetailListAdapter"
    }
}
