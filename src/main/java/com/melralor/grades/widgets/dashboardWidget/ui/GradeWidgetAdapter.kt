/*
 * Feeds a dashboard widget's RecyclerView with one card per subject grade and a closing card that
 * links to the grades module, or with a single no-data card once an empty list is loaded.
 * loadItems sets the list, the empty flag and an optional cap. getItemCount and getItemViewType
 * derive the rows from those three fields. onCreateViewHolder inflates a layout for each type and
 * scales its height by the font scale. onBindViewHolder then fills text, click handlers and theme
 * styles, sending clicks to gradeWidget cast to OnGradeWidgetClick.
 */
package com.melralor.grades.widgets.dashboardWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.grades.R
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.widgets.OnGradeWidgetClick

/**
 * widgetCount, when non-null, caps how many subject cards are shown; gradeWidget must implement
 * OnGradeWidgetClick, or the cast in a click handler throws when tapped.
 */
class GradeWidgetAdapter(
    private var mItems: List<SubjectGrade>,
    private val gradeWidget: GradeWidget,
    private val mooWidget: MooWidget,
    private var widgetCount: Int?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "GradeWidgetAdapter"
    }

    /**
     * Starts false and is set only in loadItems, so an empty constructor list gives zero rows
     * rather than the no-data card.
     */
    private var isEmpty = false
    /**
     * View type codes shared by onCreateViewHolder, addFontScale, getItemViewType and
     * onBindViewHolder; each code maps to exactly one layout and holder class.
     */
    private val typeOne = 1
    private val typeTwo = 2
    private val emptyCase = 3
    /**
     * Any type other than 1 or 2 falls to the no-data layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeOne) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.grade_dashboard_widgets, parent, false)
            val holder = ViewHolder(itemView)
            addFontScale(holder, typeOne)
            holder
        } else if (viewType == typeTwo) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.go_to_grade_list, parent, false)
            val holder = GoToListViewHolder(itemView)
            addFontScale(holder, typeTwo)
            holder
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.subject_grade_no_data, parent, false)
            val holder = NoDataViewHolder(itemView)
            addFontScale(holder, emptyCase)
            holder
        }
    }

    /**
     * Multiplies the inflated layout's fixed height by the system font scale, e.g. 200 px at scale
     * 1.15 becomes 230. It runs once per created holder, not per bind, so recycled views are not
     * scaled again; the viewType must match the holder's class or the cast throws.
     */
    private fun addFontScale(holders: Any?, viewType: Int) {
        val scale = MooResources.getFontScale()
        when (viewType) {
            typeOne -> {
                val holder = holders as ViewHolder
                holder.gradeWidget.layoutParams.height = (holder.gradeWidget.layoutParams.height * scale).toInt()

            }
            typeTwo -> {
                val holder = holders as GoToListViewHolder
                holder.layoutParent.layoutParams.height = (holder.layoutParent.layoutParams.height * scale).toInt()
            }
            emptyCase -> {
                val holder = holders as NoDataViewHolder
                holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * scale).toInt()
            }
        }

    }

    /**
     * With items, every position before the last is a subject card and the last is the go-to card:
     * 5 items and widgetCount 3 give 4 rows, positions 0 to 2 of type 1 and position 3 of type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty) {
            emptyCase
        } else if (mItems.isNotEmpty()) {
            if (position < itemCount - 1) {
                typeOne
            } else {
                typeTwo
            }
        } else {
            typeOne
        }
    }

    /**
     * isEmpty follows the list itself, not the Boolean argument. Row count and view types are
     * derived from these three fields, so they are replaced together.
     */
    fun loadItems(list: List<SubjectGrade>, widgetCount: Int?, emptyCase: Boolean) {
        mItems = list
        this.isEmpty = list.isEmpty()
        this.widgetCount = widgetCount
    }

    // The last slot is the "go to module" item; it follows every subject unless widgetCount cuts the list
    override fun getItemCount(): Int {
        return if (isEmpty) {
            1
        } else if (widgetCount != null && mItems.size > widgetCount!!) {
            (widgetCount ?: mItems.size) + 1
        } else {
            if (mItems.isNotEmpty()) {
                mItems.size + 1
            } else {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // lateinit lets the type-2 branch run without an item; touching item after a failed lookup
        // would throw.
        lateinit var item: SubjectGrade
        // The go-to slot may lie past the end of mItems; the failure is only logged, and that
        // slot's layout never reads item.
        try {
            item = mItems[position]
        } catch (e: Exception) {
            MooLog.d(TAG, "Data not found : $e")
        }

        when {
            holder.itemViewType == typeOne -> {
                initLayoutOne(holder as ViewHolder, item)
            }
            holder.itemViewType == typeTwo -> {
                initLayoutTwo(holder as GoToListViewHolder)
            }
            holder.itemViewType == emptyCase  -> {
                noDataLayout(holder as NoDataViewHolder)
            }
        }
    }

    private fun noDataLayout(holder: NoDataViewHolder) {
        // A result of 0 is skipped, so the layout's own background image stays.
        gradeWidget.getImage("nogradeplaceholder").apply {
            if (this != 0) {
                holder.backgroundImage.setImage(this)
            }
        }
        holder.title.text = gradeWidget.getString("grades_subjectsWidget_noGradesTitle")
        holder.subtitle.text = gradeWidget.getString("grades_subjectsWidget_noGradesMsg")
        applyTheme(holder)
    }

    private fun initLayoutOne(holder: ViewHolder, item: SubjectGrade) {
        // The listener captures this bind's item, so a recycled view reports the subject it
        // currently shows.
        holder.gradeWidget.setOnClickListener {
            (gradeWidget as OnGradeWidgetClick).passGradeWidgetData(item)
        }
        holder.subjectName.text = item.subjectContext.name
        holder.subjectDisplayCode.text = item.subjectContext.displayCode

        // Only the first entry of item.list is shown; null text fields become empty strings.
        item.let {
            if (!item.list.isNullOrEmpty()) {
                holder.groupDesc.text = item.list[0].partialGrade.optionalTextValue2 ?: ""
                holder.gradeName.text = item.list[0].partialGrade.gradeTitle ?: ""
                holder.gradeSubtext1.text = item.list[0].partialGrade.optionalTextValue1 ?: ""
                holder.gradeValue.text = item.list[0].partialGrade.grade.value ?: ""
                holder.dashGradeBox.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the box's space, so cards with and without a grade keep the same
                // height.
                holder.dashGradeBox.visibility = View.INVISIBLE
            }
        }

        // Decided after the text is set, so an empty description takes no space.
        if (holder.groupDesc.text.isEmpty()) holder.groupDesc.visibility = View.GONE
        else holder.groupDesc.visibility = View.VISIBLE

        applyTheme(holder)
    }

    private fun initLayoutTwo(holder: GoToListViewHolder) {
        holder.goToGradeList.setOnClickListener {
            (gradeWidget as OnGradeWidgetClick).clickGradeWidget()
        }
        holder.dashGradesLastPageTitle.text = mooWidget.getString(("gotoModule"))
        holder.dashGradesLastPageSubtitle.text = mooWidget.getString(("mainList"))
        holder.gradesLastgradesGotomodule.setImage(mooWidget.getImage("gotomodule"))
        applyTheme(holder)
    }

    /**
     * Styles come from mooWidget's theme; a missing style leaves that view as inflated. Both
     * background lines assert backgroundColorId is non-null and throw if a found style lacks it.
     */
    fun applyTheme(holder: ViewHolder) {
        val theme = mooWidget.theme
        theme.getStyle("grades_dashboardWidget_percentBox")?.let { holder.groupDesc.setStyle(it) }
        theme.getStyle("grades_dashboardWidget_subjectTitle")?.let { holder.subjectName.setStyle(it) }
        theme.getStyle("grades_dashboardWidget_subjectCode")?.let { holder.subjectDisplayCode.setStyle(it) }
        theme.getStyle("grades_dashboardWidget_bottomBoxView")?.let { holder.dashGradeBox.setBackgroundColor(it.backgroundColorId!!) }
        theme.getStyle("grades_dashboardWidget_componentTitle")?.let { holder.gradeName.setStyle(it) }
        theme.getStyle("grades_dashboardWidget_percentComponent")?.let { holder.gradeSubtext1.setStyle(it) }
        theme.getStyle("grades_dashboardWidget_bottomBoxSeperatorView")?.let { holder.dashGradeSeparator.setBackgroundColor(it.backgroundColorId!!) }
        theme.getStyle("grades_dashboardWidget_componentGradeLabel")?.let { holder.gradeValue.setStyle(it) }
    }

    /**
     * Uses getStyle1 with short keys; the background is set only when the style has a color.
     */
    fun applyTheme(holder: GoToListViewHolder) {
        val theme = mooWidget.theme
        theme.getStyle1("lastPageTitle")?.let { holder.dashGradesLastPageTitle.setStyle(it) }
        theme.getStyle1("lastPageSubtitle")?.let { holder.dashGradesLastPageSubtitle.setStyle(it) }
        theme.getStyle1("lastPageListBox")?.let { it.backgroundColor?.let { it1 -> holder.layoutParent.setBackgroundColor(it1) } }
    }

    /**
     * Unlike the other two overloads, this reads gradeWidget's theme.
     */
    fun applyTheme(holder: NoDataViewHolder) {

        val theme = gradeWidget.theme

        theme.getStyle("grades_dashboardWidget_detailViewBg")?.let { it.backgroundColor?.let { it1 -> holder.constraint.setBackgroundColor(it1) } }
        theme.getStyle("grades_dashboardWidget_emptyTitle")?.let { holder.title.setStyle(it) }
        theme.getStyle("grades_dashboardWidget_emptySubtitle")?.let { holder.subtitle.setStyle(it) }
    }

    /**
     * Views are looked up once per holder here, so binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectName: MooText = itemView.findViewById(R.id.subject_name)
        val subjectDisplayCode: MooText = itemView.findViewById(R.id.subject_display_code)
        val groupDesc: MooText = itemView.findViewById(R.id.group_desc)
        val gradeName: MooText = itemView.findViewById(R.id.grade_name)
        val gradeSubtext1: MooText = itemView.findViewById(R.id.grade_subtext1)
        val gradeValue: MooText = itemView.findViewById(R.id.grade_value)
        val gradeWidget: LinearLayout = itemView.findViewById(R.id.grade_widget)
        val dashGradeBox: LinearLayout = itemView.findViewById(R.id.dash_grade_box)
        val dashGradeSeparator : MooShape = itemView.findViewById(R.id.dash_grade_separator)
    }

    class GoToListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val layoutParent: RelativeLayout = itemView.findViewById(R.id.layout_parent)
        val goToGradeList: CardView = itemView.findViewById(R.id.go_to_grade_list)
        val dashGradesLastPageSubtitle: MooText = itemView.findViewById(R.id.dash_grades_lastPage_subtitle)
        val gradesLastgradesGotomodule: MooImage = itemView.findViewById(R.id.grades_lastgrades_gotomodule)
        val dashGradesLastPageTitle: MooText = itemView.findViewById(R.id.dash_grades_lastpage_title)
    }

    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint1)
        val backgroundImage: MooImage = itemView.findViewById(R.id.background_image1)
        val title: MooText = itemView.findViewById(R.id.title1)
        val subtitle: MooText = itemView.findViewById(R.id.subtitle1)
    }

}
