/*
 * Binds a list of Subject records to themed transcript rows in a RecyclerView. Each ViewHolder
 * writes the subject's name, code, subtitle, semester and grade value into its own row binding. It
 * then applies the hosting fragment's theme styles on every bind. setTranscriptData swaps in a new
 * list and redraws every row.
 */
package com.melralor.supportstaff.templates.list.android

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.supportstaff.databinding.StaffTranscriptRowItemBinding
import com.melralor.supportstaff.module.data.Subject

class TranscriptListAdapter(
    val context: Context,
    var list: List<Subject>,
    val fragment: MooFragment
) :
    RecyclerView.Adapter<TranscriptListAdapter.ViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder, so it refers only to the most recently inflated
     * row; each ViewHolder keeps its own binding and uses that for bind.
     */
    private lateinit var binding: StaffTranscriptRowItemBinding

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        binding =
            StaffTranscriptRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setTranscriptData(listSubject:List<Subject>){
        // Stores the given list reference, and notifyDataSetChanged rebinds every visible row
        // because no per-item change is reported.
        list=listSubject
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(list[position])
    }

    inner class ViewHolder(private val itemBinding: StaffTranscriptRowItemBinding) : RecyclerView.ViewHolder(itemBinding.root){

        fun bind(subject: Subject){
            itemBinding.tvSubjectName.text = subject.name
            itemBinding.tvSubjectCode.text = subject.code
            itemBinding.tvStatus.text = subject.subjectSubtitle
            itemBinding.tvSubjectTerm.text = subject.semester
            itemBinding.tvGrade.text = subject.grade.value
            // Styling runs after the texts are set and on every bind, so a recycled row picks up
            // the current theme styles again.
            applytheme(itemBinding)

        }

        private fun applytheme(itemBinding: StaffTranscriptRowItemBinding) {
            // Each style is looked up by key; a missing style, or a card style without a
            // background color, leaves that view with whatever look it already had, including one
            // from an earlier bind of a recycled row.
            fragment.theme.getStyle("subjectBgView")?.let { style ->
                style.backgroundColor?.let {
                    itemBinding.subjectCardView.setCardBackgroundColor(it)
                }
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
