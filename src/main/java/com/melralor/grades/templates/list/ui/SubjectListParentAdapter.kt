/*
 * Shows grades grouped by key, with one row per group holding a nested vertical list of that
 * group's subjects. loadItems stores the grouping and its key order. Binding looks up a row's key
 * by position, fills the header from the group's first subject and styles it from the fragment's
 * theme. It then gives the nested list its own SubjectsAdapter.
 */
package com.melralor.grades.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooText
import com.melralor.grades.R
import com.melralor.grades.module.data.SubjectGrade

class SubjectListParentAdapter(val context: Context, private var subjetsFragment: SubjectsFragment) :
    RecyclerView.Adapter<SubjectListParentAdapter.ViewHolder>() {

    private lateinit var gList: Map<String, List<SubjectGrade>>
    /**
     * Keys in the map's iteration order, so position n binds the group stored under terms[n].
     */
    private var terms = listOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.grade_list_item_parent, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces both fields together so that terms and gList always describe the same groups in the
     * same order.
     */
    fun loadItems(grouping: Map<String, List<SubjectGrade>>) {
        terms = grouping.keys.toList()
        gList = grouping

    }

    override fun getItemCount(): Int {
        if (!::gList.isInitialized) return -1
        return gList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each group needs at least one subject, since its first entry supplies the term and
        // program name shown in the header.
        val model = gList.getValue(terms.get(position))[0]
        val subList = gList.getValue(terms.get(position))
        holder.term.setText(model.programContext.term)
        holder.programName.setText(model.programContext.name)
        applyTheme(holder)

        loadChild(holder, subList)
    }

    /**
     * A fresh layout manager and adapter are set on every bind, so a recycled row never keeps the
     * previous group's subjects.
     */
    private fun loadChild(holder: ViewHolder, subList: List<SubjectGrade>) {

        holder.subjectListRecyclerView.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        val adapter = SubjectsAdapter(context, subList, subjetsFragment)
        holder.subjectListRecyclerView.setAdapter(adapter)
        adapter.notifyDataSetChanged()

    }

    fun applyTheme(holder: ViewHolder) {
        val theme = subjetsFragment.theme
        theme.getStyle("programTitle")?.let {
            holder.programName.setStyle(it)
        }

        theme.getStyle("programSubtitle")?.let {
            holder.term.setStyle(it)
        }

    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val term: MooText = itemView.findViewById(R.id.grade_term)
        val programName: MooText = itemView.findViewById(R.id.grade_program_name)
        val subjectListRecyclerView: RecyclerView = itemView.findViewById(R.id.grade_subject_list)
    }
}
