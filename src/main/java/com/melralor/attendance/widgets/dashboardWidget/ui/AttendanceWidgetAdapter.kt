/*
 * Turns a list of attendance records into dashboard widget rows of three kinds: a card per
 * subject, a closing card that opens the full attendance list, and a single no-data card.
 * loadItems stores the records, the row cap and the empty flag. getItemCount and getItemViewType
 * read that shared state to decide how many rows exist and which row is the closing card.
 * onCreateViewHolder inflates a binding for each view type. onBindViewHolder checks the binding's
 * class and fills it from the widget's theme styles, strings and images, and wires taps to the
 * click callback.
 */
package com.melralor.attendance.widgets.dashboardWidget.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.databinding.AttendanceDashboardWidgetBinding
import com.melralor.attendance.databinding.AttendanceNoDataBinding
import com.melralor.attendance.databinding.GoToAttendanceListBinding
import com.melralor.attendance.module.data.AttendanceData
import com.melralor.attendance.widgets.AttendanceWidgetClick
import com.melralor.attendance.widgets.MooViewHolder
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.theme.MooResources

class AttendanceWidgetAdapter(
    private var mItems: List<AttendanceData>,
    private var attendanceWidget: AttendanceWidget,
    private val attendanceWidgetClick: AttendanceWidgetClick,
    private var widgetCount: Int?
) : RecyclerView.Adapter<MooViewHolder>() {
    /**
     * When true, the list shows one no-data row whatever mItems holds; only loadItems changes it.
     */
    private var isEmpty = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MooViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType == MooViewTypes.DASH.value -> {
                MooViewHolder(
                    AttendanceDashboardWidgetBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            viewType == MooViewTypes.GOTO.value -> {
                MooViewHolder(
                    GoToAttendanceListBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            viewType == MooViewTypes.EMPTY.value -> {
                MooViewHolder(
                    AttendanceNoDataBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached only for a view type outside MooViewTypes, which getItemViewType does
                // not return.
                throw MooException("Invalid view type")
            }
        }
    }

    /**
     * @param position (Int) - position of the item in the list
     */
    override fun getItemViewType(position: Int): Int {
        // The empty flag takes priority over the records, so the single row is always the no-data
        // card.
        if (isEmpty) return MooViewTypes.EMPTY.value
        return if (mItems.isNotEmpty()) {
            // The final row is always the closing card: with 3 rows, positions 0 and 1 are subject
            // cards and position 2 is the go-to card.
            if (position < (itemCount - 1)) MooViewTypes.DASH.value else MooViewTypes.GOTO.value
        } else MooViewTypes.DASH.value
    }

    override fun getItemCount(): Int {
        if (isEmpty) return 1
        // When there are more records than the cap, the list shows exactly widgetCount rows, so 5
        // records with widgetCount 3 show records 0 and 1 as cards and the third row as the
        // closing card.
        if (widgetCount != null && mItems.size > widgetCount!!) {
            return widgetCount ?: mItems.size
        }
        return if (mItems.isNotEmpty()) {
            // With fewer records than the cap, one extra row is added for the closing card, so 2
            // records with widgetCount 4 give 3 rows. When the records equal the cap or
            // widgetCount is null, the count is the record count and the last record's slot
            // becomes the closing card.
            if (mItems.size < (widgetCount ?: 0)) {
                mItems.size + 1
            } else {
                mItems.size
            }
        } else {
            // No records and no empty flag means no rows at all.
            0
        }
    }

    /**
     * @param list (List<AttendanceData>) - list of attendance data
     * @param widgetCount (Int?) - number of widgets to be displayed
     * @param emptyCase (Boolean) - true if empty case should be handled
     */
    fun loadItems(
        list: List<AttendanceData>, widgetCount: Int?,
        emptyCase: Boolean
    ) {
        // Only replaces the state that getItemCount and getItemViewType read; it does not notify
        // the adapter, so this call does not redraw the rows.
        isEmpty = emptyCase
        this.widgetCount = widgetCount
        mItems = list
    }

    override fun onBindViewHolder(holder: MooViewHolder, position: Int) {
        // A position past the records is either the extra closing row or the no-data row, and both
        // are bound without a record; returning here keeps the record-based binding below from
        // running.
        val attendance = mItems.getOrNull(position) ?: run {
            when (holder.binding) {
                is AttendanceNoDataBinding -> {
                    val attendanceNoDataBinding = holder.binding as AttendanceNoDataBinding
                    handleEmptyCase(attendanceNoDataBinding)
                }
                is GoToAttendanceListBinding -> {
                    val goToAttendanceListBinding = holder.binding as GoToAttendanceListBinding
                    handleLastPage(goToAttendanceListBinding)
                }
            }
            return
        }
        // A position that still has a record can hold the closing card when the row count was
        // capped, and in that case the record is ignored.
        when (holder.binding) {
            is AttendanceDashboardWidgetBinding -> {
                val attendanceDashboardWidgetBinding =
                    holder.binding as AttendanceDashboardWidgetBinding
                handleAttendanceList(attendanceDashboardWidgetBinding, attendance)
            }
            is GoToAttendanceListBinding -> {
                val goToAttendanceListBinding = holder.binding as GoToAttendanceListBinding
                handleLastPage(goToAttendanceListBinding)
            }
        }
    }

    /**
     * @param binding (AttendanceDashboardWidgetBinding) - binding of the layout
     * @param attendanceData (AttendanceData) - attendance datas
     */
    private fun handleAttendanceList(
        binding: AttendanceDashboardWidgetBinding,
        attendanceData: AttendanceData
    ) {
        // Each theme style is optional, and a missing key leaves the layout's default look for
        // that view.
        attendanceWidget.theme.getStyle("bg")?.let { style ->
            style.backgroundColor?.let { binding.constraint.setBackgroundColor(it) }
        }
        attendanceWidget.theme.getStyle("title")?.let { style ->
            binding.subjectName.setStyle(style)
        }
        attendanceWidget.theme.getStyle("subtitle")?.let { style ->
            binding.subjectCode.setStyle(style)
        }
        attendanceWidget.theme.getStyle("countLabel")?.let { style ->
            binding.attendanceScore.setStyle(style)
        }
        attendanceWidget.theme.getStyle("typeLabel")?.let { style ->
            binding.statusText.setStyle(style)
        }
        // The alert's style field holds a theme style key to look up, not a style itself.
        attendanceData.attendanceAlert?.style?.let {
            attendanceWidget.theme.getStyle(it)?.let { style ->
                binding.alert.setStyle(style)
            }
        }
        binding.constraint.setOnClickListener {
            // The tap passes this record's subject context, so each card opens the detail for its
            // own subject.
            attendanceWidgetClick.attendanceDetailViaWidgetClick(attendanceData.subjectContext)
        }
        binding.subjectName.text = attendanceData.subjectContext.name
        binding.subjectCode.text = attendanceData.subjectContext.displayCode
        val number = attendanceData.attendance.value
        var value = number
        // The extension is appended only when present, so value "85" with extension "%" shows
        // "85%"; an empty value shows "--" even when there is an extension.
        if (attendanceData.attendance.extension?.isNotEmpty() == true) {
            value += attendanceData.attendance.extension
        }
        binding.attendanceScore.text = if (number.isEmpty()) "--" else value
        binding.statusText.text = attendanceData.attendance.keyLabel
        attendanceData.attendance.color?.let {
            binding.statusColor.setBackgroundColor(MooResources.getColor(it))
        }
        // Holders are reused, so a record without an alert sets empty text and clears the alert of
        // a previously bound record.
        binding.alert.text = attendanceData.attendanceAlert?.message ?: ""
    }

    /**
     * @param binding (GoToAttendanceListBinding) - binding of the layout
     */
    private fun handleLastPage(binding: GoToAttendanceListBinding) {
        attendanceWidget.theme.getStyle("lastPageTitle")?.let { style ->
            binding.title.setStyle(style)
        }
        attendanceWidget.theme.getStyle("lastPageSubtitle")?.let { style ->
            binding.subtitle.setStyle(style)
        }
        attendanceWidget.theme.getStyle("lastPageListBox")?.let { style ->
            style.backgroundColor?.let { binding.constraint.setBackgroundColor(it) }
        }
        // The image and both texts come from the widget's own lookups by key, not from any record.
        binding.gotoModuleImage.setImage(
            attendanceWidget
                .getImage("gotomodule")
        )
        binding.title.text = attendanceWidget.getString("gotoModule")
        binding.subtitle.text = attendanceWidget.getString("mainList")
        // The whole closing card is the tap target and carries no subject, unlike the per-record
        // cards.
        binding.constraint.setOnClickListener { attendanceWidgetClick.goToAttendanceListViaWidgetClick() }
    }

    /**
     * @param binding (AttendanceNoDataBinding) - binding of the layout
     */
    private fun handleEmptyCase(binding: AttendanceNoDataBinding) {
        attendanceWidget.theme.getStyle("bg")?.let { style ->
            style.backgroundColor?.let { binding.constraint1.setBackgroundColor(it) }
        }
        attendanceWidget.theme.getStyle("emptyTitle")?.let { style ->
            binding.title1.setStyle(style)
        }
        attendanceWidget.theme.getStyle("emptySubtitle")?.let { style ->
            binding.subtitle1.setStyle(style)
        }
        // The no-data card sets no click listener, so tapping it does nothing here.
        binding.backgroundImage1.setImage(attendanceWidget.getImage("noattendancebannerimage"))
        binding.title1.text = attendanceWidget.getString("noAttendanceTitle")
        binding.subtitle1.text = attendanceWidget.getString("noAttendanceMsg")
    }
}
