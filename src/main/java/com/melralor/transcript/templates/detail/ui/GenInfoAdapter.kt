/*
 * Turns a list of MoreInfo entries into key/value rows. The list is fixed at construction and the
 * item count is its size. Each bind sets both texts and then applies styles from the fragment's
 * theme.
 */
package com.melralor.transcript.templates.detail.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.transcript.databinding.ItemAvancecurricularPlanBinding
import com.melralor.transcript.module.data.detail.TranscriptDetailApi

class GenInfoAdapter(
    val context: Context,
    val list: List<TranscriptDetailApi.MoreInfo>,
    private val fragment: MooFragment
) : RecyclerView.Adapter<GenInfoAdapter.ViewHolder>()
{
    /**
     * Holds only the most recently inflated row. Each ViewHolder keeps its own binding, and bind
     * uses that one.
     */
    private lateinit var binding: ItemAvancecurricularPlanBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        binding = ItemAvancecurricularPlanBinding.inflate(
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

    inner class ViewHolder(private val itemBinding: ItemAvancecurricularPlanBinding)
        : RecyclerView.ViewHolder(itemBinding.root)
    {
        /**
         * Styles are reapplied on every bind, so recycled rows get them again.
         */
        fun bind(summaryInfo: TranscriptDetailApi.MoreInfo) = with(itemBinding)
        {
            tvKey.text = summaryInfo.key
            tvValue.text = summaryInfo.value

            applyTheme(itemBinding)
        }
    }

    private fun applyTheme(itemBinding: ItemAvancecurricularPlanBinding)
    {
        // Each style is applied only if the theme defines it; otherwise the view keeps its
        // inflated look.
        fragment.theme.getStyle("genInfoKey")?.let {
            itemBinding.tvKey.setStyle(it)
        }
        fragment.theme.getStyle("genInfoValue")?.let {
            itemBinding.tvValue.setStyle(it)
        }
        fragment.theme.getStyle("separator")
    }
}
