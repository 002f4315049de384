/*
 * Shows grades grouped under one heading per group. The outer list has one row per map key, and
 * each row holds its own vertical list of subjects. loadItems stores the map and takes a copy of
 * its keys, which binding then reads by position. onBindViewHolder fills the heading from the
 * group's first grade, styles it from the fragment's theme and attaches a new SubjectsAdapter for
 * that group's grades.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SubjectGrade

class SubjectParentAdapter(
    val context: Context,
    private var subjetsFragment: SubjectsFragment,
) : RecyclerView.Adapter<SubjectParentAdapter.ViewHolder>() {

    private lateinit var gList: Map<String, List<SubjectGrade>>
    /**
     * Keys in the map's iteration order, so position n shows the n-th key; loadItems replaces them
     * together with gList.
     */
    private var keys: List<String> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.staff_grade_list_item_parent,
                parent,
                false
            )
        )
    }

    fun loadItems(grouping: Map<String, List<SubjectGrade>>) {
        keys = grouping.keys.toList()
        gList = grouping
    }

    override fun getItemCount(): Int {
        // -1 until loadItems has been called
        if (!this::gList.isInitialized) {
            return -1
        }
        return gList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Term and program name come from the group's first grade, so an empty group list throws
        // here.
        val key = gList.getValue(keys[position])[0]
        val value = gList.getValue(keys[position])
        holder.term.text = key.programContext.term
        holder.programName.text = key.programContext.name
        applyTheme(holder)
        loadChild(holder, value)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val term: MooText = itemView.findViewById(R.id.grade_term)
        val programName: MooText = itemView.findViewById(R.id.grade_program_name)
        val subjectListRecyclerView: RecyclerView = itemView.findViewById(R.id.grade_subject_list)
    }

    private fun loadChild(holder: ViewHolder, list: List<SubjectGrade>) {
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous group's subjects.
        holder.subjectListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val subjectAdapter = SubjectsAdapter(context, list, subjetsFragment)
        holder.subjectListRecyclerView.adapter = subjectAdapter
        subjectAdapter.notifyDataSetChanged()
    }


    fun applyTheme(holder: ViewHolder) {
        val theme = subjetsFragment.theme
        // The title style goes to the program name and the subtitle style to the term; a style
        // that is not found leaves the view as it is.
        theme.getStyle("programTitle")?.let { holder.programName.setStyle(it) }
        theme.getStyle("programSubtitle")?.let { holder.term.setStyle(it) }
    }

}
