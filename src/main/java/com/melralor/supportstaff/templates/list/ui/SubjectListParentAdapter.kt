/*
 * Renders one row per subject group: a header with program name and term, above a nested list of
 * that group's subjects. The fragment passes a grouped map to loadItem and then notifies the
 * adapter itself. Binding a row reads the header from the group's first subject, styles it from
 * the theme and builds a fresh child adapter.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SubjectObject

class SubjectListParentAdapter(val context: Context, private val subjectListFragment: SubjectListFragment, private val theme: MooTheme)
    : RecyclerView.Adapter<SubjectListParentAdapter.ViewHolder>() {

    private var gList: Map<String, List<SubjectObject>>? = null
    private var keys: List<String> = emptyList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val term: MooText
        val programName: MooText
        val subjectListRecyclerView: RecyclerView
        init {
            term = itemView.findViewById(R.id.grade_term)
            programName = itemView.findViewById(R.id.grade_program_name)
            subjectListRecyclerView = itemView.findViewById(R.id.grade_subject_list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem =
            LayoutInflater.from(parent.context).inflate(R.layout.staff_subject_list_item_parent, parent, false)
        return ViewHolder(listItem)
    }

    fun loadItem(grouping: Map<String, List<SubjectObject>>) {
        // The key snapshot follows the map's iteration order, so position n resolves to the nth
        // group.
        keys = grouping.keys.toList()
        gList = grouping
    }

    override fun getItemCount(): Int {
        return gList?.size ?: -1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // groupBy never yields an empty group, so index 0 exists, and this first subject supplies
        // the header for the whole group.
        val subject = gList!!.getValue(keys[position])[0]
        val gradeList = gList!!.getValue(keys[position])
        holder.term.text = subject.subjectContext.programContext?.term
        holder.programName.text = subject.subjectContext.programContext?.name
        applyTheme(holder)
        loadChild(holder, gradeList)
    }

    private fun loadChild(holder: ViewHolder, list: List<SubjectObject>){
        // A new layout manager and child adapter on every bind keep a recycled row from showing
        // the previous group's subjects.
        holder.subjectListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val subjectListAdapter = SubjectListChildAdapter(list, subjectListFragment, theme)
        holder.subjectListRecyclerView.adapter = subjectListAdapter
        subjectListAdapter.notifyDataSetChanged()
    }

    private fun applyTheme(holder: ViewHolder) {
        theme.getStyle("programTitle")?.let {
            holder.programName.setStyle(it)
        }
        theme.getStyle("programSubtitle")?.let {
            holder.term.setStyle(it)
        }
    }

}
