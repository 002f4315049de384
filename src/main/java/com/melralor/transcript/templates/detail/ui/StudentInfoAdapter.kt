/*
 * Turns StudentInformation entries into key/value rows from a list fixed at construction. Each
 * bind adds a colon after the key and styles the row from the fragment's theme.
 */
package com.melralor.transcript.templates.detail.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.transcript.databinding.AvanceStdinfoRowBinding
import com.melralor.transcript.module.data.detail.TranscriptDetailApi

class StudentInfoAdapter(
    val context: Context,
    val list: List<TranscriptDetailApi.StudentInformation>,
    private val fragment: MooFragment
) : RecyclerView.Adapter<StudentInfoAdapter.ViewHolder>()
{
    private lateinit var binding: AvanceStdinfoRowBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        binding = AvanceStdinfoRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int
    {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        holder.bind(list[position])

    }

    inner class ViewHolder(private val itemBinding: AvanceStdinfoRowBinding)
        : RecyclerView.ViewHolder(itemBinding.root)
    {
        fun bind(summaryInfo: TranscriptDetailApi.StudentInformation) = with(itemBinding)
        {
            // A key of "Name" is shown as "Name: ".
            tvKey.text = summaryInfo.key + ": "
            tvValue.text = summaryInfo.value

            // Runs on every bind, so recycled rows are styled again.
            applyTheme(itemBinding)
        }
    }

    private fun applyTheme(itemBinding: AvanceStdinfoRowBinding)
    {
        // Key and value both use the same "stdInfoKeyValue" style, and it is applied only when the
        // theme defines it.
        fragment.theme.getStyle("stdInfoKeyValue")?.let {
            itemBinding.tvKey.setStyle(it)
        }
        fragment.theme.getStyle("stdInfoKeyValue")?.let {
            itemBinding.tvValue.setStyle(it)
        }
    }
}
