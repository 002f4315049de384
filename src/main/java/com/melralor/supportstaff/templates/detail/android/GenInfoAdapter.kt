/*
 * Shows a fixed list of TranscriptDetailApi.MoreInfo as key/value rows. Each row is styled with
 * the hosting fragment's "genInfoKey" and "genInfoValue" theme styles.
 */
package com.melralor.supportstaff.templates.detail.android

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.supportstaff.databinding.StaffItemAvancecurricularPlanBinding
import com.melralor.supportstaff.module.data.detail.TranscriptDetailApi

class GenInfoAdapter(
    val context: Context,
    val list: List<TranscriptDetailApi.MoreInfo>,
    private val fragment: MooFragment
) : RecyclerView.Adapter<GenInfoAdapter.ViewHolder>() {

    /**
     * Each onCreateViewHolder overwrites this field with the newest row. Each holder keeps its own
     * binding, and bind uses only that one.
     */
    private var binding: StaffItemAvancecurricularPlanBinding? =
        null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = StaffItemAvancecurricularPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        // The list is fixed at construction, so this count changes only if the passed list is
        // mutated.
        return list.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(
        private val itemBinding: StaffItemAvancecurricularPlanBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(summaryInfo: TranscriptDetailApi.MoreInfo) {
            itemBinding.tvKey.text = summaryInfo.key
            itemBinding.tvValue.text = summaryInfo.value
            // Styling is reapplied on every bind, so recycled rows get the theme again.
            applyTheme(itemBinding)
        }
    }

    private fun applyTheme(binding: StaffItemAvancecurricularPlanBinding) {
        // If a style is missing, its text view keeps the layout's default look.
        val keyTheme = fragment.theme.getStyle("genInfoKey")
        keyTheme?.let {
            binding.tvKey.setStyle(it)
        }
        val valueTheme = fragment.theme.getStyle("genInfoValue")
        valueTheme?.let {
            binding.tvValue.setStyle(it)
        }
        fragment.theme.getStyle("separator")
    }
}
