/*
 * Binds SubjectObject items to subject rows that show name, code and modality with a styled
 * separator shape. Each row's height is scaled by the device font scale once, when its holder is
 * created, so that larger text still fits. Styles come from the MooTheme passed in. Name and code
 * use fixed keys, while the separator and the modality label use keys built from each subject's
 * own style name.
 */
package com.melralor.supportstaff.templates.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SubjectObject

/**
 * mItems is read by position on every bind, so it must hold at least getItemCount entries for as
 * long as the adapter is attached.
 */
class SubjectListChildAdapter(private var mItems: List<SubjectObject>, private val subjectListFragment: SubjectListFragment,
                              private val theme: MooTheme) :
        RecyclerView.Adapter<SubjectListChildAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectName: MooText = itemView.findViewById(R.id.subject_name)
        val subjectCode: MooText = itemView.findViewById(R.id.subject_code)
        val subjectModality: MooText = itemView.findViewById(R.id.subject_modality)
        val subjectItemBg: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val separator: MooShape = itemView.findViewById(R.id.separator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {

        val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.staff_subjects_list_row, parent, false)
        val mViewHolder = ViewHolder(itemView)
        // Scaling here rather than in onBindViewHolder means a recycled holder is scaled only
        // once, so its height does not grow on each rebind.
        addFontScale(mViewHolder)
        return mViewHolder
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun addFontScale(viewHolder: ViewHolder) {
        val context = subjectListFragment.context
        // If the fragment has no context, the scale falls back to 1f and the height stays
        // unchanged.
        val fontScale = context?.resources?.configuration?.fontScale ?: 1f
        // The inflated layout height is multiplied, then truncated by toInt. For example, 48 px at
        // font scale 1.3 gives 62.4, which is stored as 62.
        val heightOrg = viewHolder.subjectItemBg.layoutParams.height * fontScale
        viewHolder.subjectItemBg.layoutParams.height = heightOrg.toInt()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val spotObject: SubjectObject = mItems[position]
        holder.subjectName.text = spotObject.subjectContext.name
        holder.subjectCode.text = spotObject.subjectContext.displayCode
        holder.subjectModality.text = spotObject.subjectContext.modality
        applyTheme(spotObject, holder)

    }

    private fun applyTheme(items: SubjectObject, holder: ViewHolder) {

        // Each lookup is guarded on its own, so a style missing from the theme leaves only that
        // view's current style in place.
        var style = theme.getStyle(items.subjectContext.style)
        if (style != null) {
            holder.separator.setStyle(style)
        }

        style = theme.getStyle("courseTitle")
        if (style != null)
            holder.subjectName.setStyle(style)

        style = theme.getStyle("courseCodeTitle")
        if (style != null)
            holder.subjectCode.setStyle(style)

        // The modality label key is the subject's style with _label appended, so seminar becomes
        // seminar_label.
        style = theme.getStyle(items.subjectContext.style + "_label")
        if (style != null)
            holder.subjectModality.setStyle(style)


    }
}
