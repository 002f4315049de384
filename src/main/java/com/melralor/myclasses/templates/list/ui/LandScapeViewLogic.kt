/*
 * Builds a landscape timetable grid inside a ConstraintLayout from MyClassesData: a row of day
 * headers, a left column of row-header labels separated by dotted dividers, and one card per class
 * placed under its day's header. loadData, or refreshViewWithFilteredData through reloadData,
 * fills days and time from the configuration, sizes cells from the screen width and the first row
 * header, builds a MatrixBluePrint of absolute start and end timestamps per day, empties both
 * layouts and calls init. init groups overlapping classes, writes headers into the separate
 * columnHeaders layout and then the main layout, then the time column, then the data cells. Views
 * in the main layout are attached through the shared constraintSet, which is applied again after
 * each view. Cards find their column through headerCellIds, so the main layout's headers must
 * exist before the cards are made.
 */
package com.melralor.myclasses.templates.list.ui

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
import com.melralor.myclasses.R
import com.melralor.myclasses.module.data.CellData
import com.melralor.myclasses.module.data.ColumnsHeaderKeys
import com.melralor.myclasses.module.data.Header
import com.melralor.myclasses.module.data.MatrixBluePrint
import com.melralor.myclasses.module.data.MyClassesData
import com.melralor.myclasses.module.data.MyClassesParentData
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.templates.GotoSubject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Both layouts passed in are emptied with removeAllViews and rebuilt on each load; all styles come
 * from the fragment's theme.
 */
class LandScapeViewLogic(private val constraintLayout: ConstraintLayout,private val myClassesListFragment: MyClassesListFragment,private val columnHeaders: ConstraintLayout) {

    /**
     * Last cell built in getCellData; its startDate is handed to weekDay, which moves a row's
     * start forward one day when it would otherwise fall before that start.
     */
    private lateinit var previousCellData: CellData
    val theme: MooTheme = myClassesListFragment.theme
    private lateinit var myClassesData: MyClassesData
    /**
     * Pattern for row header times, used by diff and toLocalTime.
     */
    private val format = "HH:mm"
    private val dividerStrokeWidth = 5f
    /**
     * Header cell height in px. defHeaderCellWidth, defHeaderDescriptorWidth and defTimeCellWidth
     * are recomputed from the screen width on each load.
     */
    private val defHeaderCellHeight = 60.toPx()
    private var defHeaderCellWidth = 60.toPx()
    private var defHeaderDescriptorWidth = 30.toPx()
    /**
     * Height of one row-header cell in px, set by setTimeCellHeight from the first row header's
     * duration; getBlockType compares card heights against it.
     */
    private var defTimeCellHeight = 60.toPx()
    private var defTimeCellWidth = defHeaderDescriptorWidth
    /**
     * Density-independent units per minute; durations in minutes are multiplied by it and then
     * converted with toPx, so card heights, top margins and row heights share one scale.
     */
    private var minuteHeight = 1.0
    private var minBlockWidth = 1.0

    //columnHeaders
    private var days = mutableListOf<ColumnsHeaderKeys>()

    //rowHeaders
    private var time = mutableListOf<Header>()

    /**
     * One list of cells per day column from getCellData; bluePrint[columnIndex - 1] is the column
     * calculateY walks to place a class.
     */
    private lateinit var matrixBluePrint: MatrixBluePrint

    // Ploting
    private var plotingList = mutableListOf<List<UserClass>>()

    //ids
    private val headerCellIds = arrayListOf<Int>()
    /**
     * headerCellIds holds the main layout's header cells after init, so index k belongs to days[k
     * + 1]; the lists here hold IDs of time labels, dividers and cards as they are created.
     */
    private val timeCellIds = arrayListOf<Int>()
    private val dividerIds = arrayListOf<Int>()
    private val dataCellIds = arrayListOf<Int>()

    /**
     * Shared by every create and apply method for the main layout; cloned in init, then each apply
     * method adds constraints and applies the whole set again.
     */
    private val constraintSet = ConstraintSet()

    /**
     * Separate set for the columnHeaders layout, whose views are not children of constraintLayout.
     */
    private val constraintSetHeaders = ConstraintSet()
    /**
     * Classes being plotted; replaced by refreshViewWithFilteredData. Its first element's
     * startTime anchors the week in getCellData.
     */
    private var userClassList = listOf<UserClass>()

    /**
     * Entry point for a full render. minuteHeight is stored before setTimeCellHeight runs, and
     * userClassList and days are filled before getCellData reads them. rowHeaders, when present,
     * needs at least one entry because the first one sets defTimeCellHeight; when it is null, time
     * stays empty and defTimeCellHeight keeps its previous value.
     */
    fun loadData(myClassesData: MyClassesData, minuteHeight: Double, minBlockWidth: Double) {
        this.myClassesData = myClassesData
        this.minuteHeight = minuteHeight
        this.minBlockWidth = minBlockWidth
        days.clear()
        time.clear()
        // The filter icon is toggled only on a full load, not on a filtered reload.
        myClassesListFragment.toggleFilterIcon()
        // A null class list counts as no classes.
        userClassList = myClassesData.list ?: listOf()

        days = myClassesData.configuration.columnsHeaderKeys.toMutableList()
        if (myClassesData.configuration.rowHeaders != null) {
            // Labels here differ from reloadData, which adds the hrs string to STARTTIME and
            // STARTENDTIME labels. An unknown type leaves time empty while setTimeCellHeight still
            // runs.
            when (myClassesData.configuration.rowHeaderType) {
                "STARTTIME" -> {
                    myClassesData.configuration.rowHeaders?.forEach { header ->
                        time.add(
                            Header(
                                header.startTime,
                                header.endTime, header.startTime.toLocalTime()
                            )
                        )
                    }
                }
                "STARTENDTIME" -> {
                    myClassesData.configuration.rowHeaders?.forEach { header ->
                        time.add(
                            Header(
                                header.startTime,
                                header.endTime, "${header.startTime.toLocalTime()} - ${header.endTime.toLocalTime()}"
                            )
                        )
                    }
                }

                "STRING" -> {
                    myClassesData.configuration.rowHeaders?.forEach { header ->
                        time.add(
                            Header(
                                header.startTime,
                                header.endTime, header.label
                            )
                        )
                    }
                }
            }
            // Only the first row header sets the row height: 08:00 to 09:00 is 60 minutes, so with
            // minuteHeight 1.0 every row is 60.toPx() tall.
            setTimeCellHeight(myClassesData.configuration.rowHeaders!![0].startTime,
                myClassesData.configuration.rowHeaders!![0].endTime)
        }
        // days.size - 1 day columns share the width; the descriptor column is two thirds of a day
        // column, e.g. 248 px becomes 165 px.
        defHeaderCellWidth = getCellWidth(days.size - 1)
        defHeaderDescriptorWidth = (defHeaderCellWidth / 1.5).toInt()
        defTimeCellWidth = defHeaderDescriptorWidth


        // The blueprint is built before views are cleared and init runs, because calculateY reads
        // it while placing cards.
        matrixBluePrint = MatrixBluePrint(getCellData())
        constraintLayout.removeAllViews()
        columnHeaders.removeAllViews()
        init(userClassList)
    }

