/*
 * Shows a list of CommentData, one row each, using the academicalarm_comment_listrow layout.
 * Binding copies a comment's time, note and date into the row's texts, then styles the row from
 * the theme of the detail fragment it was given. The list is fixed at construction.
 */
package com.melralor.academicalarm.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.academicalarm.R
import com.melralor.academicalarm.module.data.CommentData
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

class AcademicAlarmCommentAdapter(
    private var mlist: List<CommentData>,
    private var academicAlarmDetailFragment: AcademicAlarmDetailFragment
) :
    RecyclerView.Adapter<AcademicAlarmCommentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.academicalarm_comment_listrow, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mlist.size
    }

    /**
     * Theme styles are applied on every bind, not only at creation, so a reused holder picks up
     * the current theme.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = mlist[position]

        holder.time.text = comment.time
        holder.descriptionText.text = comment.note
        holder.date.text = comment.date

        applyTheme(holder)
    }

    /**
     * Each of the four style keys is optional: when the theme has no style for a key, that view
     * keeps the style it already had.
     */
    private fun applyTheme(holder: AcademicAlarmCommentAdapter.ViewHolder) {
        // Get the MooTheme
        val theme = academicAlarmDetailFragment.theme
        // Apply Date comment style
        theme.getStyle("commentDate")?.let { holder.date.setStyle(it) }
        // Apply Note comment style
        theme.getStyle("commentNote")?.let { holder.descriptionText.setStyle(it) }
        // Apply Comment time style
        theme.getStyle("commentTime")?.let { holder.time.setStyle(it) }

        // Apply Seperator style
        theme.getStyle("commentSeperator")?.let { holder.seperator.setStyle(it) }
    }

    /**
     * Views are looked up once per holder. Each id must exist in the row layout, because a null
     * lookup fails when assigned to these non-null properties.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: MooText = itemView.findViewById(R.id.time)
        val descriptionText: MooText = itemView.findViewById(R.id.description_text)
        val date: MooText = itemView.findViewById(R.id.date)
        val seperator: MooShape = itemView.findViewById(R.id.seperator)
    }

}
