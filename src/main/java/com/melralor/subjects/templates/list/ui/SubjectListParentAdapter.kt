/*
 * Renders one row per group key, showing the term and program name taken from the group's first
 * subject, with a nested list of that group's subjects below them. loadItem must be called before
 * binding: it stores the map along with a list of its keys, and that list maps adapter positions
 * to groups. Each bind builds a new child adapter and passes it the fragment, which receives
 * subject clicks.
 */
package com.melralor.subjects.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.subjects.R
import com.melralor.subjects.module.data.entities.Subject

class SubjectListParentAdapter(
    val context: Context,
    private val subjectListFragment: SubjectListFragment,
    private val theme: MooTheme
) :
    RecyclerView.Adapter<SubjectListParentAdapter.ViewHolder>() {

    private var gList: Map<String, List<Subject>>? = null
    private var keys: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.subject_list_item_parent, parent, false)
        return ViewHolder(view)
    }

    fun loadItem(grouping: Map<String, List<Subject>>) {
        // groupBy keeps keys in order of first appearance, so position 0 is the first group seen
        // in the subject list.
        keys = grouping.keys.toList()
        gList = grouping
    }

    override fun getItemCount(): Int {
        return if (gList == null) -1 else gList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A group built by groupBy always holds at least one subject, so index 0 exists.
        val subject = gList!!.getValue(keys[position])[0]
        val subjects = gList!!.getValue(keys[position])

        holder.term.text = subject.subjectContext.programContext?.term
        holder.programName.text = subject.subjectContext.programContext?.name
        applyTheme(holder)
        loadChild(holder, subjects)

    }

    private fun loadChild(holder: ViewHolder, subjects: List<Subject>) {
        // Recycled holders may show a different group, so each bind sets up a new layout manager
        // and child adapter.
        holder.subjectListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = SubjectListChildAdapter(subjects, subjectListFragment, theme)
        holder.subjectListRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val term: MooText = itemView.findViewById(R.id.grade_term)
        val programName: MooText = itemView.findViewById(R.id.grade_program_name)
        val subjectListRecyclerView: RecyclerView = itemView.findViewById(R.id.grade_subject_list)
    }

    /**
     * A style is applied only when the theme defines it; otherwise the text keeps the style from
     * the layout.
     */
    private fun applyTheme(holder: ViewHolder) {

        theme.getStyle("subjects_list_programTitle")?.let {
            holder.programName.setStyle(it)
        }

        theme.getStyle("subjects_list_programSubtitle")?.let {
            holder.term.setStyle(it)
        }
    }

}