    /**
     * Returns one list per day column (columns 1 until days.size), each holding one CellData per
     * row header with UTC start and end timestamps, duration in minutes and label. With no classes
     * it returns an empty matrix, because the first class's startTime is the week anchor;
     * rowHeaders must be non-null when classes exist.
     */
    private fun getCellData(): List<List<CellData>> {
        val matrix = mutableListOf<List<CellData>>()
        if (userClassList.isNotEmpty()){
            // weekDay moves this anchor timestamp to each column's weekday, so all columns fall in
            // the anchor's week.
            val firstClassListTimeStamp = userClassList[0].startTime
            previousCellData = CellData("", "", 0, "")
            // Column 0 is always the descriptor column in landscape
            val daysRange = 1 until days.size
            for (i in daysRange) {
                val rowValue = mutableListOf<CellData>()

                // Counts rows so far in this column that cross midnight; later rows get this many
                // days added.
                var counter = 0
                // previousCellData is reset once per day, so the first cell of a day column is not
                // compared against the last cell of the previous column.
                previousCellData = CellData("", "", 0, "")
                myClassesData.configuration.rowHeaders!!.forEach { headerRow ->
                    // A start later than the end means the row crosses midnight
                    val startDate =
                        if (headerRow.startTime.toTimeLong(format = "HH:ss") > headerRow.endTime.toTimeLong(
                                "HH:ss"
                            )
                        ) {
                            // Example: a row 23:00 to 01:00 in a Monday column raises counter to
                            // 1; its start keeps dayOffset 0 (Monday 23:00) while endDate below
                            // uses dayOffset 1, giving Tuesday 01:00 and a 120-minute cell.
                            counter++
                            weekDay(day = days[i].value!!,
                                time = headerRow.startTime,
                                dateText = firstClassListTimeStamp,
                                startDate = previousCellData.startDate)
                        } else {
                            // Rows after a crossing carry counter as dayOffset, so a following
                            // 01:00 to 02:00 row lands on Tuesday as well.
                            weekDay(day = days[i].value!!,
                                time = headerRow.startTime,
                                dateText = firstClassListTimeStamp,
                                dayOffset = counter,
                                startDate = previousCellData.startDate)
                        }

                    // Passing this cell's own startDate makes weekDay add a day when the end would
                    // fall before the start.
                    val endDate = weekDay(days[i].value!!,
                        headerRow.endTime,
                        dayOffset = counter,
                        dateText = firstClassListTimeStamp,
                        startDate = startDate)

                    // The stored duration is in minutes; calculateY sums these to find how far
                    // down a class starts.
                    rowValue.add(
                        CellData(
                            startDate,
                            endDate,
                            (diffs(startDate, endDate) / (1000 * 60)).toInt(),
                            getLabel(headerRow)
                        )
                    )
                    // Kept for the next row, whose weekDay call compares against this start.
                    previousCellData = CellData(startDate, endDate, (diffs(startDate, endDate) / (1000 * 60)).toInt(), getLabel(headerRow))
                }
                matrix.add(rowValue)
            }
        }

        return matrix
    }

    /**
     * Label kept in each CellData. STARTTIME and STARTENDTIME use the raw times plus the hrs
     * string, STRING uses the header's label or an empty string, and any other type gives an empty
     * string.
     */
    private fun getLabel(rowHeaders: Header): String {
        return when (myClassesData.configuration.rowHeaderType) {
            "STARTTIME" -> "${rowHeaders.startTime} ${myClassesListFragment.getString("hrs")}"
            "STARTENDTIME" -> "${rowHeaders.startTime} -  ${rowHeaders.endTime} ${myClassesListFragment.getString("hrs")}"
            "STRING" -> "${rowHeaders.label ?: ""}"
            else -> ""
        }
    }

    /**
     * Order matters: headers come before the time column, which hangs below the descriptor, and
     * the main layout's headers come before createDataCells, which reads headerCellIds.
     * plotingList is regrouped only when items has entries.
     */
    private fun init(items: List<UserClass>?) {

        if (items.isNullOrEmpty().not()) {
            plotingList = groupedList(items!!)
        }

        constraintSet.clone(constraintLayout)
        constraintSetHeaders.clone(columnHeaders)

        // This first call fills headerCellIds with views in columnHeaders; the next call clears
        // and refills it with the main layout's header views, which are the ones cards attach to.
        setHeaders(constraintSetHeaders, columnHeaders)

        val headerDescId = setHeaders(constraintSet, constraintLayout)
        // The time column starts under the main layout's descriptor cell.
        createTimeColumn(headerDescId)

        createDataCells()
    }


