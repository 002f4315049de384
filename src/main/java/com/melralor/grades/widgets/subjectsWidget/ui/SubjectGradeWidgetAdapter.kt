/*
 * Feeds a RecyclerView with one of three card layouts for subject grades: one grade card per
 * Component, a single generic summary card, or a single placeholder card when there is nothing to
 * show. getItemViewType picks the layout from the isGeneric flag and the isEmpty state.
 * onCreateViewHolder inflates that layout and stretches its height by the font scale.
 * onBindViewHolder fills it with text, images and theme styles fetched from the
 * SubjectGradeWidget. loadItems swaps the data, and grade and generic card clicks are forwarded by
 * casting that widget to OnSubjectGradeWidgetClick.
 */
package com.melralor.grades.widgets.subjectsWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.widgets.OnSubjectGradeWidgetClick

/**
 * mItems and widgetCount are vars so loadItems can replace them. isGeneric, when true, overrides
 * both the empty state and the item count.
 */
class SubjectGradeWidgetAdapter(private var mItems: List<Component>, private val subjectGradeWidget: SubjectGradeWidget, private var isGeneric : Boolean? = false, private var widgetCount: Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type ids are returned by getItemViewType and matched again in onCreateViewHolder,
     * onBindViewHolder and addFontScale, so the three values must stay distinct.
     */
    private val typeOne = 0x1
    /**
     * Starts as true whatever list the constructor receives, so the adapter reports one
     * placeholder row (or one generic row) until loadItems runs.
     */
    private var isEmpty = true
    private val emptyCase = 0x2
    private val typeGeneric = 0x3

    /**
     * Recomputes isEmpty from the new list itself. It does not notify the RecyclerView, so the
     * caller has to request a redraw for the new items to appear.
     */
    fun loadItems(list: List<Component>, emptyCase: Boolean, widgetCount: Int?) {
        mItems = list
        isEmpty = mItems.isEmpty()
        this.widgetCount = widgetCount
    }

    /**
     * Empty data and generic mode each yield exactly one row. Otherwise widgetCount caps the list:
     * 5 items with widgetCount 3 give 3 rows, 2 items with widgetCount 3 give 2, and 5 items with
     * a null widgetCount give 5.
     */
    override fun getItemCount(): Int {
        return if(!isEmpty) {
            if (isGeneric == true) {
                1
            } else if (widgetCount != null && mItems.size > widgetCount!!) {
                widgetCount!!
            } else {
                if (mItems.isNotEmpty()) {
                    if (mItems.size < (widgetCount ?: 0)) {
                        mItems.size
                    } else {
                        mItems.size
                    }
                } else {
                    0
                }
            }
        } else 1
    }

    /**
     * Layouts are inflated with attachToRoot false because the RecyclerView attaches rows itself.
     * The font-scale stretch happens only here, so each holder is scaled once, not on every
     * rebind. Any type other than typeOne or typeGeneric gets the no-data layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == typeOne) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.grade_subject_dashboard_widgets, parent, false)
            val holder = ViewHolder(view)
            addFontScale(holder, typeOne)
            return holder
        } else if (viewType == typeGeneric) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.grade_subject_generic_widget, parent, false)
            val holder =  GenericWidgetViewHolder(view)
            addFontScale(holder, typeGeneric)
            return holder
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subject_grade_no_data, parent, false)
            val holder = NoDataViewHolder(view)
            addFontScale(holder, emptyCase)
            return holder
        }
    }

    /**
     * The position is not consulted, so every row in the list shares one type. The generic check
     * comes first, so generic mode wins even when the list is empty.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isGeneric == true -> typeGeneric
            isEmpty -> emptyCase
            else -> typeOne
        }
    }

    /**
     * Dispatches on the holder's own view type. The position indexes mItems directly and stays in
     * range because getItemCount never exceeds mItems.size in grade mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            typeOne -> {
                val item = mItems[position]
                initLayoutOne(holder as ViewHolder, item)
            }
            emptyCase -> {
                noDataLayout(holder as NoDataViewHolder)
            }
            typeGeneric -> {
                initGenericLayout(holder as GenericWidgetViewHolder)
            }
        }
    }

    private fun noDataLayout(holder: NoDataViewHolder) {
        // getImage returns an Int resource id. A result of 0 is skipped, leaving whatever image
        // the layout already has.
        val imageName = subjectGradeWidget.getImage("nogradeplaceholder")
        if (imageName != 0)
            holder.backgroundImage.setImage(imageName)
        holder.title.text = subjectGradeWidget.getString("noGradesTitle")
        holder.subtitle.text = subjectGradeWidget.getString("noGradesMsg")
        applyTheme(holder)
    }

    private fun initLayoutOne(holder:ViewHolder, item: Component) {
        // Null texts become empty strings here, while optionalTextValue1 is assigned as it comes.
        holder.groupDesc.text = item.partialGrade.optionalTextValue2 ?: ""
        holder.gradeName.text = item.partialGrade.gradeTitle ?: ""
        holder.gradeSubtext1.text = item.partialGrade.optionalTextValue1
        holder.gradeValue.text = item.partialGrade.grade.value ?: ""
        holder.subjectGradeWidget.setOnClickListener {
            (subjectGradeWidget as OnSubjectGradeWidgetClick).clickGenericGradeWidget()
        }

        // A blank or null group description is removed with GONE. The subtext and its separator
        // below use INVISIBLE instead, which keeps the space they occupy in the layout.
        if(item.partialGrade.optionalTextValue2 != null && !item.partialGrade.optionalTextValue2.isBlank() ) {
            holder.groupDesc.visibility = View.VISIBLE
        } else {
            holder.groupDesc.visibility = View.GONE
        }
        if(item.partialGrade.optionalTextValue1 != null && !item.partialGrade.optionalTextValue1.isBlank() ) {
            holder.gradeSubtext1.visibility = View.VISIBLE
            holder.separator1.visibility = View.VISIBLE
        } else {
            holder.gradeSubtext1.visibility = View.INVISIBLE
            holder.separator1.visibility = View.INVISIBLE
        }
        // The theme is reapplied on every bind, so recycled rows pick up the same styles.
        applyTheme(holder)
    }

    private fun initGenericLayout(holder: GenericWidgetViewHolder) {
        holder.mainImage.setImage(subjectGradeWidget.getImage("genericicon"))
        holder.header.text = subjectGradeWidget.getString("subject")
        holder.gradesLabel.text = subjectGradeWidget.getString("grades")
        holder.constraint.setOnClickListener {
            (subjectGradeWidget as OnSubjectGradeWidgetClick).clickGenericGradeWidget()
        }
        applyTheme(holder)
    }

    /**
     * Each style lookup may return null, in which case that view keeps its layout defaults.
     */
    fun applyTheme(holder: NoDataViewHolder) {
        val theme = subjectGradeWidget.theme
        theme.getStyle("grades_subjectsWidget_detailViewBg")?.backgroundColor?.let {
            holder.constraint.setBackgroundColor(it)
        }
        theme.getStyle("grades_subjectsWidget_emptyTitle")?.apply {
            holder.title.setStyle(this)
        }
        theme.getStyle("grades_subjectsWidget_emptySubtitle")?.apply {
            holder.subtitle.setStyle(this)
        }
    }

    fun applyTheme(holder: ViewHolder) {
        val theme = subjectGradeWidget.theme
        theme.getStyle("grades_subjectsWidget_detailViewBg")?.apply {
            // A style without a backgroundColor falls back to 0, which as an ARGB color int is
            // fully transparent.
            holder.subjectGradeWidget.setBackgroundColor(backgroundColor ?: 0)
        }
        theme.getStyle("grades_subjectsWidget_percentBox")?.apply {
            holder.groupDesc.setStyle(this)
        }
        theme.getStyle("grades_subjectsWidget_bottomBoxView")?.apply {
            backgroundColor?.let { holder.bottomBox.setCardBackgroundColor(it) }
            // backgroundOpacity is treated as a percentage, for example 60 becomes an alpha of
            // 0.6.
            backgroundOpacity?.let { holder.bottomBox.alpha = it / 100f }
        }
        theme.getStyle("grades_subjectsWidget_componentTitle")?.apply {
            holder.gradeName.setStyle(this)
        }
        theme.getStyle("grades_subjectsWidget_percentComponent")?.apply {
            holder.gradeSubtext1.setStyle(this)
        }
        theme.getStyle("grades_subjectsWidget_bottomBoxSeperatorView")?.apply {
            // Both separators share one color, but only separator1 has its visibility toggled in
            // initLayoutOne.
            holder.separator1.setBackgroundColor(backgroundColor ?: 0)
            holder.separator2.setBackgroundColor(backgroundColor ?: 0)
        }
        theme.getStyle("grades_subjectsWidget_componentGradeLabel")?.apply {
            holder.gradeValue.setStyle(this)
        }
    }

    /**
     * Uses the summary_ style keys rather than the grades_ keys used by the other two cards.
     */
    private fun applyTheme(holder: GenericWidgetViewHolder) {
        val theme = subjectGradeWidget.theme
        theme.getStyle("summary_subjectsWidget_header")?.apply {
            holder.header.setStyle(this)
        }
        theme.getStyle("summary_subjectsWidget_label")?.apply {
            holder.gradesLabel.setStyle(this)
        }
        theme.getStyle("summary_subjectsWidget_background")?.apply {
            backgroundColor?.let { holder.constraint.setBackgroundColor(it) }
        }
    }

    /**
     * The ids looked up here must exist in grade_subject_dashboard_widgets. The lookups run once
     * per holder, at creation, not on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val subjectGradeWidget: CardView = itemView.findViewById(R.id.subject_grade_widget)
        val bottomBox: CardView = itemView.findViewById(R.id.bottom_box)
        val groupDesc: MooText = itemView.findViewById(R.id.group_desc)
        val gradeName: MooText = itemView.findViewById(R.id.grade_name)
        val parentLay: LinearLayout = itemView.findViewById(R.id.parent_lay)
        val gradeSubtext1: MooText = itemView.findViewById(R.id.grade_subtext1)
        val gradeValue: MooText = itemView.findViewById(R.id.grade_value)
        val separator1: MooShape = itemView.findViewById(R.id.separator1)
        val separator2: MooShape = itemView.findViewById(R.id.separator2)
    }

    /**
     * The ids carry a 1 suffix and must match those in subject_grade_no_data.
     */
    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint1)
        val backgroundImage: MooImage = itemView.findViewById(R.id.background_image1)
        val title: MooText = itemView.findViewById(R.id.title1)
        val subtitle: MooText = itemView.findViewById(R.id.subtitle1)
    }

    /**
     * Declared inner, unlike the other two holders, so each instance keeps a reference to its
     * adapter.
     */
    inner class GenericWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val header: MooText = itemView.findViewById(R.id.header)
        val mainImage: MooImage = itemView.findViewById(R.id.main_image)
        val gradesLabel: MooText = itemView.findViewById(R.id.grades_label)
    }

    // Scales the holder's fixed layout height by the user's font scale
    private fun addFontScale(holder: Any, viewType : Int) {
        // The same layoutParams object is changed before the row is attached, so its first measure
        // already uses the scaled height. For example, a height of 200 px with scale 1.3 becomes
        // 260, with the fraction truncated by toInt.
        val scale = MooResources.getFontScale()
        when(viewType) {
            typeOne -> {
                // Each cast relies on onCreateViewHolder passing the type that matches the holder
                // it just built.
                holder as ViewHolder
                holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * scale).toInt()
            }
            emptyCase -> {
                holder as NoDataViewHolder
                holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * scale).toInt()
            }
            typeGeneric -> {
                holder as GenericWidgetViewHolder
                holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * scale).toInt()
            }
        }
    }

}
