/*
 * Feeds the outer list of the attendance screen, one row per program group. loadItems stores the
 * grouped map and a key list so each adapter position maps to one group. Binding fills the term
 * and program name from the group's first record, styles them from the fragment's theme, and gives
 * the row's nested RecyclerView a new AttendanceSubjectsAdapter holding that group's records and
 * the fragment for click callbacks.
 */
package com.melralor.supportstaff.templates.list.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.AttendanceData

class AttendanceSubjectListParentAdapter(val context: Context, private val attendanceListFragment: AttendanceListFragment):
    RecyclerView.Adapter<AttendanceSubjectListParentAdapter.ViewHolder>()  {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val term: MooText = itemView.findViewById(R.id.term)
        val programName: MooText = itemView.findViewById(R.id.program_name)
        val subjectListRecyclerView: RecyclerView = itemView.findViewById(R.id.subject_list)
    }

    /**
     * Keys follow the map's iteration order, so position n binds the n-th group.
     */
    private var keys = listOf<String>()
    private var gList: Map<String, List<AttendanceData>>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.staff_attendance_list_parent_row, parent, false)
        return ViewHolder(inflater)
    }

    /**
     * This only swaps the data; the caller must then call notifyDataSetChanged, as the fragment
     * does.
     */
    fun loadItems(grouping: Map<String, List<AttendanceData>>) {
        keys = grouping.keys.toList()
        gList = grouping
    }

    override fun getItemCount(): Int {
        return gList?.size ?: -1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Groups built by groupBy always hold at least one record, so get(0) has an element to
        // return.
        val subjectList = gList?.getValue(keys[position])?.get(0)
        val listSubject = gList?.getValue(keys[position])!!
        holder.term.text = subjectList?.programContext?.term
        holder.programName.text = subjectList?.programContext?.name
        applyTheme(holder)
        loadChild(holder, listSubject)
    }

    /**
     * A new layout manager and adapter are attached on every bind, so a recycled row never keeps
     * the previous group's children.
     */
    private fun loadChild(holder: ViewHolder, listSubject: List<AttendanceData>) {
        holder.subjectListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val subjectsAdapter = AttendanceSubjectsAdapter(context, listSubject, attendanceListFragment)
        holder.subjectListRecyclerView.adapter= subjectsAdapter
        subjectsAdapter.notifyDataSetChanged()
    }

    /**
     * Styles are looked up by name in the fragment's theme; if a style is missing, that view keeps
     * its current look.
     */
    fun applyTheme(holder: ViewHolder) {
        attendanceListFragment.theme.getStyle("attendance_list_programTitle")?.let {
            holder.programName.setStyle(it)
        }
        attendanceListFragment.theme.getStyle("attendance_list_programSubtitle")?.let {
            holder.term.setStyle(it)
        }
    }
}
