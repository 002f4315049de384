/*
 * Renders a semester's subjects as cards showing name, code, subtitle and final grade, plus a
 * coloured shape whose style is named by the grade. A "more" button appears only for subjects with
 * extra info. Tapping it packs that info into a Bundle and opens a MoreDetailDialogFragment. Each
 * bind fills the text first, then sets the button's visibility and click handler, and applies
 * theme styles last. Text, images and styles all come from the MooFragment passed in.
 */
package com.melralor.transcript.templates.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.transcript.R
import com.melralor.transcript.module.data.Subject
import java.io.Serializable

class TranscriptSubjectsAdapter(
    val list                : List<Subject>,
    val fragment            : MooFragment
) : RecyclerView.Adapter<TranscriptSubjectsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transcript_fragment_list_subject_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The button is shown only when moreInfo is non-null and non-empty, so subjects without extra
     * detail never open an empty dialog.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])

        if (list[position].moreInfo.isNullOrEmpty()) {
            holder.moreOptionButton.visibility = View.GONE
        } else {
            holder.moreOptionButton.visibility = View.VISIBLE
        }

        // The listener keeps the position it was bound with and reads that index from the list
        // only when tapped. A new listener replaces the old one on each bind.
        holder.moreOptionButton.setOnClickListener {
            showMoreDetail(list.get(position))
        }

        applyTheme(holder, list[position])
    }

    /**
     * Nothing happens when the fragment has no activity. The dialog is built only while an
     * activity and its fragment manager are available.
     */
    private fun showMoreDetail(subject: Subject) {
        fragment.activity?.let { activity ->
            val fragmentManager = activity.supportFragmentManager
            fragmentManager?.let {
                val moreDetailDialogFragment = MoreDetailDialogFragment(fragment)
                val args = Bundle()
                // The dialog title is looked up by key through the fragment, not taken from
                // Android resources.
                args.putString("title", fragment.getString("moreDetailTitle"))
                // The subject's entries are copied into a new list, so a null moreInfo still sends
                // an empty list. On the JVM mutableListOf returns an ArrayList, which is why the
                // Serializable cast succeeds.
                val map = mutableListOf<MoreInfo>()
                subject.moreInfo?.let { map.addAll(it); }
                args.putSerializable("map", map as Serializable)
                moreDetailDialogFragment.arguments = args

                moreDetailDialogFragment.show(it, "attendance_detail_more_info")
            }
        }
    }

    /**
     * Card colour and the four text styles follow the same pattern as the semester header: a
     * missing key or colour leaves the view unchanged.
     */
    private fun applyTheme(holder: ViewHolder, subject: Subject) {
        fragment.theme.getStyle("transcript_list_gradeBGView")?.let {
            it.backgroundColor?.let { color -> holder.subjectCardView.setCardBackgroundColor(color) }
        }
        fragment.theme.getStyle("transcript_list_courseTitle")?.let {
            holder.subjectNameText.setStyle(it)
        }
        fragment.theme.getStyle("transcript_list_courseCode")?.let {
            holder.subjectCodeText.setStyle(it)
        }
        fragment.theme.getStyle("transcript_list_courseSubtitle")?.let {
            holder.subjectSubtitleText.setStyle(it)
        }
        fragment.theme.getStyle("transcript_list_gradeValue")?.let {
            holder.finalGradeText.setStyle(it)
        }
        subject.grade.style
        // The category shape's style is chosen per subject by the key in grade.style. Unlike the
        // lookups above, the result goes straight to setStyle without a null check.
        holder.subjectCategoryColor.setStyle(fragment.theme.getStyle(subject.grade.style))
    }


    /**
     * Inner so that bind can reach the fragment for the "threedot" image.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectCardView             : CardView                  = itemView.findViewById(R.id.subject_card_view)
        val subjectNameText             : MooText                   = itemView.findViewById(R.id.subject_name_text)
        val subjectCodeText             : MooText                   = itemView.findViewById(R.id.subject_code_text)
        val subjectSubtitleText         : MooText                   = itemView.findViewById(R.id.subject_subtitle_text)
        val finalGradeText              : MooText                   = itemView.findViewById(R.id.final_grade_text)
        val subjectCategoryColor        : MooShape                  = itemView.findViewById(R.id.subject_category_color)
        private val moreOptionImage     : MooImage                  = itemView.findViewById(R.id.more_option_image)
        val moreOptionButton            : LinearLayout              = itemView.findViewById(R.id.more_option_button)

        /**
         * Blank name or code uses GONE, so the row collapses. For example, a code of "  " hides
         * the code line completely. Because the subtitle is nullable, it is tested with
         * isNullOrBlank.
         */
        fun bind(subject: Subject) {
            if (subject.name.isBlank()) {
                subjectNameText.visibility = View.GONE
            } else {
                subjectNameText.text = subject.name
                subjectNameText.visibility = View.VISIBLE
            }
            if (subject.code.isBlank()) {
                subjectCodeText.visibility = View.GONE
            } else {
                subjectCodeText.text = subject.code
                subjectCodeText.visibility = View.VISIBLE
            }

            if (subject.subjectSubtitle.isNullOrBlank()) {
                subjectSubtitleText.visibility = View.GONE
            } else {
                subjectSubtitleText.text = subject.subjectSubtitle
                subjectSubtitleText.visibility = View.VISIBLE
            }

            // The grade value is always written, with no blank check, and the three-dot icon is
            // fetched from the fragment again on every bind.
            finalGradeText.text = subject.grade.value
            moreOptionImage.setImage(fragment.getImage("threedot"))

        }
    }
}
