/*
 * Builds a landscape weekly timetable: a row of day headers, a left column of time-slot labels
 * split by dotted dividers, and class cards placed by start time and sized by length. Both
 * loadData and refreshViewWithFilteredData fill the row labels, work out cell sizes and a per-day
 * blueprint of slot dates, empty both layouts, and then call init. init groups overlapping
 * classes, then draws the headers, the time column and the cards, in that order. Cards need
 * headerCellIds, matrixBluePrint and the cell sizes to be ready, because calculateY and the
 * constraints read them. Class dates are parsed as UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" strings.
 */
package com.melralor.supportstaff.templates.list.ui

import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.utils.MooDate
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.toPx
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.CellData
import com.melralor.supportstaff.module.data.ColumnsHeaderKeys
import com.melralor.supportstaff.module.data.Header
import com.melralor.supportstaff.module.data.MatrixBluePrint
import com.melralor.supportstaff.module.data.MyClassesData
import com.melralor.supportstaff.module.data.MyClassesParentData
import com.melralor.supportstaff.module.data.UserClass
import com.melralor.supportstaff.templates.GotoSubject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * constraintLayout holds the grid, time column, dividers and cards, and columnHeaders gets a
 * second copy of the header row. The fragment supplies the theme, strings, images, context and the
 * card click callback.
 */
class LandScapeViewLogic(private val constraintLayout: ConstraintLayout, private val myClassesListFragment: MyClassesListFragment, private val columnHeaders: ConstraintLayout) {
    val theme: MooTheme = myClassesListFragment.theme
    /**
     * Used both to parse row-header times in diff and as the output pattern in toLocalTime.
     */
    private val format = "HH:mm"
    /**
     * Set by loadData, or by refreshViewWithFilteredData when it is given non-null data;
     * reloadData reads it, so one of these must have set it first.
     */
    private lateinit var myClassesData: MyClassesData
    /**
     * Dash width handed to every ScheduleDottedDivider.
     */
    private val dividerStrokeWidth = 5F

    /**
     * The header row height stays fixed, while the widths and the time-cell height below are
     * recalculated on every load.
     */
    private val defHeaderCellHeight = 60.toPx()
    private var defHeaderCellWidth = 60.toPx()
    private var defHeaderDescriptorWidth = 30.toPx()
    /**
     * Kept at this default until setTimeCellHeight runs. It is the height of each time label and
     * the unit that getBlockType compares card heights against.
     */
    private var defTimeCellHeight = 60.toPx()
    private var defTimeCellWidth = defHeaderDescriptorWidth

    /**
     * Minutes-to-dp factor: a card or offset of n minutes gets (n * minuteHeight).toInt() dp
     * before toPx.
     */
    private var minuteHeight = 1.0
    private var minBlockWidth = 1.0

    /**
     * One list of CellData slots per day column, in row-header order, indexed by columnIndex - 1;
     * calculateY walks it to place cards.
     */
    private lateinit var matrixBluePrint: MatrixBluePrint
    /**
     * Carries the slot just built inside getCellData, so weekDay can push the next slot's start
     * past midnight when needed.
     */
    private lateinit var previousCellData: CellData
    /**
     * Index 0 is the corner descriptor label and indices 1 and up are the day columns, whose value
     * is used as the Calendar.DAY_OF_WEEK.
     */
    private var days = mutableListOf<ColumnsHeaderKeys>()
    private val time = mutableListOf<Header>()
    /**
     * Groups from groupedList: a group of one becomes one full-width card, and a group of two
     * becomes two overlapping cards.
     */
    private var plotingList: MutableList<MutableList<UserClass>> = mutableListOf()
    /**
     * After init these are the ids of the day headers in constraintLayout, in column order; cards
     * anchor to headerCellIds[columnIndex - 1].
     */
    private val headerCellIds = arrayListOf<Int>()
    private val timeCellIds = arrayListOf<Int>()
    private val dividerIds = arrayListOf<Int>()
    private val dataCellIds = arrayListOf<Int>()
    private var userClassList = listOf<UserClass>()

    /**
     * Constraints for constraintLayout, cloned fresh in init and added to as each view is placed.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Constraints for the separate columnHeaders layout.
     */
    private val constraintSetHeaders = ConstraintSet()

    companion object {
        const val TAG = "LandScapeViewLogic"
    }

