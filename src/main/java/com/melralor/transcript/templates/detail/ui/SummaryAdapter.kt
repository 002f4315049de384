/*
 * Shows key/value summary rows in a RecyclerView, styled from the owning fragment's theme.
 * onBindViewHolder passes the item, the whole list and its position to ViewHolder.bind. bind fills
 * both texts, hides the separator on the final row, styles the texts through applyTheme, then
 * picks the row background by position.
 */
package com.melralor.transcript.templates.detail.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.transcript.databinding.AvanceSummaryRowBinding
import com.melralor.transcript.module.data.detail.TranscriptDetailApi

class SummaryAdapter(
    val context: Context,
    val list: List<TranscriptDetailApi.MoreInfo>,
    private val fragment: MooFragment,
) :
    RecyclerView.Adapter<SummaryAdapter.ViewHolder>() {

    private lateinit var binding: AvanceSummaryRowBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = AvanceSummaryRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], list, position)
    }

    inner class ViewHolder(private val itemBinding: AvanceSummaryRowBinding) : RecyclerView.ViewHolder(itemBinding.root){

        fun bind(summaryInfo: TranscriptDetailApi.MoreInfo,list:List<TranscriptDetailApi.MoreInfo>,position: Int){
            itemBinding.tvKey.text = summaryInfo.key
            itemBinding.tvValue.text = summaryInfo.value
            // Only the final row hides its separator; every other row sets it visible again, so a
            // recycled former last row regains its line.
            if(adapterPosition == list.size - 1)
                itemBinding.seperator.visibility = View.GONE
            else
                itemBinding.seperator.visibility = View.VISIBLE

            applyTheme(itemBinding)

            // The last two rows are totals and use their own background
            if(position == list.size - 1 || position == list.size - 2){
                fragment.theme.getStyle("summaryTotalBg")?.let {bg ->
                    bg.backgroundColor?.toInt()?.let { itemBinding.clKeyValue.setBackgroundColor(it) }
                }
            }else{
                fragment.theme.getStyle("summaryItemBg")?.let {bg ->
                    bg.backgroundColor?.toInt()?.let { itemBinding.clKeyValue.setBackgroundColor(it) }
                }
            }

        }
    }

    /**
     * Each style is applied only when the theme defines its key; a missing key leaves that view as
     * it was.
     */
    private fun applyTheme(itemBinding: AvanceSummaryRowBinding) {
        fragment.theme.getStyle("summaryKey")?.let {
            itemBinding.tvKey.setStyle(it)
        }
        fragment.theme.getStyle("summaryValue")?.let {
            itemBinding.tvValue.setStyle(it)
        }
        fragment.theme.getStyle("separator")?.let {
            itemBinding.seperator.setStyle(it)
        }
    }
}
