/*
 * Shows one row per subject in a RecyclerView, filling course name, code, credits and hours from
 * the list, and the two fixed labels from the fragment's strings. Rows are inflated from a view
 * binding in onCreateViewHolder, then filled and styled in onBindViewHolder. Theme styles are
 * therefore reapplied on every bind, including recycled rows. The fragment reference is the single
 * source for both strings and the theme map.
 */
package com.melralor.supportstaff.templates.enrolllist.android

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.supportstaff.databinding.StaffSubjectsenrollmentEnrollsubjectslistRowBinding
import com.melralor.supportstaff.module.data.Subjects

class EnrollSubjectListAdapter(
    private val enrollSubjectListFragment: EnrollSubjectListFragment,
    private var mlist: List<Subjects>
) : RecyclerView.Adapter<EnrollSubjectListAdapter.ViewHolder>() {

    // holds the binding of one subject row
    inner class ViewHolder(val itemBinding: StaffSubjectsenrollmentEnrollsubjectslistRowBinding) : RecyclerView.ViewHolder(itemBinding.root)

    // method for inflating the views and return them
    // to view holder constructor
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = StaffSubjectsenrollmentEnrollsubjectslistRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // RecyclerView passes positions below getItemCount, so indexing mlist stays in range while
        // the list is unchanged.
        val data = mlist[position]
        holder.itemBinding.courseName.text = data.name
        holder.itemBinding.creditsValue.text = data.credits
        holder.itemBinding.hoursValue.text = data.hours
        holder.itemBinding.subjectCode.text = data.code
        // Labels are looked up by key through the fragment on each bind rather than stored once in
        // the adapter.
        holder.itemBinding.credits.text = enrollSubjectListFragment.getString("credits")
        holder.itemBinding.hours.text = enrollSubjectListFragment.getString("hours")
        applyTheme(holder)
    }

    /**
     * Each style key is optional, and a missing style leaves its views as inflated. infoTitle
     * styles both labels and infoValue both values, so the credits and hours fields share one
     * look.
     */
    private fun applyTheme(holder: ViewHolder) {
        val themeMap = enrollSubjectListFragment.theme
        (themeMap.getStyle("courseName"))?.let {
            holder.itemBinding.courseName.setStyle(it)
        }
        (themeMap.getStyle("infoTitle"))?.let {
            holder.itemBinding.credits.setStyle(it)
            holder.itemBinding.hours.setStyle(it)
        }
        (themeMap.getStyle("infoValue"))?.let {
            holder.itemBinding.creditsValue.setStyle(it)
            holder.itemBinding.hoursValue.setStyle(it)
        }
        (themeMap.getStyle("subjectCode"))?.let {
            holder.itemBinding.subjectCode.setStyle(it)
        }
        (themeMap.getStyle("seperator"))?.let {
            holder.itemBinding.seperator1.setStyle(it)
            holder.itemBinding.seperator2.setStyle(it)
        }

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mlist.size
    }

}