    /**
     * Creates the descriptor cell and the day header cells in the given layout, using the given
     * set, and returns the descriptor's ID.
     */
    private fun setHeaders(constraintSet: ConstraintSet, constraintLayout: ConstraintLayout): Int {
        val headerDescId = createHeaderDescriptor(constraintSet, constraintLayout)
        createHeaders(headerDescId, constraintSet, constraintLayout)

        return headerDescId
    }

    /**
     * Sorts classes by start time and splits them into groups of one or two: a class is paired
     * with the next one when that one starts before it ends. Because the list is sorted, the first
     * j tried is i + 1, and if it fails no later class can match, so any match is at i + 1 and the
     * extra i step skips exactly the paired class. Example: A 09:00 to 10:30, B 10:00 to 11:00 and
     * C 10:15 to 11:30 give [A, B] and then [C] alone.
     */
    private fun groupedList(items: List<UserClass>) =
        mutableListOf<List<UserClass>>().apply {
            val sortedItems = items.sortedBy { it.startTime.toTimeLong() }
            var i = 0
            while (i < sortedItems.size) {
                val itemList = mutableListOf<UserClass>()
                val userClass = sortedItems[i]
                if (sortedItems.size > 1) {
                    for (j in i + 1 until sortedItems.size) {

                        // Half-open check: a class starting exactly when userClass ends is not
                        // paired with it.
                        if (userClass.startTime.toTimeLong() <= sortedItems[j].startTime.toTimeLong() &&
                            sortedItems[j].startTime.toTimeLong() < userClass.endTime.toTimeLong()
                        ) {
                            itemList.add(sortedItems[j])
                            i = i + 1
                            break
                        }
                    }
                }
                // The anchor class is added after its partner, so the sort below restores start
                // order.
                itemList.add(userClass)
                if (itemList.size > 1) {
                    itemList.sortBy { it.startTime.toTimeLong() }
                }
                add(itemList)
                i++
            }
        }

    /**
     * Top-left cell showing days[0].label, pinned to the parent's top and left at descriptor
     * width; the time column and, through the first header cell, the header row hang off the ID it
     * returns.
     */
    private fun createHeaderDescriptor(
        constraintSet: ConstraintSet,
        constraintLayout: ConstraintLayout,
    ): Int {
        val mooText = getMooText()
        val id = View.generateViewId()
        mooText.id = id
        mooText.text = myClassesListFragment.getString(days[0].label)
        mooText.setPadding(10.toPx(), 0, 10.toPx(), 0)
        theme.getStyle("myclasses_list_landscapeHeader")?.let {
            mooText.setStyle(it)
        }

        constraintLayout.addView(mooText)

        applyHeaderDescriptorCellConnection(constraintSet,
            mooText.id,
            ConstraintSet.PARENT_ID,
            0,
            defHeaderCellHeight,
            defHeaderDescriptorWidth,
            constraintLayout)

        return mooText.id
    }


    /**
     * Adds one header per day column, each placed 3.toPx() right of the previous view starting
     * from the descriptor, so headerCellIds[k] is the header for days[k + 1].
     */
    private fun createHeaders(refIdForConnection: Int, constraintSet: ConstraintSet, constraintLayout: ConstraintLayout) {
        var relationViewId = refIdForConnection
        headerCellIds.clear()
        for (i in 1 until days.size) {
            val mooText = getMooText()
            val rightId = View.generateViewId()
            mooText.id = rightId

            theme.getStyle("myclasses_list_landscapeHeader")?.let {
                mooText.setStyle(it)
            }

            mooText.text = myClassesListFragment.getString(days[i].label)

            constraintLayout.addView(mooText)

            applyHeaderCellConnection(constraintSet,
                mooText.id,
                relationViewId,
                defHeaderCellHeight,
                defHeaderCellWidth, constraintLayout)
            headerCellIds.add(rightId)
            relationViewId = rightId
        }


    }

    /**
     * Text cells built here start centered; callers set ID, text, padding and style.
     */
    private fun getMooText(): MooText {
        return MooText(constraintLayout.context).apply {
            gravity = Gravity.CENTER
        }
    }

    /**
     * Pins the view's top and left to the reference's top and left with the given margin, fixes
     * its size and applies the whole set to the layout.
     */
    private fun applyHeaderDescriptorCellConnection(
        connectSet: ConstraintSet,
        viewId: Int,
        referViewId: Int,
        marginFromReferenceId: Int,
        constrainedHeight: Int,
        constrainedWidth: Int,
        constraintLayout: ConstraintLayout,
    ) {
        connectSet.connect(viewId,
            ConstraintSet.TOP,
            referViewId,
            ConstraintSet.TOP,
            marginFromReferenceId)
        connectSet.connect(viewId,
            ConstraintSet.LEFT,
            referViewId,
            ConstraintSet.LEFT,
            marginFromReferenceId)
        connectSet.constrainHeight(viewId, constrainedHeight)
        connectSet.constrainWidth(viewId, constrainedWidth)
        connectSet.applyTo(constraintLayout)
    }

    /**
     * Header cells sit at the parent's top, to the right of referViewId with a 3.toPx() gap;
     * getCellWidth subtracts that gap per column.
     */
    private fun applyHeaderCellConnection(
        connectSet: ConstraintSet,
        viewId: Int,
        referViewId: Int,
        constrainedHeight: Int,
        constrainedWidth: Int,
        constraintLayout: ConstraintLayout,
    ) {
        connectSet.connect(viewId,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP)
        connectSet.connect(viewId,
            ConstraintSet.LEFT,
            referViewId,
            ConstraintSet.RIGHT, 3.toPx())
        connectSet.constrainHeight(viewId, constrainedHeight)
        connectSet.constrainWidth(viewId, constrainedWidth)
        connectSet.applyTo(constraintLayout)
    }