    /**
     * Full rebuild from fresh data: stores the scale factors, rebuilds days and row labels,
     * resizes the cells, builds the blueprint, then redraws everything through init.
     */
    fun loadData(myClassesData: MyClassesData, minuteHeight: Double, minBlockWidth: Double) {
        this.myClassesData = myClassesData
        this.minuteHeight = minuteHeight
        this.minBlockWidth = minBlockWidth
        days.clear()
        time.clear()
        myClassesListFragment.toggleFilterIcon()
        // A null class list is treated as empty, which leaves the grid drawn with no cards.
        userClassList = myClassesData.list.orEmpty()
        // Replaces days with a new copy, so the clear() above only empties the old list.
        days = myClassesData.configuration.columnsHeaderKeys.toMutableList()
        // With no row headers, time stays empty and defTimeCellHeight keeps its previous value.
        myClassesData.configuration.rowHeaders?.let {rowHeaders ->
            when (myClassesData.configuration.rowHeaderType) {
                "STARTENDTIME" -> rowHeaders.forEach {
                    // Label is local "HH:mm - HH:mm", without the "hrs" suffix that reloadData
                    // adds.
                    time.add(Header(it.startTime, it.endTime, "${toLocalTime(it.startTime)} - ${toLocalTime(it.endTime)}"))
                }
                "STARTTIME" -> rowHeaders.forEach {
                    time.add(Header(it.startTime, it.endTime, toLocalTime(it.startTime)))
                }
                "STRING" -> rowHeaders.forEach {
                    time.add(Header(it.startTime, it.endTime, it.label))
                }
            }
            // Every row takes the first header's length. An empty rowHeaders list throws
            // IndexOutOfBoundsException here.
            setTimeCellHeight(rowHeaders[0].startTime, rowHeaders[0].endTime)
        }

        // Passes days.size - 1 because days[0] is the corner descriptor, not a day column.
        defHeaderCellWidth = getCellWidth(days.size.minus(1))
        // The corner and time column are two-thirds of a day column, e.g. 238 px gives 158 px.
        defHeaderDescriptorWidth = (defHeaderCellWidth / 1.5).toInt()
        defTimeCellWidth = defHeaderDescriptorWidth

        // Built only after days and the row headers are set, because getCellData reads both.
        matrixBluePrint = MatrixBluePrint(getCellData())
        // Old views are removed before init clones the constraint sets, so the new sets hold only
        // the new children.
        constraintLayout.removeAllViews()
        columnHeaders.removeAllViews()
        init(userClassList)
    }

    /**
     * For each day column, turns every row header into a slot with real UTC start and end dates in
     * the week of the first class, plus its length in minutes. If there are no classes, it returns
     * an empty list.
     */
    private fun getCellData(): MutableList<MutableList<CellData>> {
        val list: MutableList<MutableList<CellData>> = mutableListOf()
        if (userClassList.isNotEmpty()) {
            // The week comes from the first class in list order, not the earliest one.
            val baseDate = userClassList[0].startTime
            for (i in 1 until days.size) {
                val rowValue: MutableList<CellData> = mutableListOf()
                // Counts the rows so far whose start compares later than their end; weekDay adds
                // this many days to later dates.
                var count = 0
                // Reset per day, so a day's first cell is not held after the previous day's last.
                previousCellData = CellData("", "", 0, "")
                myClassesData.configuration.rowHeaders.orEmpty().forEach { rowHeader ->
                    val startDate: String
                    // For a slot where the start is after the end, the start is worked out with no
                    // day offset, after count has gone up, and the end then gets the new count of
                    // days added.
                    if (toTimeLong(rowHeader.startTime, "HH:ss") > toTimeLong(rowHeader.endTime, "HH:ss")) {
                        count++
                        startDate = weekDay(baseDate, days[i].value!!, rowHeader.startTime, 0, previousCellData.startDate)
                    } else {
                        startDate = weekDay(baseDate, days[i].value!!, rowHeader.startTime, count, previousCellData.startDate)
                    }
                    // Passes the slot's own start, so weekDay moves the end one day on if it would
                    // fall before the start.
                    val endDate = weekDay(baseDate, days[i].value!!, rowHeader.endTime, count, startDate)
                    // Slot length in whole minutes, e.g. 08:00 to 09:30 gives 5,400,000 ms /
                    // 60,000 = 90.
                    val diff = (diffs(startDate, endDate) / (60 * 1000)).toInt()
                    rowValue.add(CellData(startDate, endDate, diff, getLabel(rowHeader)))
                    previousCellData = CellData(startDate, endDate, diff, getLabel(rowHeader))
                }
                list.add(rowValue)
            }
        }
        return list
    }

    /**
     * Label kept in CellData. An unknown rowHeaderType gives "".
     */
    private fun getLabel(rowHeaders: com.melralor.supportstaff.module.data.Header): String {
        return when (myClassesData.configuration.rowHeaderType) {
            "STARTTIME" -> "${rowHeaders.startTime} ${myClassesListFragment.getString("hrs")}"
            "STARTENDTIME" -> "${rowHeaders.startTime} -  ${rowHeaders.endTime} ${myClassesListFragment.getString("hrs")}"
            "STRING" -> rowHeaders.label.orEmpty()
            else -> ""
        }
    }

    /**
     * The order matters. Grouping comes first, then the constraint sets are cloned from the
     * emptied layouts. The headers are drawn in columnHeaders before constraintLayout, so
     * headerCellIds ends up holding the main layout's ids, which the cards need.
     */
    private fun init(data: List<UserClass>) {
        if (data.isNotEmpty()) {
            plotingList = groupedList(data)
        } else {
            plotingList = mutableListOf()
        }
        constraintSet.clone(constraintLayout)
        constraintSetHeaders.clone(columnHeaders)

        setHeaders(constraintSetHeaders, columnHeaders)

        // The main corner descriptor's id is the top anchor for the first time label.
        createTimeColumn(setHeaders(constraintSet, constraintLayout))
        createDataCells()
    }

    private fun setHeaders(constraintSet: ConstraintSet, constraintLayout: ConstraintLayout): Int {
        val headerDescriptorId = createHeaderDescriptor(constraintSet, constraintLayout)
        createHeaders(headerDescriptorId, constraintSet, constraintLayout)
        return headerDescriptorId
    }

