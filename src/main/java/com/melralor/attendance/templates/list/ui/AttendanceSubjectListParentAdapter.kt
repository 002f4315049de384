/*
 * Shows attendance records grouped into sections. Each map entry passed to loadItems becomes one
 * row. The row's term and program name come from the group's first record, and a nested vertical
 * list hands the whole group to AttendanceSubjectsAdapter. Rows follow the map's key iteration
 * order, which is copied into keys so a position can be turned into a key. Header styles are taken
 * from the fragment's theme on every bind.
 */
package com.melralor.attendance.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceData
import com.melralor.core.ui.components.widget.MooText

class AttendanceSubjectListParentAdapter(val context: Context,
                                         private val attendanceListFragment: AttendanceListFragment)
    : RecyclerView.Adapter<AttendanceSubjectListParentAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val term: MooText = itemView.findViewById(R.id.term)
        val programName: MooText = itemView.findViewById(R.id.program_name)
        val subjectListRecyclerView: RecyclerView = itemView.findViewById(R.id.subject_list)
    }

    /**
     * Stays uninitialised until loadItems runs, and getItemCount checks this so the list reports
     * zero rows before then.
     */
    private lateinit var gList: Map<String, List<AttendanceData>>
    private var keys = listOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceSubjectListParentAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attendance_list_parent_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = if (::gList.isInitialized) {
        gList.size
    } else {
        0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each group must hold at least one record, because item[0] supplies the header and an
        // empty list throws here.
        val item: List<AttendanceData> = gList.getValue(keys[position])
        holder.term.text = item[0].programContext.term
        holder.programName.text = item[0].programContext.name
        applyTheme(holder)
        loadChild(holder, gList.getValue(keys[position]))
    }

    /**
     * A fresh layout manager and child adapter are built on every bind, so a recycled row never
     * keeps the previous group's subjects.
     */
    private fun loadChild(holder: ViewHolder, list: List<AttendanceData>) {
        holder.subjectListRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val subjectsAdapter = AttendanceSubjectsAdapter(context, list, attendanceListFragment)
        holder.subjectListRecyclerView.adapter = subjectsAdapter
        subjectsAdapter.notifyDataSetChanged()
    }

    fun loadItems(grouping: Map<String, List<AttendanceData>>) {
        // keys is rebuilt from the same map so that a position indexes a key that exists in gList.
        keys = grouping.keys.toList()
        gList = grouping
    }

    /**
     * If a style is missing from the theme, the matching text view keeps whatever style it already
     * had.
     */
    fun applyTheme(holder: ViewHolder) {
        // Get the theme from attendanceListFragment
        val theme = attendanceListFragment.theme
        // program title
        theme.getStyle("programTitle")?.let {
            holder.programName.setStyle(it)
        }
        // program subtitle
        theme.getStyle("programSubtitle")?.let {
            holder.term.setStyle(it)
        }
    }
}
