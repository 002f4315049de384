/*
 * Shows a list of Subjects in a RecyclerView. onCreateViewHolder inflates one row binding per
 * holder. onBindViewHolder fills that row from the subject at its position, adds label texts taken
 * from the owning fragment, then applies the fragment's theme styles. The list is fixed at
 * construction, and the fragment builds a new adapter for each new data set instead of changing
 * mlist.
 */
package com.melralor.subjectsenrollment.templates.enrolllist.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.subjectsenrollment.databinding.SubjectsenrollmentEnrollsubjectslistRowBinding
import com.melralor.subjectsenrollment.module.data.Subjects

class EnrollSubjectListAdapter(
    private val enrollSubjectListFragment: EnrollSubjectListFragment,
    private var mlist: List<Subjects>,
) : RecyclerView.Adapter<EnrollSubjectListAdapter.ViewHolder>() {

    /**
     * Keeps the generated row binding so binding calls can reach the row's views directly.
     */
    inner class ViewHolder(val itemBinding: SubjectsenrollmentEnrollsubjectslistRowBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row itself, while passing parent
         * still lets the row's layout params resolve against it.
         */
        val itemBinding = SubjectsenrollmentEnrollsubjectslistRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subjects = mlist[position]
        holder.itemBinding.courseName.text = subjects.name
        holder.itemBinding.creditsValue.text = subjects.credits
        holder.itemBinding.hoursValue.text = subjects.hours
        holder.itemBinding.subjectCode.text = subjects.code
        // The labels are looked up by key through the fragment on every bind, so every row shows
        // the same label text.
        holder.itemBinding.credits.text = enrollSubjectListFragment.getString("credits")
        holder.itemBinding.hours.text = enrollSubjectListFragment.getString("hours")
        applyTheme(holder)
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    /**
     * Each style is applied only when the theme returns one for its key, and a missing key leaves
     * those views untouched. Rows are recycled, so the styles are applied again on every bind.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = enrollSubjectListFragment.theme
        theme.getStyle("courseName")?.let {
            holder.itemBinding.courseName.setStyle(it)
        }
        theme.getStyle("infoTitle")?.let {
            holder.itemBinding.credits.setStyle(it)
            holder.itemBinding.hours.setStyle(it)
        }
        theme.getStyle("infoValue")?.let {
            holder.itemBinding.creditsValue.setStyle(it)
            holder.itemBinding.hoursValue.setStyle(it)
        }
        theme.getStyle("subjectCode")?.let {
            holder.itemBinding.subjectCode.setStyle(it)
        }
        theme.getStyle("seperator")?.let{
            holder.itemBinding.seperator1.setStyle(it)
            holder.itemBinding.seperator2.setStyle(it)
        }
    }
}