    /**
     * Sorts the classes by start time, then forms groups. Each group is one class plus, at most,
     * the first later class that starts in [its start, its end). For example, A 08:00–10:00 and B
     * 09:00–09:30 give [A, B]. Every group holds one or two classes.
     */
    private fun groupedList(list: List<UserClass>): MutableList<MutableList<UserClass>> {
        val sortedList = mutableListOf<MutableList<UserClass>>()
        val sortedClasses = list.sortedBy {
            toTimeLong(it.startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }

        var i = 0
        while (i < sortedClasses.size) {
            val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val itemList: MutableList<UserClass> = mutableListOf()
            val key = sortedClasses[i]
            // A single class skips the inner scan and becomes a group of one.
            if (sortedClasses.size > 1) {
                for (j in i + 1 until sortedClasses.size) {
                    val startDate = toTimeLong(key.startTime,dateFormat)
                    val endDate = toTimeLong(key.endTime, dateFormat)
                    val currentDate = toTimeLong(sortedClasses[j].startTime, dateFormat)
                    if (startDate <= currentDate && currentDate < endDate) {
                        itemList.add(sortedClasses[j])
                        // When a partner is found, i moves one extra step, so the next outer pass
                        // starts two entries further on.
                        i += 1
                        break
                    }
                }
            }
            itemList.add(key)
            // sortBy is stable, so two classes with equal starts stay in [partner, key] order;
            // getSortedListForSameStartTime handles that case later.
            if (itemList.size > 1) {
                itemList.sortBy { uc ->
                    toTimeLong(uc.startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                }
            }
            sortedList.add(itemList)
            i += 1
        }
        return sortedList
    }

    /**
     * Corner cell pinned to the parent's top-left, showing days[0].label with 10dp side padding.
     */
    private fun createHeaderDescriptor(constraintSet: ConstraintSet, constraintLayout: ConstraintLayout): Int {
        val header = getMooText()
        header.id = View.generateViewId()
        header.text = myClassesListFragment.getString(days[0].label)
        header.setPadding(10.toPx(), 0 , 10.toPx(), 0)
        theme.getStyle("myclasses_list_landscapeHeader")?.let {
            header.setStyle(it)
        }
        constraintLayout.addView(header)
        // ConstraintSet.PARENT_ID is 0, so this anchors to the parent with zero margins.
        applyHeaderDescriptorCellConnection(constraintSet, header.id, 0,0, defHeaderCellHeight, defHeaderDescriptorWidth, constraintLayout)
        return header.id
    }

    /**
     * Chains one header per day column left to right, each starting 3dp after the previous,
     * beginning after the corner cell.
     */
    private fun createHeaders(headerDescriptorId: Int, constraintSet: ConstraintSet, constraintLayout: ConstraintLayout) {
        headerCellIds.clear()
        var lastViewId = headerDescriptorId
        for (i in 1 until days.size) {
            val header = getMooText()
            header.id = View.generateViewId()
            theme.getStyle("myclasses_list_landscapeHeader")?.let {
                header.setStyle(it)
            }
            header.text = myClassesListFragment.getString(days[i].label)
            constraintLayout.addView(header)
            applyHeaderCellConnection(constraintSet, header.id, lastViewId, defHeaderCellHeight, defHeaderCellWidth, constraintLayout)
            // also sets lastViewId to the new id before it is stored, so the next header chains
            // off this one.
            headerCellIds.add(header.id.also { lastViewId = it })
        }
    }

    /**
     * Centred MooText built with the grid layout's context, used for headers and time labels.
     */
    private fun getMooText(): MooText {
        val text = MooText(constraintLayout.context)
        text.setGravity(Gravity.CENTER)
        return text
    }

    private fun applyHeaderDescriptorCellConnection(constraintSet: ConstraintSet, currentId: Int, topViewId: Int, topMargin: Int, height: Int, width: Int, constraintLayout: ConstraintLayout) {
        constraintSet.connect(currentId, ConstraintSet.TOP, topViewId, ConstraintSet.TOP, topMargin)
        // topMargin is reused as the left margin.
        constraintSet.connect(currentId, ConstraintSet.LEFT, topViewId, ConstraintSet.LEFT, topMargin)
        constraintSet.constrainHeight(currentId, height)
        constraintSet.constrainWidth(currentId, width)
        // Applied after each addView, so each new view gets its constraints at once.
        constraintSet.applyTo(constraintLayout)
    }

    private fun applyHeaderCellConnection(constraintSet: ConstraintSet, currentId: Int, leftViewId: Int, height: Int, width: Int, constraintLayout: ConstraintLayout) {
        constraintSet.connect(currentId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(currentId, ConstraintSet.LEFT, leftViewId, ConstraintSet.RIGHT, 3.toPx())
        constraintSet.constrainHeight(currentId, height)
        constraintSet.constrainWidth(currentId, width)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Stacks one label per time entry, each under the divider of the row above; the first sits
     * under the corner descriptor.
     */
    private fun createTimeColumn(headerDescriptionId: Int) {
        timeCellIds.clear()
        var lastViewId = headerDescriptionId
        for (i in time.indices) {
            val mooText = getMooText()
            mooText.id = View.generateViewId()
            mooText.setPadding(10.toPx(), 0, 10.toPx(), 0)
            theme.getStyle("myclasses_list_landscapeFirstColumn")?.let {
                mooText.setStyle(it)
            }
            theme.getStyle("myclasses_list_landscapeFirstColumnText")?.let {
                mooText.setStyle(it)
            }
            mooText.text = time[i].label
            constraintLayout.addView(mooText)
            // Always uses the main constraintSet and layout.
            applyTimeCellConnection(constraintSet, mooText.id, lastViewId, 0, defTimeCellHeight, defTimeCellWidth)
            timeCellIds.add(mooText.id)
            // The next label anchors to the bottom of this divider, not to the label.
            lastViewId = createDivider(mooText.id)
        }
    }

    /**
     * Adds a 1 px dotted line under a time label. Width 0 is MATCH_CONSTRAINT, and with left and
     * right tied to the parent it spans the whole grid width.
     */
    private fun createDivider(timeCellId: Int): Int{
        val divider = ScheduleDottedDivider(constraintLayout.context)
        divider.id = View.generateViewId()
        divider.dashWidth = dividerStrokeWidth
        theme.getStyle("myclasses_list_landscapeSeparator")?.let {
            // The separator style's background colour becomes the dash colour; without it the
            // divider keeps its own default.
            it.backgroundColor?.let {bg->
                divider.dashColor = bg
            }
        }
        constraintLayout.addView(divider)
        applyDividerCellConnection(constraintSet, divider.id, timeCellId, 0, 1, 0)
        dividerIds.add(divider.id)
        return divider.id
    }

    private fun applyTimeCellConnection(constraintSet: ConstraintSet, currentId: Int, topViewId: Int, topMargin: Int, height: Int, width: Int) {
        constraintSet.connect(currentId, ConstraintSet.TOP, topViewId, ConstraintSet.BOTTOM, topMargin)
        // 0 is the parent, so every time label is flush with the grid's left edge.
        constraintSet.connect(currentId, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, topMargin)
        constraintSet.constrainHeight(currentId, height)
        constraintSet.constrainWidth(currentId, width)
        constraintSet.applyTo(constraintLayout)
    }

    private fun applyDividerCellConnection(constraintSet: ConstraintSet, currentId: Int, topViewId: Int, topMargin: Int, height: Int, width: Int) {
        constraintSet.connect(currentId, ConstraintSet.TOP, topViewId, ConstraintSet.BOTTOM, topMargin)
        constraintSet.connect(currentId, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, topMargin)
        constraintSet.connect(currentId, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, topMargin)
        constraintSet.constrainHeight(currentId, height)
        constraintSet.constrainWidth(currentId, width)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Draws the cards for each group. A single class fills its column. A pair becomes a wide card
     * on the left with a narrower, raised card on its right.
     */
    private fun createDataCells() {
        dataCellIds.clear()
        if (plotingList.isNotEmpty()) {
            plotingList.forEach { keys ->
                if (keys.size == 1) {
                    val key = keys[0]
                    // Card height is the class length in minutes times minuteHeight: a 90-minute
                    // class at 1.5 gives 135.toPx().
                    val height = (((diffs(key.startTime, key.endTime)/ (60*1000)) * minuteHeight).toInt()).toPx()
                    val (holder, view) = initLayout()
                    val dataId = View.generateViewId()
                    view.id = dataId
                    holder.apply {
                        subject.text = key.subjectContext.name
                        location.text = key.location ?: ""
                        section.text = key.section ?: ""
                        cardView.setOnClickListener {
                            // Cards past the middle column open the popup sliding LEFT, the others
                            // RIGHT; with 8 days, days.size/2 = 4, so columns 5 to 7 slide LEFT.
                            myClassesListFragment.onDetailPopUpClick(key, if (key.columnIndex > days.size/2) MyClassesListFragment.SLIDING.LEFT else MyClassesListFragment.SLIDING.RIGHT, holder)
                        }
                        setOverlayTheme(holder)
                    }
                    optionalHandling(holder, height, key)
                    // The theme background is applied first and then replaced on the next line by
                    // the class's own colours, so class colours win.
                    applyTheme(holder)
                    holder.borderCardview.setCardBackgroundColor(MooResources.getColor(key.colors.border_color))
                    holder.cardView.setCardBackgroundColor(MooResources.getColor(key.colors.background))
                    holder.divider.setBackgroundColor(MooResources.getColor(key.colors.separator_color))
                    holder.section.setTextColor(MooResources.getColor(key.colors.text))
                    holder.subject.setTextColor(MooResources.getColor(key.colors.text))
                    holder.location.setTextColor(MooResources.getColor(key.colors.text))

                    constraintLayout.addView(view)
                    // Top margin is calculateY in minutes-scaled dp below the column header. Left
                    // and right are tied to that same header, and columnIndex is 1-based.
                    applyDataCellConnection(constraintSet, dataId, (calculateY(key).toInt()).toPx(), headerCellIds[key.columnIndex - 1], headerCellIds[key.columnIndex - 1], height, defHeaderCellWidth)
                    dataCellIds.add(dataId)
                } else {
                    // Puts the longer of two equal-start classes first, so it gets the wide card
                    // underneath.
                    val list = getSortedListForSameStartTime(keys)
                    var i = 0
                    list.forEach { key ->
                        val height = (((diffs(key.startTime, key.endTime)/ (60*1000)) * minuteHeight).toInt()).toPx()
                        val (holder, view) = initLayout()
                        val dataId = View.generateViewId()
                        view.id = dataId
                        holder.apply {
                            subject.text = key.subjectContext.name
                            location.text = key.location ?: ""
                            section.text = key.section ?: ""
                            cardView.setOnClickListener {
                                myClassesListFragment.onDetailPopUpClick(key, if (key.columnIndex > days.size/2) MyClassesListFragment.SLIDING.LEFT else MyClassesListFragment.SLIDING.RIGHT, holder)
                            }
                            setOverlayTheme(holder)
                        }
                        optionalHandling(holder, height, key)
                        applyTheme(holder)
                        holder.borderCardview.setCardBackgroundColor(MooResources.getColor(key.colors.border_color))
                        holder.cardView.setCardBackgroundColor(MooResources.getColor(key.colors.background))
                        holder.divider.setBackgroundColor(MooResources.getColor(key.colors.separator_color))

                        holder.section.setTextColor(MooResources.getColor(key.colors.text))
                        holder.subject.setTextColor(MooResources.getColor(key.colors.text))
                        holder.location.setTextColor(MooResources.getColor(key.colors.text))

                        constraintLayout.addView(view)
                        // The first card takes 90% of the column width and is pushed left. Its
                        // icons are pushed left too, and it gets 20dp of right padding so its
                        // content clears the card laid over it.
                        if (i == 0) {
                            val viewSet = ConstraintSet()
                            viewSet.clone(holder.constraint)
                            viewSet.setHorizontalBias(holder.iconContainer.id, 0f)
                            viewSet.applyTo(holder.constraint)
                            holder.cardView.setContentPadding(0, 0, 20.toPx(), 0)

                            constraintSet.connect(view.id, ConstraintSet.TOP, headerCellIds[key.columnIndex - 1], ConstraintSet.BOTTOM, (calculateY(key).toInt()).toPx())
                            constraintSet.connect(view.id, ConstraintSet.LEFT, headerCellIds[key.columnIndex - 1], ConstraintSet.LEFT, 0)
                            constraintSet.connect(view.id, ConstraintSet.RIGHT, headerCellIds[key.columnIndex - 1], ConstraintSet.RIGHT, 0)
                            constraintSet.constrainHeight(view.id, height)
                            constraintSet.constrainWidth(view.id, (defHeaderCellWidth * 0.9).toInt())
                            constraintSet.setHorizontalBias(view.id, 0f)
                            constraintSet.setHorizontalWeight(view.id, 0.7f)
                            constraintSet.applyTo(constraintLayout)
                        } else {
                            // Later cards are 50% wide, pushed right with bias 1, and raised 4dp
                            // so they draw over the first card.
                            holder.cardView.setCardElevation(4.0.toPx().toFloat())
                            holder.overlayView.setCardElevation(4.0.toPx().toFloat())
                            constraintSet.connect(view.id, ConstraintSet.TOP, headerCellIds[key.columnIndex - 1], ConstraintSet.BOTTOM, (calculateY(key).toInt()).toPx())
                            constraintSet.connect(view.id, ConstraintSet.LEFT, headerCellIds[key.columnIndex - 1], ConstraintSet.LEFT, 0)
                            constraintSet.connect(view.id, ConstraintSet.RIGHT, headerCellIds[key.columnIndex - 1], ConstraintSet.RIGHT, 0)
                            constraintSet.constrainHeight(view.id, height)
                            constraintSet.constrainWidth(view.id, (defHeaderCellWidth * 0.5).toInt())
                            constraintSet.setHorizontalBias(view.id, 1f)
                            constraintSet.setHorizontalWeight(view.id, 0.5f)
                            constraintSet.applyTo(constraintLayout)
                        }

                        dataCellIds.add(dataId)


                        i ++
                    }
                }
            }
        }
    }

    /**
     * Expects at least two classes, since it reads keys[1]. If the first two start at the same
     * instant and the second is taller, it returns them swapped; otherwise it returns the same
     * list object.
     */
    private fun getSortedListForSameStartTime(keys: MutableList<UserClass>): MutableList<UserClass> {
        val result: MutableList<UserClass> = mutableListOf()
        if (toTimeLong(keys[0].startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") == toTimeLong(keys[1].startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) {
            val firstHeight = (((diffs(keys[0].startTime, keys[0].endTime)/ (60*1000)) * minuteHeight).toInt()).toPx()
            val secondHeight = (((diffs(keys[1].startTime, keys[1].endTime)/ (60*1000)) * minuteHeight).toInt()).toPx()
            if (secondHeight > firstHeight) {
                result.add(keys[1])
                result.add(keys[0])
            } else {
                return keys
            }
        } else {
            return keys
        }
        return result
    }

    /**
     * Picks what a card shows from its pixel height. Tall cards show the section, location and
     * full icons. Shorter ones show dot icons and hide the section and location. Cards with no
     * events, alerts or message show only the subject.
     */
    private fun optionalHandling(holder: ViewHolders, height: Int, key: UserClass) {
        when (getBlockType(height)) {
            BlockType.TwoTimeBlock -> {
                holder.apply {
                    divider.visibility = View.VISIBLE
                    subject.maxLines = 2
                    section.visibility = View.VISIBLE

                    // A blank location is hidden; otherwise its visibility is left as inflated.
                    if (key.location.isNullOrBlank()) location.visibility = View.GONE
                    if (!key.events.isNullOrEmpty()) {
                        eventMessagesIcon.visibility = View.VISIBLE
                        eventMessagesIcon.setImage(myClassesListFragment.getImage("calenderlandscapeicon"))
                    } else eventMessagesIcon.visibility = View.GONE
                    if (!key.alerts.isNullOrEmpty()) {
                        profMessagesIcon.visibility = View.VISIBLE
                        profMessagesIcon.setImage(myClassesListFragment.getImage("professorlandscapeicon"))
                    } else profMessagesIcon.visibility = View.GONE
                    // The message icon shows only for a non-blank message; events and alerts need
                    // a non-empty list.
                    if (key.message.isNullOrBlank().not()) {
                        mainProfessorMessagesIcon.visibility = View.VISIBLE
                        mainProfessorMessagesIcon.setImage(myClassesListFragment.getImage("msglandscapeicon"))
                    } else mainProfessorMessagesIcon.visibility = View.GONE
                }
            }
            BlockType.BetweenOneAndTwoTimeBlock -> {
                holder.apply {
                    // Nothing to show besides the subject: hide everything else
                    if (key.events.isNullOrEmpty() && key.alerts.isNullOrEmpty() && key.message.isNullOrBlank()) {
                        divider.visibility = View.GONE
                        section.visibility = View.GONE
                        profMessagesIcon.visibility = View.GONE
                        mainProfessorMessagesIcon.visibility = View.GONE
                        location.visibility = View.GONE
                        eventMessagesIcon.visibility = View.GONE
                        return@apply
                    }
                    divider.visibility = View.VISIBLE
                    // Two subject lines fit here, whereas the shortest block below allows one.
                    subject.maxLines = 2
                    section.visibility = View.GONE
                    location.visibility = View.GONE
                    if (!key.events.isNullOrEmpty()) {
                        eventMessagesIcon.visibility = View.VISIBLE
                        eventMessagesIcon.setImage(myClassesListFragment.getImage("calenderdotlandscapeicon"))
                    } else eventMessagesIcon.visibility = View.GONE
                    if (!key.alerts.isNullOrEmpty()) {
                        profMessagesIcon.visibility = View.VISIBLE
                        profMessagesIcon.setImage(myClassesListFragment.getImage("professordotlandscapeicon"))
                    } else profMessagesIcon.visibility = View.GONE
                    if (key.message.isNullOrBlank().not()) {
                        mainProfessorMessagesIcon.visibility = View.VISIBLE
                        mainProfessorMessagesIcon.setImage(myClassesListFragment.getImage("msgdotlandscapeicon"))
                    } else mainProfessorMessagesIcon.visibility = View.GONE
                }
            }
            BlockType.LessThenOneTimeBlock -> {
                holder.apply {
                    // Nothing to show besides the subject: hide everything else
                    if (key.events.isNullOrEmpty() && key.alerts.isNullOrEmpty() && key.message.isNullOrBlank()) {
                        divider.visibility = View.GONE
                        section.visibility = View.GONE
                        profMessagesIcon.visibility = View.GONE
                        mainProfessorMessagesIcon.visibility = View.GONE
                        location.visibility = View.GONE
                        eventMessagesIcon.visibility = View.GONE
                        return@apply
                    }
                    divider.visibility = View.VISIBLE
                    subject.maxLines = 1
                    section.visibility = View.GONE
                    location.visibility = View.GONE
                    if (!key.events.isNullOrEmpty()) {
                        eventMessagesIcon.visibility = View.VISIBLE
                        eventMessagesIcon.setImage(myClassesListFragment.getImage("calenderdotlandscapeicon"))
                        MooLog.d("", "")
                    } else eventMessagesIcon.visibility = View.GONE
                    if (!key.alerts.isNullOrEmpty()) {
                        profMessagesIcon.visibility = View.VISIBLE
                        profMessagesIcon.setImage(myClassesListFragment.getImage("professordotlandscapeicon"))
                    } else profMessagesIcon.visibility = View.GONE
                    if (key.message.isNullOrBlank().not()) {
                        mainProfessorMessagesIcon.visibility = View.VISIBLE
                        mainProfessorMessagesIcon.setImage(myClassesListFragment.getImage("msgdotlandscapeicon"))
                    } else mainProfessorMessagesIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Compares a card's height with one time-row height. With a row of 90 px: 90 gives
     * LessThenOneTimeBlock, 135 gives BetweenOneAndTwoTimeBlock, and 180 or more gives
     * TwoTimeBlock.
     */
    private fun getBlockType(height: Int): BlockType {
        return if (height <= defTimeCellHeight) {
            BlockType.LessThenOneTimeBlock
        } else if (height > defTimeCellHeight && height < defTimeCellHeight * 2) {
            BlockType.BetweenOneAndTwoTimeBlock
        } else {
            BlockType.TwoTimeBlock
        }
    }

    /**
     * Adds up the minutes of the column's slots before the slot that holds the class start, plus
     * the offset into that slot, then scales by minuteHeight. Gaps between slots add nothing. With
     * slots 08:00–09:00 and 09:00–10:00 and a class at 09:15, y = 60 + 15 = 75, and 75 × 1.5 =
     * 112.5. If no slot holds the start, the result is every slot's minutes added together.
     */
    private fun calculateY(key: UserClass): Double {
        var y = 0.0
        for (cellData in matrixBluePrint.bluePrint[key.columnIndex - 1]) {
            if (isBetween(key.startTime, cellData.startDate, cellData.endDate)) {
                y += (diffs(cellData.startDate, key.startTime) / (60*1000)).toDouble()
                break
            } else {
                y += cellData.diff
            }
        }
        return y * minuteHeight
    }

    private fun isBetween(date1: String, openDate: String, closeDate: String): Boolean{
        // Half-open range: a class starting exactly at a slot's end belongs to the next slot.
        return toTimeLong(date1, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") >= toTimeLong(openDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") && toTimeLong(date1, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") < toTimeLong(closeDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    private fun initLayout(): Pair<ViewHolders, View> {
        // Inflated with no parent; its size and position come only from the ConstraintSet calls.
        val layout: View = View.inflate(constraintLayout.context, R.layout.staff_data_cell, null)
        return Pair(ViewHolders(layout), layout)
    }

    private fun applyDataCellConnection(constraintSet: ConstraintSet, currentId: Int, topMargin: Int, leftId: Int, rightId: Int, height: Int, width: Int) {
        // The top is tied to the bottom of leftId, the column header, so topMargin is the offset
        // below the header row.
        constraintSet.connect(currentId, ConstraintSet.TOP, leftId, ConstraintSet.BOTTOM, topMargin)
        constraintSet.connect(currentId, ConstraintSet.LEFT, leftId, ConstraintSet.LEFT, 3.toPx())
        constraintSet.connect(currentId, ConstraintSet.RIGHT, rightId, ConstraintSet.RIGHT, 0)
        constraintSet.constrainHeight(currentId, height)
        constraintSet.constrainWidth(currentId, width)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Every row is drawn with the height of the first row header. 08:00 to 09:00 is 60 minutes,
     * and times minuteHeight 1.5 that gives 90.toPx().
     */
    private fun setTimeCellHeight(startTime: String, endTime: String) {
        val diff = (diff(startTime, endTime)/ (60*1000)).toInt()
        defTimeCellHeight =  ((diff * minuteHeight).toInt()).toPx()
    }

    /**
     * Looks up the views of one staff_data_cell card once, so the styling code can reach them by
     * name.
     */
    class ViewHolders(itemView: View) {
        val overlayView: CardView = itemView.findViewById(R.id.overlay_view)
        val borderCardview: CardView = itemView.findViewById(R.id.borderCardview)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val subject: MooText = itemView.findViewById(R.id.subject)
        val divider: MooShape = itemView.findViewById(R.id.divider)
        val location: MooText = itemView.findViewById(R.id.location)
        val section: MooText = itemView.findViewById(R.id.section)
        val iconContainer: ConstraintLayout = itemView.findViewById(R.id.iconContainer)
        val mainProfessorMessagesIcon: MooImage = itemView.findViewById(R.id.main_professor_messages_icon)
        val profMessagesIcon: MooImage = itemView.findViewById(R.id.prof_messages_icon)
        val eventMessagesIcon: MooImage = itemView.findViewById(R.id.event_messages_icon)
    }

    /**
     * Milliseconds between two "HH:mm" times on the same day; an end before the start gives a
     * negative value.
     */
    private fun diff(start: String, end: String): Long {
        val endTime = toTimeLong(end, format)
        val startTime = toTimeLong(start, format)
        return (endTime - startTime)
    }

    /**
     * Milliseconds between two full UTC date strings, e.g. a 90-minute class gives 5,400,000.
     */
    private fun diffs(start: String, end: String): Long {
        val endTime = toTimeLong(end, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val startTime = toTimeLong(start, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        return (endTime - startTime)
    }

    private fun toTimeLong(time: String, format: String): Long {
        // A new formatter is made on every call and set to UTC, so the parsed value does not
        // depend on the device time zone.
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val convertedTime = dateFormat.parse(time)
        return convertedTime.time
    }

    /**
     * Width of one day column, where size is the number of day columns. One 3-unit gap per column
     * plus one is taken off. The rest is split as if into size / 0.88 columns, leaving room for
     * the narrower corner column. E.g. a 1920 px screen with 7 days and 24.toPx() = 24 gives 1896 /
     * 7.95 ≈ 238. With size 0 the divisor is 0.0, the quotient is Infinity, and toInt gives
     * Int.MAX_VALUE.
     */
    private fun getCellWidth(size: Int): Int {
        val displayMetrics = DisplayMetrics()
        (myClassesListFragment.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val finalWidth = screenWidth - ((size + 1) * 3).toPx()
        return (finalWidth/ (size/ 0.88)).toInt()
    }

    private fun toLocalTime(time: String): String {
        // Turns an "HH:mm" row time into the display pattern; a ParseException gives "".
        return try { MooDate(time, "HH:mm", MooDate.Type.TIME).getCustomFormat(format).orEmpty() } catch (p: ParseException) { "" }
    }

    @Throws(ParseException::class)
    private fun getDate(strDate: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(strDate)
    }

    /**
     * Puts baseDate's week on the given day of the week and clock time, in UTC, with seconds
     * zeroed and milliseconds kept from baseDate. weeks adds that many days, and a non-empty
     * startDate adds one more day if the result would fall before it. For example, a 23:00–01:00
     * slot first gets an end at 01:00 on the same day, which is earlier, so it moves to the next
     * day.
     */
    private fun weekDay(baseDate: String, day: Int, time: String, weeks: Int = 0, startDate: String): String {
        val hd = time.split(":")
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        val cal = Calendar.getInstance(utcTimeZone)
        // The backend's weeks run Monday to Sunday, so Sunday (1) is the day after Saturday.
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.time = getDate(baseDate)
        // Marks WEEK_OF_MONTH as set, so the day of the week set next resolves inside baseDate's
        // week.
        cal[Calendar.WEEK_OF_MONTH] = cal[Calendar.WEEK_OF_MONTH]
        cal[Calendar.DAY_OF_WEEK] = day
        cal[Calendar.HOUR_OF_DAY] = hd[0].toInt()
        // trim() allows a space after the colon; a time without a colon throws
        // IndexOutOfBoundsException.
        cal[Calendar.MINUTE] = hd[1].trim().toInt()
        cal[Calendar.SECOND] = 0

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = utcTimeZone
        if (weeks > 0) {
            // The value adds days, not weeks: one per midnight-crossing row counted in
            // getCellData.
            cal.add(Calendar.DATE, weeks)
        }
        // An empty startDate means there is no earlier slot, as for a day's first row after the
        // reset in getCellData.
        if (startDate.isNotEmpty()) {
            val start = toTimeLong(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val current = toTimeLong(sdf.format(cal.time), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            if (start > current) {
                cal.add(Calendar.DATE, 1)
            }
        }
        return sdf.format(cal.time)
    }

    /**
     * Applies the theme's block styles to a card; each style is skipped when the theme lacks it.
     */
    private fun applyTheme(holder: ViewHolders) {
        theme.getStyle("myclasses_list_landscapeBlock")?.let {
            it.backgroundColor?.let {bg->
                holder.cardView.setCardBackgroundColor(bg)
            }
        }
        theme.getStyle("myclasses_list_landscapeBlockTitle")?.let {
            holder.subject.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeBlockSeperator")?.let {
            holder.divider.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeBlockRoom")?.let {
            holder.location.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeBlockOptional")?.let {
            holder.section.setStyle(it)
        }
    }

    private fun setOverlayTheme(holder: ViewHolders) {
        theme.getStyle("myclasses_list_landscapeHighlightBg")?.let {
            it.backgroundColor?.let { bg ->
                val color = bg.addAlpha(it.backgroundOpacity)
                holder.overlayView.setBackgroundColor(color)
            }
        }
    }

    /**
     * Shows or hides the highlight overlay on a card, e.g. on the holder passed to
     * onDetailPopUpClick.
     */
    fun showOrHideOverlay(bool: Boolean, holder: ViewHolders) {
        if (bool) holder.overlayView.visibility = View.VISIBLE else holder.overlayView.visibility = View.GONE
    }


    /**
     * Redraws with only the classes in the filtered groups. An empty filter returns early and
     * keeps the current grid. A null myClassesData keeps the stored configuration.
     */
    fun refreshViewWithFilteredData(myClassesData: MyClassesData?, filteredData: MutableList<MyClassesParentData>) {
        if (filteredData.isEmpty()) return
        val listOfData = mutableListOf<UserClass>()
        filteredData.forEach {filt->
            filt.myClassesChildList?.let {
                listOfData.addAll(it)
            }
        }
        MooLog.d("MYCLASSESTAG", listOfData.size.toString())
        userClassList = listOfData
        myClassesData?.let {
            this.myClassesData = it
        }
        reloadData(listOfData)
    }

    /**
     * Rebuilds the grid the same way as loadData, but keeps the current minuteHeight and does not
     * call toggleFilterIcon. Its time labels end with the "hrs" string.
     */
    private fun reloadData(listOfData: MutableList<UserClass>) {
        days.clear()
        time.clear()
        days = myClassesData.configuration.columnsHeaderKeys.toMutableList()
        myClassesData.configuration.rowHeaders?.let {rowHeaders ->
            when (myClassesData.configuration.rowHeaderType) {
                "STARTENDTIME" -> rowHeaders.forEach {
                    time.add(Header(it.startTime, it.endTime, "${toLocalTime(it.startTime)} - ${toLocalTime(it.endTime)} ${myClassesListFragment.getString("hrs")}"))
                }
                "STARTTIME" -> rowHeaders.forEach {
                    time.add(Header(it.startTime, it.endTime, "${toLocalTime(it.startTime)} ${myClassesListFragment.getString("hrs")}"))
                }
                "STRING" -> rowHeaders.forEach {
                    time.add(Header(it.startTime, it.endTime, it.label))
                }
            }
            setTimeCellHeight(rowHeaders[0].startTime, rowHeaders[0].endTime)
        }

        defHeaderCellWidth = getCellWidth(days.size.minus(1))
        defHeaderDescriptorWidth = (defHeaderCellWidth / 1.5).toInt()
        defTimeCellWidth = defHeaderDescriptorWidth

        matrixBluePrint = MatrixBluePrint(getCellData())
        constraintLayout.removeAllViews()
        columnHeaders.removeAllViews()
        init(listOfData)
    }
}
