/*
 * Feeds a RecyclerView of dashboard survey cards from a list of Survey objects, using three row
 * kinds: a survey card, a closing "go to list" card and a single no-data banner. getItemCount and
 * getItemViewType together decide the rows from mItems, widgetCount and isEmpty, all of which
 * loadItems replaces. In a non-empty list the last row is always the go-to-list card.
 * onCreateViewHolder inflates the layout for the type and scales its height by the font scale
 * once, then onBindViewHolder fills it through the matching init or noData method, each ending in
 * the applyTheme overload for that holder. Survey cards also rewrite the shared groupBlockType
 * flag, which sizes go-to-list cards created afterwards.
 */
package com.melralor.survey.widgets.dashboardWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.MooDate
import com.melralor.core.utils.setTextOrHide
import com.melralor.core.utils.toPx
import com.melralor.survey.R
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyStatus
import com.melralor.survey.widgets.OnSurveyWidgetClick

/**
 * mItems and widgetCount are vars so loadItems can swap them. surveyWidget supplies the
 * empty-state image, text and theme, while mooWidget supplies the strings, images and styles of
 * the other two row kinds.
 */
class SurveyWidgetAdapter(
    private var mItems: List<Survey>,
    private val surveyWidget: SurveyWidget,
    private val mooWidget: MooWidget,
    private var widgetCount: Int?,
    private val onSurveyWidgetClick: OnSurveyWidgetClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "SurveyWidgetAdapter"
    }

    /**
     * Public flag read only when a go-to-list holder is created: a 125 dp base when true, 165 dp
     * when false. initLayoutOne rewrites it on every survey bind, so it reflects the last survey
     * card bound.
     */
    var groupBlockType = false
    /**
     * Set only by loadItems, so an adapter built with an empty list shows no rows at all (count 0)
     * until loadItems sets this to true and a single no-data row appears.
     */
    private var isEmpty: Boolean = false

    /**
     * View-type ids returned by getItemViewType and matched again in onCreateViewHolder,
     * addFontScale and onBindViewHolder.
     */
    private val typeOne = 1
    private val typeTwo = 2
    private val emptyCase = 3

    /**
     * Scaling happens here rather than at bind time, so a recycled holder is enlarged only once.
     * Any viewType other than typeOne or typeTwo gets the no-data layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == typeOne) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.survey_dashboard_widgets, parent, false)
            val holder = ViewHolder(view)
            addFontScale(holder, typeOne)
            holder
        } else if (viewType == typeTwo) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.go_to_survey_list, parent, false)
            val holder = GoToListViewHolder(view)
            addFontScale(holder, typeTwo)
            holder
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.subject_survey_no_data, parent, false)
            val holder = NoDataViewHolder(view)
            addFontScale(holder, emptyCase)
            holder
        }
    }

    /**
     * Multiplies the row height by the system font scale so enlarged text still fits; for example,
     * a 100 px card at scale 1.3 becomes 130 px. Each cast relies on viewType matching the holder,
     * which onCreateViewHolder ensures.
     */
    private fun addFontScale(holders: Any?, viewType: Int) {
        val fontScale = MooResources.getFontScale()

        when (viewType) {
            typeOne -> {
                val holder = holders as ViewHolder
                val height = holder.surveyWidget.layoutParams.height * fontScale
                holder.surveyWidget.layoutParams.height = height.toInt()
            }
            typeTwo -> {
                // The go-to-list row ignores its inflated height and uses a fixed dp base chosen
                // by groupBlockType; at scale 1.0 that is 125 dp or 165 dp converted to px.
                if (groupBlockType){
                    val holder = holders as GoToListViewHolder
                    val height = 125.toPx() * fontScale
                    holder.layoutParent.layoutParams.height = height.toInt()
                }else{
                    val holder = holders as GoToListViewHolder
                    val height = 165.toPx() * fontScale
                    holder.layoutParent.layoutParams.height = height.toInt()
                }
            }
            emptyCase -> {
                val holder = holders as NoDataViewHolder
                val height = holder.constraint.layoutParams.height * fontScale
                holder.constraint.layoutParams.height = height.toInt()
            }
        }
    }

    /**
     * With items present, the last position is the go-to-list card and every earlier one is a
     * survey card. For example, 3 items with widgetCount 5 give count 4: rows 0 to 2 are surveys
     * and row 3 is go-to-list. 5 items with widgetCount 3 give count 3: rows 0 and 1 are surveys
     * and row 2 is go-to-list.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isEmpty -> {
                emptyCase
            }
            mItems.isNotEmpty() -> {
                if (position < itemCount - 1) typeOne
                else typeTwo
            }
            else -> {
                // Reached only with no items and isEmpty false, where getItemCount returns 0, so
                // no position ever asks for it.
                typeOne
            }
        }
    }

    /**
     * Survey-card holder; the !! on each lookup makes holder creation fail at once if the inflated
     * layout lacks one of these ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryName = itemView.findViewById<MooText>(R.id.category_name)!!
        val surveyName = itemView.findViewById<MooText>(R.id.survey_name)!!
        val surveyCode = itemView.findViewById<MooText>(R.id.subject_code)!!
        val professorName = itemView.findViewById<MooText>(R.id.professorName)!!
        val endDateTime = itemView.findViewById<MooText>(R.id.endDateTime)!!
        val surveyStatus = itemView.findViewById<MooText>(R.id.survey_status)!!
        val surveyProgress = itemView.findViewById<MooText>(R.id.survey_progress)!!
        val mandatory = itemView.findViewById<MooText>(R.id.mandatory)!!
        val surveyWidget = itemView.findViewById<LinearLayoutCompat>(R.id.survey_widget)!!
    }

    /**
     * Holder for the closing card; layoutParent is resized in addFontScale and recoloured in
     * applyTheme.
     */
    class GoToListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutParent = itemView.findViewById<RelativeLayout>(R.id.layout_parent)!!
        val goToSurveyList = itemView.findViewById<CardView>(R.id.go_to_survey_list)!!
        val dashSurveyLastPageSubtitle = itemView.findViewById<MooText>(R.id.dash_survey_lastPage_subtitle)!!
        val surveyLastsurveyGotomodule = itemView.findViewById<MooImage>(R.id.survey_lastsurvey_gotomodule)!!
        val dashSurveyLastPageTitle = itemView.findViewById<MooText>(R.id.dash_survey_lastpage_title)!!
    }

    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint1)!!
        val backgroundImage = itemView.findViewById<MooImage>(R.id.background_image1)!!
        val title = itemView.findViewById<MooText>(R.id.title1)!!
        val subtitle = itemView.findViewById<MooText>(R.id.subtitle1)!!
    }

    /**
     * Only replaces the backing state, with isEmpty taken from the list; nothing here notifies the
     * RecyclerView, so rows redraw on whatever refresh the caller triggers.
     */
    fun loadItems(list: List<Survey>, widgetCount: Int?, emptyCase: Boolean) {
        this.mItems = list
        this.isEmpty = list.isEmpty()
        this.widgetCount = widgetCount
    }

    // One extra row for the "go to list" card when fewer items than the widget limit are shown
    override fun getItemCount(): Int {
        when {
            isEmpty -> {
                return 1
            }
            // Over the limit the list is cut to widgetCount rows, and getItemViewType turns the
            // last of these into the go-to-list card, so widgetCount minus one surveys are shown.
            widgetCount != null && mItems.size > widgetCount!! -> {
                return widgetCount ?: mItems.size
            }
            else -> {
                // A null widgetCount counts as 0 here, so no extra row is added and the count
                // equals mItems.size; a list exactly at the limit likewise gets no extra row.
                return if (mItems.isNotEmpty()) {
                    if (mItems.size < widgetCount ?: 0) {
                        mItems.size + 1
                    } else mItems.size
                } else {
                    0
                }
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The lookup fails for the go-to-list row at position mItems.size and for the no-data row.
        // The exception is only logged and item stays unset, which does no harm: only the
        // survey-card branch reads item, and its positions always index into mItems.
        lateinit var item: Survey
        try {
            item = mItems[position]
        } catch (e: Exception) {
            MooLog.d(TAG, "Data not found : $e")
        }

        // Dispatch uses holder.itemViewType, the type the holder was created for, so each cast
        // matches the inflated layout.
        when (holder.itemViewType) {
            typeOne -> {
                initLayoutOne(holder as ViewHolder,item)
            }
            typeTwo -> {
                initLayoutTwo(holder as GoToListViewHolder)
            }
            emptyCase -> {
                noDataLayout(holder as NoDataViewHolder)
            }
        }
    }

    private fun noDataLayout(holder: NoDataViewHolder) {
        holder.subtitle.visibility = View.GONE
        // A result of 0 leaves the layout's own background image in place.
        val image = surveyWidget.getImage("nosurveybannerimage")
        if (image != 0) {
            holder.backgroundImage.setImage(image)
        }
        holder.title.text = surveyWidget.getString("noSurveysMsg")
        applyTheme(holder)
    }

    private fun initLayoutOne(holder: ViewHolder, item: Survey) {

        // The listener captures this bind's item, so a recycled card reports the survey it
        // currently shows.
        holder.surveyWidget.setOnClickListener {
            onSurveyWidgetClick.onItemClick(item)
        }

        holder.categoryName.text = item.category.name
        holder.surveyName.text = item.name


        // Both checks write groupBlockType, and the professor check runs last. The flag therefore
        // ends up true exactly when this survey has no professor name, whatever its subject code.
        if (item.subjectCode.isNullOrBlank()) {
            holder.surveyCode.visibility = View.GONE
            groupBlockType = true
        } else {
            groupBlockType = false
            holder.surveyCode.visibility = View.VISIBLE
            holder.surveyCode.text = item.subjectCode
        }

        if (item.professorName.isNullOrBlank()) {
            groupBlockType = true
            holder.professorName.visibility = View.GONE
        } else {
            groupBlockType = false
            holder.professorName.visibility = View.VISIBLE
            holder.professorName.text = item.professorName
        }


        var statusTxt: String? = null

        // For any other userStatus the text stays null and no style is looked up.
        when (item.userStatus) {
            SurveyStatus.answering -> {
                statusTxt = mooWidget.getString("inProgress")
            }
            SurveyStatus.notAnswered -> {
                statusTxt = mooWidget.getString("pending")
            }
            SurveyStatus.answered -> {
                statusTxt = mooWidget.getString("completed")
            }
        }
        var statusStyle: MooStyle? = null

        when (item.userStatus) {

            SurveyStatus.answering -> {
                statusStyle = mooWidget.theme?.getStyle("statusAnswering")
            }
            SurveyStatus.notAnswered -> {
                statusStyle = mooWidget.theme?.getStyle("statusNotAnswered")
            }
            SurveyStatus.answered -> {
                statusStyle = mooWidget.theme?.getStyle("surveyStatusAnswered")
            }
        }

        holder.surveyStatus.text = statusTxt

        // Without a matching style, setStyle is skipped and the view keeps the style it already
        // had.
        if (statusStyle != null) {
            holder.surveyStatus.setStyle(statusStyle)
        }
        holder.surveyProgress.text = item.percentCompleted
        var endDate: MooDate? = null

        // An unparseable closeOn is logged and leaves endDate null, so the row shows the "never"
        // text instead of failing the bind.
        if (item.closeOn != null) {
            try {
                endDate = MooDate(item.closeOn!!)
            } catch (e: Exception) {
                MooLog.e("SurveyListAdapter", "'closeOn' is not a valid date")
            }
        }

        // Built as "<dueDate>: <date> <hrs>", with the date in dd/MM/yyyy HH:mm format, or as
        // "<dueDate>: <never>" when there is no usable close date.
        holder.endDateTime.text = String.format(
            "%s: %s", mooWidget.getString("dueDate"), if (endDate != null) {
                String.format("%s %s", endDate.getCustomFormat("dd/MM/yyyy HH:mm"),
                    mooWidget.getString("hrs")) ?: mooWidget.getString("never")
            }
            else mooWidget.getString("never")
        )
        // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not shift
        // between mandatory and optional surveys.
        holder.mandatory.visibility = if (item.mandatory) View.VISIBLE
        else View.INVISIBLE
        holder.surveyProgress.setTextOrHide(item.percentCompleted)
        holder.mandatory.text = mooWidget.getString("mandatory")
        applyTheme(holder)
    }


    private fun initLayoutTwo(holder: GoToListViewHolder) {
        // This card carries no survey; a tap goes to clickSurveyWidget instead of onItemClick.
        holder.goToSurveyList.setOnClickListener {
            onSurveyWidgetClick.clickSurveyWidget()
        }
        holder.dashSurveyLastPageTitle.text = mooWidget.getString("gotoModule")
        holder.dashSurveyLastPageSubtitle.text = mooWidget.getString("mainList")
        holder.surveyLastsurveyGotomodule.setImage(mooWidget.getImage("gotomodule"))
        applyTheme(holder)
    }

    /**
     * Overloads are chosen at compile time by holder type. itemSubtitle is shared by the due date,
     * subject code and professor name, and each style is applied only when the theme defines it.
     */
    fun applyTheme(holder:ViewHolder){
        val theme = mooWidget.theme

        theme.getStyle("itemCategorytitle")?.let { style -> holder.categoryName.setStyle(style)}
        theme.getStyle("itemTitle")?.let { style -> holder.surveyName.setStyle(style)}
        theme.getStyle("itemSubtitle")?.let { style -> holder.endDateTime.setStyle(style)}
        theme.getStyle("itemMandatory")?.let { style -> holder.mandatory.setStyle(style)}
        theme.getStyle("itemValue")?.let { style -> holder.surveyProgress.setStyle(style)}
        theme.getStyle("itemSubtitle")?.let { style -> holder.surveyCode.setStyle(style)}
        theme.getStyle("itemSubtitle")?.let { style -> holder.professorName.setStyle(style)}
    }
    fun applyTheme(holder:GoToListViewHolder){
        val theme = mooWidget.theme

        theme.getStyle("lastPageTitle")?.let { style -> holder.dashSurveyLastPageTitle.setStyle(style) }
        theme.getStyle("lastPageSubtitle")?.let { style -> holder.dashSurveyLastPageSubtitle.setStyle(style) }
        // Only the background colour of lastPageListBox is used, and only when the style and its
        // colour are both set.
        theme.getStyle("lastPageListBox")?.let {
            it.backgroundColor?.let { it1 ->
                holder.layoutParent.setBackgroundColor(it1)
            } }
    }

    fun applyTheme(holder:NoDataViewHolder){
        // The empty banner is themed from surveyWidget, unlike the other two rows, which use
        // mooWidget.
        val theme = surveyWidget.theme
        theme.getStyle("emptyBGView")?.let { it.backgroundColor?.let { it1 ->
            holder.constraint.setBackgroundColor(it1)
        } }
        theme.getStyle("emptyTitle")?.let { style -> holder.title.setStyle(style) }
        theme.getStyle("emptySubtitle")?.let { style -> holder.subtitle.setStyle(style) }
    }
}
