/*
 * Shows a vertical list of semesters, one row each from the semester layout, with the semester
 * name, an optional subtitle and a nested vertical list of that semester's subjects. The subjects
 * are drawn by a TranscriptSubjectsAdapter that shares this adapter's fragment. On every bind the
 * row's text is filled first, and then theme styles looked up by key on the fragment's theme are
 * laid over the title, header background and subtitle.
 */
package com.melralor.transcript.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooText
import com.melralor.transcript.R
import com.melralor.transcript.module.data.Semester

/**
 * The context builds the nested layout manager, and the fragment supplies theme styles to both
 * this adapter and the nested subject adapter.
 */
class TranscriptSemesterAdapter(
    val context      : Context,
    val list         : List<Semester>,
    val fragment     : MooFragment
) : RecyclerView.Adapter<TranscriptSemesterAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranscriptSemesterAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                                 .inflate(R.layout.transcript_fragment_list_semester, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Styling runs on every bind, not once per holder. Each lookup is skipped when its style key
     * is absent, so a view with no matching style keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: TranscriptSemesterAdapter.ViewHolder, position: Int) {
        holder.bind(list[position])
        applyTheme(holder)
    }

    private fun applyTheme(holder: TranscriptSemesterAdapter.ViewHolder) {
        fragment.theme.getStyle("transcript_list_semesterTitle")?.let {
            holder.semesterNameText.setStyle(it)
        }
        // The header background changes only when the style exists and also defines a
        // backgroundColor; otherwise the layout's own background stays.
        fragment.theme.getStyle("transcript_list_semesterHeaderBg")?.let {
            it.backgroundColor?.let { color ->
                holder.semesterHolder.setBackgroundColor(
                    color
                )
            }
        }
        fragment.theme.getStyle("transcript_list_semesterSubtitle")?.let {
            holder.semesterSubtitleText.setStyle(it)
        }
    }


    /**
     * Declared inner so that bind can reach the outer adapter's context and fragment.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val semesterNameText        : MooText                = itemView.findViewById(R.id.semester_name_text)
        val semesterSubtitleText    : MooText                = itemView.findViewById(R.id.semester_subtitle_text)
        private val subjectRecyclerView : RecyclerView       = itemView.findViewById(R.id.subjects_recycler_view)
        val semesterHolder          : ConstraintLayout       = itemView.findViewById(R.id.semesterHolder)

        fun bind(semester: Semester) {
            semesterNameText.text = semester.semester

            // INVISIBLE keeps the subtitle's space in the layout. A null or empty subtitle hides
            // the text, but the row height does not change.
            if (semester.semesterSubtitle.isNullOrEmpty())
                semesterSubtitleText.visibility = View.INVISIBLE
            else
                semesterSubtitleText.visibility = View.VISIBLE

            semesterSubtitleText.text = semester.semesterSubtitle

            // A fresh layout manager and subject adapter are set on each bind, so a recycled row
            // never shows the subjects of the semester it held before.
            subjectRecyclerView.layoutManager=  LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val subjectAdapter                  = TranscriptSubjectsAdapter(semester.subjects, fragment)
            subjectRecyclerView.adapter         = subjectAdapter

        }
    }
}