    /**
     * Stacks one label per row header down the left edge: the first hangs under the descriptor
     * cell, and each later one under the divider added after the label before it.
     */
    private fun createTimeColumn(refIdForConnection: Int) {
        var relationViewId = refIdForConnection
        timeCellIds.clear()
        for (i in time.indices) {
            val mooText = getMooText()
            val bottomId = View.generateViewId()
            mooText.id = bottomId
            mooText.setPadding(10.toPx(), 0, 10.toPx(), 0)

            theme.getStyle("myclasses_list_landscapeFirstColumn")?.let {
                mooText.setStyle(it)
            }

            theme.getStyle("myclasses_list_landscapeFirstColumnText")?.let {
                mooText.setStyle(it)
            }

            mooText.text = time[i].label
            constraintLayout.addView(mooText)

            applyTimeCellConnection(constraintSet, mooText.id, relationViewId, 0, defTimeCellHeight, defTimeCellWidth)
            timeCellIds.add(bottomId)
            // The returned divider ID becomes the next label's reference, so labels and dividers
            // alternate down the column.
            relationViewId = createDivider(bottomId)
        }
    }

    /**
     * Adds a 1-px-tall dotted line just below the given time cell, spanning the parent's width;
     * its color comes from the separator style when that style has a background color.
     */
    private fun createDivider(timeCellId: Int): Int {
        val dashing = ScheduleDottedDivider(constraintLayout.context)
        val separatorId = View.generateViewId()
        dashing.id = separatorId
        dashing.dashWidth = dividerStrokeWidth
        theme.getStyle("myclasses_list_landscapeSeparator")?.backgroundColor?.let {
            dashing.dashColor = it
        }


        constraintLayout.addView(dashing)
        applyDividerCellConnection(constraintSet, dashing.id, timeCellId, 0, 1, ConstraintSet.MATCH_CONSTRAINT)
        dividerIds.add(separatorId)
        return separatorId
    }

    /**
     * Places the view under referViewId and at the parent's left edge, both with the same margin,
     * then applies the set.
     */
    private fun applyTimeCellConnection(
        connectSet: ConstraintSet,
        viewId: Int,
        referViewId: Int,
        marginFromReferenceId: Int,
        constrainedHeight: Int,
        constrainedWidth: Int,
    ) {
        connectSet.connect(viewId,
            ConstraintSet.TOP,
            referViewId,
            ConstraintSet.BOTTOM,
            marginFromReferenceId)
        connectSet.connect(viewId,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            marginFromReferenceId)
        connectSet.constrainHeight(viewId, constrainedHeight)
        connectSet.constrainWidth(viewId, constrainedWidth)
        connectSet.applyTo(constraintLayout)
    }

    /**
     * Height 1 with MATCH_CONSTRAINT width and left and right tied to the parent makes the divider
     * stretch across the whole grid.
     */
    private fun applyDividerCellConnection(
        connectSet: ConstraintSet,
        viewId: Int,
        referViewId: Int,
        marginFromReferenceId: Int,
        constrainedHeight: Int,
        constrainedWidth: Int,
    ) {
        connectSet.connect(viewId,
            ConstraintSet.TOP,
            referViewId,
            ConstraintSet.BOTTOM,
            marginFromReferenceId)
        connectSet.connect(viewId,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            marginFromReferenceId)
        connectSet.connect(viewId,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            marginFromReferenceId)
        connectSet.constrainHeight(viewId, constrainedHeight)
        connectSet.constrainWidth(viewId, constrainedWidth)
        connectSet.applyTo(constraintLayout)
    }

