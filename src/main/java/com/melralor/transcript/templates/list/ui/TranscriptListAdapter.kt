/*
 * Lists transcript subjects as themed cards in a RecyclerView. ViewHolder.bind copies the
 * subject's name, code, subtitle, semester and grade value into text views, then styles them from
 * the fragment's theme. The list is held in a var so setTranscriptData can swap in fresh data
 * after construction.
 */
package com.melralor.transcript.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.transcript.databinding.TranscriptRowItemBinding
import com.melralor.transcript.module.data.Subject

class TranscriptListAdapter(val context: Context, var list: List<Subject>,val fragment: MooFragment) :
    RecyclerView.Adapter<TranscriptListAdapter.ViewHolder>() {
    private lateinit var binding: TranscriptRowItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = TranscriptRowItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound; no
     * per-item diff is made, and the adapter keeps the very list reference it is given.
     */
    fun setTranscriptData(listSubject:List<Subject>){
        list = listSubject
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(private val binding: TranscriptRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(subject: Subject) {
            binding.tvSubjectName.text = subject.name
            binding.tvSubjectCode.text = subject.code
            binding.tvStatus.text = subject.subjectSubtitle
            binding.tvSubjectTerm.text = subject.semester
            binding.tvGrade.text = subject.grade.value

            applytheme(binding)
        }

        /**
         * Styles are looked up by key on each bind; any key the theme lacks is skipped, leaving
         * that view styled as before, including on a recycled row. The card colour is set only
         * when both the style and its backgroundColor are present.
         */
        private fun applytheme(itemBinding: TranscriptRowItemBinding) {
            fragment.theme.getStyle("subjectBgView")?.let { bg ->
                bg.backgroundColor?.toInt()
                    ?.let { itemBinding.subjectCardView.setCardBackgroundColor(it) }
            }
            fragment.theme.getStyle("subjectName")?.let {
                itemBinding.tvSubjectName.setStyle(it)
            }
            fragment.theme.getStyle("subjectCode")?.let {
                itemBinding.tvSubjectCode.setStyle(it)
            }
            fragment.theme.getStyle("term")?.let {
                itemBinding.tvSubjectTerm.setStyle(it)
            }
            fragment.theme.getStyle("status")?.let {
                itemBinding.tvStatus.setStyle(it)
            }
            fragment.theme.getStyle("gradeValue")?.let {
                itemBinding.tvGrade.setStyle(it)
            }
        }
    }
}
