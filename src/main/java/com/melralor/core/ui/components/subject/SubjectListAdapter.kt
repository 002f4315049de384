/*
 * Binds a list of SubjectContext values into RecyclerView rows showing a styled shape, a name, a
 * display code and a separator, and forwards taps on a row to the supplied OnClickListener.
 * subjectList is a plain var, so a caller that replaces it must notify the adapter itself. Styling
 * comes from the optional theme; a null theme or a missing style leaves the layout's defaults.
 */
package com.melralor.core.ui.components.subject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.R
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme

class SubjectListAdapter(
    val listener: OnClickListener,
    val theme: MooTheme?
    ) : RecyclerView.Adapter<SubjectListAdapter.ViewHolder>()
{
    /**
     * Read directly by getItemCount and onBindViewHolder, so a new list appears only after a
     * notify call.
     */
    var subjectList = listOf<SubjectContext>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.core_subject_list_row,parent,false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return this.subjectList.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(subjectList[position])
        // the last row has no separator below it
        if (position == subjectList.count()-1){
            holder.separator.visibility = View.GONE
        }else {
            // Set explicitly because holders are recycled, and a holder that was last may still
            // carry GONE; with 3 items, positions 0 and 1 show the separator and position 2 hides
            // it.
            holder.separator.visibility = View.VISIBLE
        }
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The !! makes row creation throw if the layout lacks any of these ids.
         */
        val subjectModality = itemView.findViewById<MooShape>(R.id.subject_modality)!!
        val subjectName = itemView.findViewById<MooText>(R.id.subject_name)!!
        val subjectCode = itemView.findViewById<MooText>(R.id.subject_code)!!
        val subjectContainer = itemView.findViewById<ConstraintLayout>(R.id.subject_container)!!
        val separator: MooShape = itemView.findViewById(R.id.separator)!!

        fun bind(subjectContext: SubjectContext) {
            applyTheme(subjectContext)
            subjectName.text = subjectContext.name
            subjectCode.text = subjectContext.displayCode
            // Each bind replaces the click lambda, so a recycled row reports the subject it is
            // bound to now.
            subjectContainer.setOnClickListener {
                listener.onClick(subjectContext)
            }
        }

        fun applyTheme(subjectContext:SubjectContext) {
            // Only the modality shape takes a per-subject style key; the other views use fixed
            // keys shared by every row.
            theme?.getStyle(subjectContext.style)?.let {
                subjectModality.setStyle(it)
            }

            theme?.getStyle("course_titleTxt")?.let {
                subjectName.setStyle(it)
            }

            theme?.getStyle("course_codeTxt")?.let {
                subjectCode.setStyle(it)
            }

            theme?.getStyle("course_headerSeperatorLine")?.let {
                separator.setStyle(it)
            }
        }
    }

    fun interface OnClickListener{
        fun onClick(subjectContext: SubjectContext)
    }
}