    /**
     * Adds one card per class. Each card's top is tied to the bottom of its day's header cell with
     * a margin from calculateY, and its height is the class duration in minutes times
     * minuteHeight, converted to px. A single class takes the full column width; a pair is drawn
     * side by side, the first at 90% width on the left and the second at 50% on the right, raised
     * by elevation.
     */
    private fun createDataCells() {

        dataCellIds.clear()
        if (plotingList.isNotEmpty()) {
            plotingList.forEach { keys ->

                if (keys.size == 1) {
                    val item = keys[0]
                    // Minutes are truncated with toInt before toPx, e.g. 90 minutes at
                    // minuteHeight 0.5 becomes 45.toPx().
                    val height = (diffs(item.startTime, item.endTime) / (1000 * 60) * minuteHeight).toInt().toPx()

                    val (holder, cellDataId) = initLayout()

                    val id = View.generateViewId()
                    cellDataId.id = id
                    holder.apply {
                        subject.text = item.subjectContext.name
                        location.text = item.location
                        section.text = item.section

                        cardView.setOnClickListener {
                            // Columns past the middle open the detail popup sliding left, the
                            // others sliding right. For example, with days.size 8, columns 5 to 7
                            // slide left.
                            if (item.columnIndex > days.size / 2) {
                                myClassesListFragment.onDetailPopUpClick(item, MyClassesListFragment.SLIDING.LEFT, holder)
                            } else {
                                myClassesListFragment.onDetailPopUpClick(item, MyClassesListFragment.SLIDING.RIGHT, holder)
                            }
                        }
                        // Styling order: overlay color, optional fields, block styles, then the
                        // class colors, which replace the card background set by applyTheme.
                        setOverlayTheme(holder)
                        optionalHandling(holder, height, item)
                        holder.applyTheme()
                        holder.borderCardview.setCardBackgroundColor(MooResources.getColor(item.colors.border_color))
                        cardView.setCardBackgroundColor(MooResources.getColor(item.colors.background))
                        divider.setBackgroundColor(MooResources.getColor(item.colors.separator_color))
                        section.setTextColor(MooResources.getColor(item.colors.text))
                        subject.setTextColor(MooResources.getColor(item.colors.text))
                        location.setTextColor(MooResources.getColor(item.colors.text))
                    }

                    constraintLayout.addView(cellDataId)

                    // calculateY returns units before conversion; toInt truncates them before
                    // toPx.
                    val topMargin = calculateY(item).toInt()
                        .toPx()
                    // headerCellIds covers only day columns, so columnIndex 1 maps to
                    // headerCellIds[0]; columnIndex must lie between 1 and days.size - 1.
                    val refViewId = headerCellIds[item.columnIndex - 1]

                    val width = defHeaderCellWidth
                    applyDataCellConnection(constraintSet,
                        cellDataId.id,
                        topMargin,
                        refViewId,
                        refViewId,
                        height,
                        width)
                    dataCellIds.add(id)
                } else {
                    var count = 0
                    // count is 0 only for the first item of the ordered pair, so only that item
                    // gets the wide left layout.
                    getSortedListForSameStartTime(keys).forEach { item ->

                        val height = (diffs(item.startTime,
                            item.endTime) / (1000 * 60) * minuteHeight).toInt().toPx()

                        val (holder, cellDataId) = initLayout()

                        val id = View.generateViewId()
                        cellDataId.id = id

                        holder.apply {
                            subject.text = item.subjectContext.name
                            location.text = item.location
                            section.text = item.section

                            cardView.setOnClickListener {
                                if (item.columnIndex > days.size / 2) {
                                    myClassesListFragment.onDetailPopUpClick(item, MyClassesListFragment.SLIDING.LEFT, holder)
                                } else {
                                    myClassesListFragment.onDetailPopUpClick(item, MyClassesListFragment.SLIDING.RIGHT, holder)
                                }
                            }
                            setOverlayTheme(holder)
                            optionalHandling(holder, height, item)
                            holder.applyTheme()
                            holder.borderCardview.setCardBackgroundColor(MooResources.getColor(item.colors.border_color))
                            cardView.setCardBackgroundColor(MooResources.getColor(item.colors.background))
                            divider.setBackgroundColor(MooResources.getColor(item.colors.separator_color))
                            section.setTextColor(MooResources.getColor(item.colors.text))
                            subject.setTextColor(MooResources.getColor(item.colors.text))
                            location.setTextColor(MooResources.getColor(item.colors.text))
                        }


                        constraintLayout.addView(cellDataId)

                        val topMargin = calculateY(item).toInt()
                            .toPx()
                        val refViewId = headerCellIds[item.columnIndex - 1]

                        val width = defHeaderCellWidth

                        // The wide card's icons are pushed to its left and right content padding
                        // is added, since the narrower card overlaps its right half.
                        if (count == 0) {
                            val set = ConstraintSet()
                            set.clone(holder.constraint)
                            set.setHorizontalBias(holder.iconContainer.id, 0.0f)
                            set.applyTo(holder.constraint)
                            holder.cardView.setContentPadding(0,
                                0,
                                20.toPx(),
                                0)
                            constraintSet.connect(cellDataId.id, ConstraintSet.TOP, refViewId, ConstraintSet.BOTTOM, topMargin)
                            constraintSet.connect(cellDataId.id, ConstraintSet.LEFT, refViewId, ConstraintSet.LEFT, 0)
                            constraintSet.connect(cellDataId.id, ConstraintSet.RIGHT, refViewId, ConstraintSet.RIGHT, 0)
                            constraintSet.constrainHeight(cellDataId.id, height)
                            constraintSet.constrainWidth(cellDataId.id, (width * 0.90).toInt())
                            constraintSet.setHorizontalBias(cellDataId.id, 0.0f)
                            constraintSet.setHorizontalWeight(cellDataId.id, 0.7f)
                            constraintSet.applyTo(constraintLayout)
                            count++
                        } else {
                            // Elevation draws this card above the first one where they overlap.
                            holder.cardView.cardElevation = 4.0.toPx().toFloat()
                            holder.overlayView.cardElevation = 4.0.toPx().toFloat()
                            constraintSet.connect(cellDataId.id, ConstraintSet.TOP, refViewId, ConstraintSet.BOTTOM, topMargin)
                            constraintSet.connect(cellDataId.id, ConstraintSet.LEFT, refViewId, ConstraintSet.LEFT, 0)
                            constraintSet.connect(cellDataId.id, ConstraintSet.RIGHT, refViewId, ConstraintSet.RIGHT, 0)
                            constraintSet.constrainHeight(cellDataId.id, height)
                            constraintSet.constrainWidth(cellDataId.id, (width * 0.50).toInt())
                            constraintSet.setHorizontalBias(cellDataId.id, 1.0f)
                            constraintSet.setHorizontalWeight(cellDataId.id, 0.5f)
                            constraintSet.applyTo(constraintLayout)
                        }
                        dataCellIds.add(id)
                    }
                }

            }

        }

    }

    /**
     * Needs at least two items and looks only at the first two. When both start together, the
     * longer one is placed first so it gets the wide card; otherwise groupedList's order is kept.
     * Heights are compared after rounding to px, so durations that round to the same height keep
     * their order.
     */
    private fun getSortedListForSameStartTime(it: List<UserClass>): List<UserClass> {
        val items = it.toMutableList()
        if (items[0].startTime.toTimeLong() == items[1].startTime.toTimeLong()) {
            val time1 = diffs(items[0].startTime, items[0].endTime)

            val firstHeight = (time1 / (1000 * 60) * minuteHeight).toInt().toPx()


            val time2 = diffs(items[1].startTime, items[1].endTime)

            val secondHeight = (time2 / (1000 * 60) * minuteHeight).toInt().toPx()

            // The longer class goes first
            if (secondHeight > firstHeight) {
                items.clear()
                items.add(it[1])
                items.add(it[0])
            }
        }

        return items
    }

