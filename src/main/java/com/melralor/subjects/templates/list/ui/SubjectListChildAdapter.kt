/*
 * Adapts a list of Subject entities to RecyclerView rows. onCreateViewHolder inflates a row and
 * stretches its height by the system font scale, and onBindViewHolder fills in name, display code
 * and modality. On bind it also routes taps on the row background to the fragment and applies
 * theme styles to the row's views. The fragment passed in must implement OnSubjectClick, otherwise
 * the cast in the click listener throws when a row is tapped.
 */
package com.melralor.subjects.templates.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.subjects.R
import com.melralor.subjects.module.data.entities.Subject
import com.melralor.subjects.templates.OnSubjectClick

class SubjectListChildAdapter(
    private var mItems: List<Subject>,
    private val subjectListFragment: SubjectListFragment,
    private val theme: MooTheme
) : RecyclerView.Adapter<SubjectListChildAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectName: MooText = itemView.findViewById(R.id.subject_name)
        val subjectCode: MooText = itemView.findViewById(R.id.subject_code)
        val subjectModality: MooText = itemView.findViewById(R.id.subject_modality)
        /**
         * This is the row's tappable background, and its height is what gets font-scaled.
         */
        val subjectItemBg: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val separator: MooShape = itemView.findViewById(R.id.separator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.subjects_list_row, parent, false)
        val viewHolder = ViewHolder(view)
        // Scaling happens once per holder at creation, so a recycled holder is not stretched again
        // when it is rebound.
        addFontScale(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mItems.count()
    }

    // Scales the row height by the system font scale
    private fun addFontScale(holder: ViewHolder) {
        // Falls back to 1 when the fragment has no context, which leaves the height unchanged.
        var fontScale = 1F
        subjectListFragment.context?.let { context ->
            fontScale = context.resources.configuration.fontScale
        }
        // For example, a 56 px height with font scale 1.3 gives 72.8, which truncates to 72.
        holder.subjectItemBg.layoutParams.height = (holder.subjectItemBg.layoutParams.height * fontScale).toInt()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = mItems[position]
        holder.subjectName.text = items.subjectContext.name
        holder.subjectCode.text = items.subjectContext.displayCode
        holder.subjectModality.text = items.subjectContext.modality

        // The listener is set again on every bind, so a recycled row reports the subject it
        // currently shows.
        holder.subjectItemBg.setOnClickListener {
            (subjectListFragment as OnSubjectClick).subjectClick(items)
        }
        applyTheme(items, holder)
    }

    /**
     * A style name that resolves to null is skipped, and that view keeps whatever style it already
     * had.
     */
    private fun applyTheme(items: Subject, holder: SubjectListChildAdapter.ViewHolder) {
        // The separator uses the subject's own style name, and the modality label uses that name
        // with "_label" appended, e.g. "online" becomes "online_label".
        theme.getStyle(items.subjectContext.style)
            ?.let { style -> holder.separator.setStyle(style) }
        // Name and code use fixed style names that are shared by every row.
        theme.getStyle("courseTitle")
            ?.let { style -> holder.subjectName.setStyle(style) }
        theme.getStyle("courseCodeTitle")
            ?.let { style -> holder.subjectCode.setStyle(style) }
        theme.getStyle(items.subjectContext.style + "_label")
            ?.let { style -> holder.subjectModality.setStyle(style) }
    }
}
