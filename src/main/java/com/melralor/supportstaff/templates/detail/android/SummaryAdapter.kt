/*
 * Shows a list of key/value summary rows in a RecyclerView and styles each row from the fragment's
 * theme. onCreateViewHolder inflates one row binding per holder. onBindViewHolder passes the item,
 * the whole list and the position to the holder, which uses the position to hide the last
 * separator and to pick a total or plain background. Theme styles are looked up by key on every
 * bind, and any key the theme lacks leaves that view as inflated.
 */
package com.melralor.supportstaff.templates.detail.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.supportstaff.databinding.StaffAvanceSummaryRowBinding
import com.melralor.supportstaff.module.data.detail.TranscriptDetailApi

class SummaryAdapter(
    val context: Context,
    val list: List<TranscriptDetailApi.MoreInfo>,
    private val fragment: MooFragment
) : RecyclerView.Adapter<SummaryAdapter.ViewHolder>() {
    /**
     * Holds only the most recently inflated binding; each holder keeps its own binding in
     * itemBinding, and bind and applyTheme use that one.
     */
    private lateinit var binding: StaffAvanceSummaryRowBinding


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = StaffAvanceSummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], list, position)
    }

    inner class ViewHolder(private val itemBinding: StaffAvanceSummaryRowBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            summaryInfo: TranscriptDetailApi.MoreInfo,
            list: List<TranscriptDetailApi.MoreInfo>,
            position: Int,
        ) {
            itemBinding.tvKey.text = summaryInfo.key
            itemBinding.tvValue.text = summaryInfo.value

            // The separator is hidden only under the final row; both branches set visibility, so a
            // recycled holder doesn't keep the previous row's state.
            if (position == list.size - 1) {
                itemBinding.seperator.visibility = View.GONE
            } else {
                itemBinding.seperator.visibility = View.VISIBLE
            }
            applyTheme(itemBinding)
            val lastItemPosition = list.size - 1
            // For a five-item list these positions are 4 and 3; with one item this value is -1, so
            // only the single row gets the total background.
            val secondSubjectItemPosition = list.size - 2
            // The last two rows are totals and use their own background
            if (position == lastItemPosition || position == secondSubjectItemPosition) {
                fragment.theme.getStyle("summaryTotalBg")?.let { snapshotTitleStyle ->
                    snapshotTitleStyle.backgroundColor?.let { itemBinding.clKeyValue.setBackgroundColor(it) }
                }
            } else {
                fragment.theme.getStyle("summaryItemBg")?.let { snapshotTitleStyle ->
                    snapshotTitleStyle.backgroundColor?.let { itemBinding.clKeyValue.setBackgroundColor(it) }
                }
            }

        }
    }

    private fun applyTheme(itemBinding: StaffAvanceSummaryRowBinding) {
        fragment.theme.getStyle("summaryKey")?.let { style ->
            itemBinding.tvKey.setStyle(style)
        }
        fragment.theme.getStyle("summaryValue")?.let { style ->
            itemBinding.tvValue.setStyle(style)
        }
        fragment.theme.getStyle("separator")?.let { style ->
            itemBinding.seperator.setStyle(style)
        }
    }
}
