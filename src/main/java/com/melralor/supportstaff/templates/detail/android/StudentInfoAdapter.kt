/*
 * Shows a list of student key/value pairs as RecyclerView rows. Each row inflates its own binding,
 * writes the key with a trailing colon and the raw value, then restyles both text views from the
 * host fragment's theme.
 */
package com.melralor.supportstaff.templates.detail.android

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.supportstaff.databinding.StaffAvanceStdinfoRowBinding
import com.melralor.supportstaff.module.data.detail.TranscriptDetailApi

class StudentInfoAdapter(
    val context: Context,
    val list: List<TranscriptDetailApi.StudentInformation>,
    private val fragment: MooFragment
) : RecyclerView.Adapter<StudentInfoAdapter.ViewHolder>() {

    /**
     * Overwritten by every onCreateViewHolder call, so it only ever points at the most recently
     * inflated row; each ViewHolder keeps its own binding and never reads this field.
     */
    private lateinit var binding: StaffAvanceStdinfoRowBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = StaffAvanceStdinfoRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int  = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList = list[position]
        holder.bind(itemList)
    }

    inner class ViewHolder(private val itemBinding: StaffAvanceStdinfoRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(summaryInfo: TranscriptDetailApi.StudentInformation) {
            // A key of "Name" is shown as "Name: ", so the layout needs no separate separator
            // view.
            itemBinding.tvKey.text = "${summaryInfo.key}: "
            itemBinding.tvValue.text = summaryInfo.value
            applyTheme(itemBinding)
        }
    }
    /**
     * Runs on every bind, so recycled rows get the theme style again. The same "stdInfoKeyValue"
     * style is looked up twice and applied to both the key and the value. If the theme has no such
     * style, both views keep their layout styling.
     */
    private fun applyTheme(itemBinding: StaffAvanceStdinfoRowBinding) {
        fragment.theme.getStyle("stdInfoKeyValue")?.let { textKeyStyle ->
            itemBinding.tvKey.setStyle(textKeyStyle) }
        fragment.theme.getStyle("stdInfoKeyValue")?.let { textValueStyle ->
            itemBinding.tvValue.setStyle(textValueStyle) }

    }
}
