/*
 * Row adapter for the subject-list screen: rows are inflated through view binding, and on each
 * bind the five row text views are styled from the owning fragment's theme, which is read afresh
 * at bind time.
 */
package com.melralor.subjectsenrollment.templates.subjectslist.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.subjectsenrollment.databinding.SubjectsenrollmentSubjectslistRowBinding

class SubjectListAdapter(private val subjectListFragment: com.melralor.subjectsenrollment.templates.subjectslist.android.SubjectListFragment): RecyclerView.Adapter<SubjectListAdapter.ViewHolder>() {
    // Creating and inflating a data item in the row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params are built for it.
        val itemBinding = SubjectsenrollmentSubjectslistRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return 0
    }

    // Menggatur tampilan style row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyTheme(holder)
    }

    /**
     * Looks up each style by its key; a key with no style in the theme leaves that view's existing
     * look, so a partial theme styles only some fields.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = subjectListFragment.theme

        theme.getStyle("courseName")?.let { style ->
            holder.itemBinding.courseName.setStyle(style)
        }

        theme.getStyle("coursecode")?.let { style ->
            holder.itemBinding.courseCode.setStyle(style)
        }

        theme.getStyle("coursecode1")?.let { style ->
            holder.itemBinding.courseCode1.setStyle(style)
        }

        theme.getStyle("credits")?.let { style ->
            holder.itemBinding.credits.setStyle(style)
        }

        theme.getStyle("status")?.let { style ->
            holder.itemBinding.status.setStyle(style)
        }
    }

    inner class ViewHolder(val itemBinding: SubjectsenrollmentSubjectslistRowBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