    // Shows or hides the optional fields depending on the block height
    private fun optionalHandling(holder: ViewHolders, height: Int, key: UserClass) {
        // Blocks up to one row tall show only the subject when the class has no events, alerts or
        // message; otherwise they show the divider and small dot icons with a one-line subject.
        // Blocks under two rows do the same with two subject lines. Taller blocks show the section
        // and full-size icons, and hide location only when it is blank.
        val blockType = getBlockType(height)
        when (blockType) {
            BlockType.LessThenOneTimeBlock -> {
                // Returns before maxLines is set, so the subject keeps the layout's own line
                // limit.
                if (key.events.isNullOrEmpty() && key.alerts.isNullOrEmpty() && key.message.isNullOrBlank()) {
                    holder.divider.visibility = View.GONE
                    holder.section.visibility = View.GONE
                    holder.profMessagesIcon.visibility = View.GONE
                    holder.mainProfessorMessagesIcon.visibility = View.GONE
                    holder.location.visibility = View.GONE
                    holder.eventMessagesIcon.visibility = View.GONE
                    return
                }
                holder.divider.visibility = View.VISIBLE
                holder.subject.maxLines = 1
                holder.section.visibility = View.GONE
                holder.location.visibility = View.GONE
                if (key.events.isNullOrEmpty().not()) {
                    holder.eventMessagesIcon.visibility = View.VISIBLE
                    holder.eventMessagesIcon
                        .setImage(myClassesListFragment.getImage("calenderdotlandscapeicon"))
                    MooLog.d("","")
                } else {
                    holder.eventMessagesIcon.visibility = View.GONE
                }
                if (key.alerts.isNullOrEmpty().not()) {
                    holder.profMessagesIcon.visibility = View.VISIBLE
                    holder.profMessagesIcon.apply {
                        setImage(myClassesListFragment.getImage("professordotlandscapeicon"))
                    }
                } else {
                    holder.profMessagesIcon.visibility = View.GONE
                }
                if (key.message.isNullOrBlank().not()) {
                    holder.mainProfessorMessagesIcon.visibility = View.VISIBLE
                    holder.mainProfessorMessagesIcon.apply {
                        setImage(myClassesListFragment.getImage("msgdotlandscapeicon"))
                    }
                } else {
                    holder.mainProfessorMessagesIcon.visibility = View.GONE
                }
            }
            BlockType.BetweenOneAndTwoTimeBlock -> {
                if (key.events.isNullOrEmpty() && key.alerts.isNullOrEmpty() && key.message.isNullOrBlank()) {
                    holder.divider.visibility = View.GONE
                    holder.section.visibility = View.GONE
                    holder.profMessagesIcon.visibility = View.GONE
                    holder.mainProfessorMessagesIcon.visibility = View.GONE
                    holder.location.visibility = View.GONE
                    holder.eventMessagesIcon.visibility = View.GONE
                    return
                }
                holder.divider.visibility = View.VISIBLE
                holder.subject.maxLines = 2
                holder.section.visibility = View.GONE
                holder.location.visibility = View.GONE
                if (key.events.isNullOrEmpty().not()) {
                    holder.eventMessagesIcon.visibility = View.VISIBLE
                    holder.eventMessagesIcon
                        .setImage(myClassesListFragment.getImage("calenderdotlandscapeicon"))
                } else {
                    holder.eventMessagesIcon.visibility = View.GONE
                }

                if (key.alerts.isNullOrEmpty().not()) {
                    holder.profMessagesIcon.visibility = View.VISIBLE

                    holder.profMessagesIcon.apply {
                        setImage(myClassesListFragment.getImage("professordotlandscapeicon"))
                    }
                } else {
                    holder.profMessagesIcon.visibility = View.GONE
                }
                if (key.message.isNullOrBlank().not()) {
                    holder.mainProfessorMessagesIcon.visibility = View.VISIBLE
                    holder.mainProfessorMessagesIcon.apply {
                        setImage(myClassesListFragment.getImage("msgdotlandscapeicon"))
                    }
                } else {
                    holder.mainProfessorMessagesIcon.visibility = View.GONE
                }
            }
            BlockType.TwoTimeBlock -> {
                holder.divider.visibility = View.VISIBLE
                holder.subject.maxLines = 2
                holder.section.visibility = View.VISIBLE
                if (key.location.isNullOrBlank()) {
                    holder.location.visibility = View.GONE
                }

                if (key.events.isNullOrEmpty().not()) {
                    holder.eventMessagesIcon.visibility = View.VISIBLE
                    holder.eventMessagesIcon
                        .setImage(myClassesListFragment.getImage("calenderlandscapeicon"))
                } else {
                    holder.eventMessagesIcon.visibility = View.GONE
                }
                if (key.alerts.isNullOrEmpty().not()) {
                    holder.profMessagesIcon.visibility = View.VISIBLE
                    holder.profMessagesIcon.apply {
                        setImage(myClassesListFragment.getImage("professorlandscapeicon"))
                    }
                } else {
                    holder.profMessagesIcon.visibility = View.GONE
                }
                if (key.message.isNullOrBlank().not()) {
                    holder.mainProfessorMessagesIcon.visibility = View.VISIBLE
                    holder.mainProfessorMessagesIcon.apply {
                        setImage(myClassesListFragment.getImage("msglandscapeicon"))
                    }
                } else {
                    holder.mainProfessorMessagesIcon.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Compares a card's px height with defTimeCellHeight. With a 60-minute first row and
     * minuteHeight 1.0, a 45-minute class is LessThenOneTimeBlock, a 90-minute one
     * BetweenOneAndTwoTimeBlock and a 150-minute one TwoTimeBlock; a height of exactly twice the
     * row height also counts as TwoTimeBlock.
     */
    private fun getBlockType(height: Int): BlockType {
        return if (height <= defTimeCellHeight) {
            BlockType.LessThenOneTimeBlock
        } else if (height > defTimeCellHeight && height < (defTimeCellHeight * 2)) {
            BlockType.BetweenOneAndTwoTimeBlock
        } else {
            BlockType.TwoTimeBlock
        }
    }

    /**
     * Walks the class's day column in row order, adding each cell's minutes until it reaches the
     * cell whose half-open range holds the class start, then adds the minutes from that cell's
     * start. Example: rows 08:00 to 09:00 and 09:00 to 10:00 with a class at 09:15 give 60 + 15 =
     * 75 minutes times minuteHeight. If no cell holds the start, the sum of all cells is returned,
     * so the card starts below the last row.
     */
    private fun calculateY(key: UserClass): Double {
        var total = 0.0
        matrixBluePrint.bluePrint[key.columnIndex - 1].forEach { cellData ->
            if (isBetween(key.startTime, cellData.startDate, cellData.endDate)) {

                // forEach is inline, so this return leaves calculateY itself, not just the lambda.
                return (total + (diffs(cellData.startDate, key.startTime) / (1000 * 60)).toDouble()) * minuteHeight
            }
            cellData.apply {
                total += (this.diff.toDouble() * 1)
            }
        }
        return total * minuteHeight
    }

    /**
     * Inflates a detached data_cell view and pairs it with a ViewHolders over it; the caller sets
     * its ID before adding it to constraintLayout.
     */
    private fun initLayout() = ConstraintLayout.inflate(constraintLayout.context, R.layout.data_cell, null).run {
        ViewHolders(this) to this
    }

    /**
     * The card's top follows the reference's bottom by topMargin, and its left and right edges are
     * tied to the header's left (with 3.toPx()) and right, so the fixed width is placed between
     * those edges.
     */
    private fun applyDataCellConnection(
        connectSet: ConstraintSet,
        viewId: Int,
        topMargin: Int,
        topReferenceViewId: Int,
        verticalReferenceId: Int,
        constrainedHeight: Int,
        constrainedWidth: Int,
    ) {

        connectSet.connect(viewId,
            ConstraintSet.TOP,
            topReferenceViewId,
            ConstraintSet.BOTTOM,
            topMargin)
        connectSet.connect(viewId,
            ConstraintSet.LEFT,
            topReferenceViewId,
            ConstraintSet.LEFT,
            3.toPx())
        connectSet.connect(viewId,
            ConstraintSet.RIGHT,
            verticalReferenceId,
            ConstraintSet.RIGHT,
            0)

        connectSet.constrainHeight(viewId, constrainedHeight)
        connectSet.constrainWidth(viewId, constrainedWidth)
        connectSet.applyTo(constraintLayout)
    }

    /**
     * Half-open range: a time equal to closeDate belongs to the next cell.
     */
    private fun isBetween(date1: String, openDate: String, closeDate: String): Boolean {
        return date1.toTimeLong() >= openDate.toTimeLong() && date1.toTimeLong() < closeDate.toTimeLong()
    }

    /**
     * Looks up the card's child views once, so the styling code here and onDetailPopUpClick work
     * on the same view references.
     */
    class ViewHolders(itemView: View) {
        val overlayView: CardView = itemView.findViewById(R.id.overlay_view)
        val borderCardview: CardView = itemView.findViewById(R.id.borderCardview)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint)
        val subject: MooText = itemView.findViewById(R.id.subject)
        val divider: MooShape = itemView.findViewById(R.id.divider)
        val location: MooText = itemView.findViewById(R.id.location)
        val section: MooText = itemView.findViewById(R.id.section)
        val iconContainer = itemView.findViewById<ConstraintLayout>(R.id.iconContainer)
        val mainProfessorMessagesIcon = itemView.findViewById<MooImage>(R.id.main_professor_messages_icon)
        val profMessagesIcon = itemView.findViewById<MooImage>(R.id.prof_messages_icon)
        val eventMessagesIcon = itemView.findViewById<MooImage>(R.id.event_messages_icon)
    }

    /**
     * Parses both times as HH:mm in UTC and turns the minutes into a px height; e.g. 08:00 to
     * 08:45 with minuteHeight 2.0 gives 90.toPx().
     */
    private fun setTimeCellHeight(startTime: String, endTime: String) {
        defTimeCellHeight = ((diff(startTime, endTime) / (1000 * 60)).toInt() * minuteHeight).toInt().toPx()
    }

    /**
     * diff parses HH:mm times, diffs full UTC timestamps; both return end minus start in
     * milliseconds, which callers divide by 60,000 to get minutes.
     */
    private fun diff(date2: String, toTime: String) = toTime.toTimeLong(format) - date2.toTimeLong(format)
    private fun diffs(date2: String, toTime: String) = toTime.toTimeLong() - date2.toTimeLong()


    /**
     * Builds a new UTC formatter per call with the given pattern; the default pattern treats Z as
     * a literal, so the text must end in Z. Text that does not match makes parse throw
     * ParseException.
     */
    private fun String.toTimeLong(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Long {
        val simpleDateFormatNotificationUTC = SimpleDateFormat(format, Locale.getDefault())
        val unixTime = TimeZone.getTimeZone("UTC")
        simpleDateFormatNotificationUTC.timeZone = unixTime
        return simpleDateFormatNotificationUTC.parse(this).time
    }

    /**
     * count is the number of day columns, and the fragment's context must be an Activity. One
     * 3.toPx() gap per column plus one is subtracted, then each column gets 88% of the rest
     * divided by count, leaving the remainder for the descriptor. Example: 2000 px wide, 24.toPx()
     * equal to 24, count 7 gives 1976 / (7 / 0.88), about 248 px.
     */
    private fun getCellWidth(count: Int): Int {
        val displayMetrics = DisplayMetrics()
        (myClassesListFragment.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidthPx = displayMetrics.widthPixels
        val widthWithoutDescCol = screenWidthPx - (3 * (count + 1)).toPx()
        return (widthWithoutDescCol / (count / 0.88)).toInt()
    }

    /**
     * Reformats an HH:mm time with format; a ParseException yields an empty string, so that row's
     * label shows nothing.
     */
    private fun String.toLocalTime(): String {
        return try {
            MooDate(this, "HH:mm", MooDate.Type.TIME).getCustomFormat(format) ?: ""
        } catch (e: ParseException) {
            ""
        }
    }


    /**
     * Parses a UTC timestamp in the pattern toTimeLong uses by default; other input makes parse
     * throw ParseException.
     */
    private fun getDate(dateText: String): Date {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.parse(dateText)
    }

    /**
     * Returns a UTC timestamp for the HH:mm time on weekday day of the anchor's week, moved
     * forward by dayOffset days, and one more day if it would fall before startDate. time must
     * hold numbers on both sides of a colon. Example: an anchor on a Wednesday with day
     * Calendar.MONDAY and time 09:30 gives that week's Monday 09:30; with dayOffset 1 it gives
     * Tuesday 09:30.
     */
    private fun weekDay(day: Int, time: String, dayOffset: Int = 0, dateText: String, startDate : String): String {
        val hrsMin = time.split(":")
        val timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance(timeZone)
        // The backend's weeks run Monday to Sunday, so Sunday (1) is the day after Saturday.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time = getDate(dateText)
        // Setting WEEK_OF_MONTH, even to its own value, makes Calendar resolve the DAY_OF_WEEK set
        // next within that week of the anchor's month.
        calendar[Calendar.WEEK_OF_MONTH] = calendar[Calendar.WEEK_OF_MONTH]
        calendar[Calendar.DAY_OF_WEEK] = day
        calendar[Calendar.HOUR_OF_DAY] = hrsMin[0].toInt()
        calendar[Calendar.MINUTE] = hrsMin[1].trim().toInt()
        // Milliseconds keep the anchor's value; every cell built from the same anchor shares it,
        // so minute differences are unaffected.
        calendar[Calendar.SECOND] = 0
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = timeZone

        // dayOffset counts the midnight crossings earlier in the column.
        if(dayOffset > 0){
            calendar.add(Calendar.DATE, dayOffset)
        }

        // A cell may not start before the previous one; move it to the next day
        if (startDate.isNotEmpty()) {
            if (startDate.toTimeLong("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") > simpleDateFormat.format(calendar.time).toTimeLong("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")){
                calendar.add(Calendar.DATE, 1)
            }
        }
        return simpleDateFormat.format(calendar.time)
    }


    /**
     * Applies only the block styles present in the theme; missing styles leave the inflated look.
     * The card background set here is replaced by the class colors in createDataCells.
     */
    private fun ViewHolders.applyTheme() {
        theme.getStyle("myclasses_list_landscapeBlock")?.backgroundColor?.let {
            cardView.setCardBackgroundColor(it)
        }
        theme.getStyle("myclasses_list_landscapeBlockTitle")?.let {
            subject.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeBlockSeperator")?.let {
            divider.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeBlockRoom")?.let {
            location.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeBlockOptional")?.let {
            section.setStyle(it)
        }
    }

    /**
     * Gives the overlay the highlight color with the style's opacity as alpha; whether it shows is
     * left to showOrHideOverlay.
     */
    private fun setOverlayTheme(holder: ViewHolders) {
        theme.getStyle("myclasses_list_landscapeHighlightBg")?.apply {
            backgroundColor?.let {
                holder.overlayView.setBackgroundColor(it.addAlpha(backgroundOpacity))
            }
        }
    }

    /**
     * Only switches the given card's overlay between VISIBLE and GONE.
     */
    fun showOrHideOverlay(show: Boolean, holder: ViewHolders) {
        if (show) {
            holder.overlayView.visibility = View.VISIBLE
        } else {
            holder.overlayView.visibility = View.GONE
        }
    }

    /**
     * Flattens the children of every filtered parent into one list and rebuilds the grid with it.
     * An empty filteredData leaves the current grid as it is. A null myClassesData keeps the
     * stored one, so loadData or an earlier call must have set it; minuteHeight keeps the value
     * from loadData.
     */
    fun refreshViewWithFilteredData(
        myClassesData: MyClassesData?,
        filteredData: List<MyClassesParentData>,
    ) {

        if (filteredData.isNotEmpty()) {
            // Create a new list to hold all UserClass data.
            val newList = mutableListOf<UserClass>()
            // Iterate over each element in the filtered data list.
            filteredData.forEach { schedule ->
                // Retrieve the child list. If it's null, use an empty list.
                val childUserClassList = schedule.myClassesChildList ?: listOf()

                // Add all items from the child list to the new list.
                newList.addAll(childUserClassList)
            }

            MooLog.d("MYCLASSESTAG", "${newList.size}")
            userClassList = newList

            if (myClassesData != null) {
                this.myClassesData = myClassesData
            }

            reloadData(newList)
        }
    }

    /**
     * Same rebuild as loadData without storing minuteHeight or toggling the filter icon, plotting
     * the given list; getCellData reads the userClassList field, which the caller sets to this
     * same list first. Here STARTTIME and STARTENDTIME labels end with the hrs string.
     */
    private fun reloadData(userClassList: List<UserClass>) {
        days.clear()
        time.clear()
        days = myClassesData.configuration.columnsHeaderKeys.toMutableList()
        if (myClassesData.configuration.rowHeaders != null) {
            when (myClassesData.configuration.rowHeaderType) {
                "STARTTIME" -> {
                    myClassesData.configuration.rowHeaders?.forEach { header ->
                        time.add(
                            Header(
                                header.startTime,
                                header.endTime, header.startTime.toLocalTime() + " " + myClassesListFragment.getString("hrs")
                            )
                        )
                    }
                }
                "STARTENDTIME" -> {
                    myClassesData.configuration.rowHeaders?.forEach { header ->
                        time.add(
                            Header(
                                header.startTime,
                                header.endTime,
                                "${header.startTime.toLocalTime()} - ${header.endTime.toLocalTime()} ${myClassesListFragment.getString("hrs")}"
                            )
                        )
                    }
                }
                "STRING" -> {
                    myClassesData.configuration.rowHeaders?.forEach { header ->
                        time.add(
                            Header(
                                header.startTime,
                                header.endTime, header.label
                            )
                        )
                    }
                }
            }
            setTimeCellHeight(myClassesData.configuration.rowHeaders!![0].startTime,
                myClassesData.configuration.rowHeaders!![0].endTime)
        }
        defHeaderCellWidth = getCellWidth(days.size - 1)
        defHeaderDescriptorWidth = (defHeaderCellWidth / 1.5).toInt()
        defTimeCellWidth = defHeaderDescriptorWidth


        matrixBluePrint = MatrixBluePrint(getCellData())
        constraintLayout.removeAllViews()
        columnHeaders.removeAllViews()
        init(userClassList)
    }


    companion object {
        const val TAG = "LandScapeViewLogic"
    }
}
