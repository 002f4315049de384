/*
 * Shows a transcript summary as a list of at most one row. setTranscriptData stores the data and
 * refreshes the list. getItemCount returns 1 only when summaryInfo or studentInformation has
 * entries. Binding splits the summaryInfo groups: entries of groups keyed "general" (any case)
 * fill the plan card, and all other entries fill the summary card. The summary card's first entry
 * becomes its title and the rest go to a nested SummaryAdapter. Empty cards are hidden, and theme
 * styles are applied last.
 */
package com.melralor.supportstaff.templates.detail.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.supportstaff.databinding.StaffAvanceDetailListBinding
import com.melralor.supportstaff.module.data.detail.TranscriptDetailApi

class AvanceDetailAdapter (val context: Context, val fragment: MooFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the most recently inflated binding is kept here; each holder binds through its own
     * itemBinding.
     */
    private lateinit var binding: StaffAvanceDetailListBinding
    /**
     * Null until setTranscriptData runs; while null the list shows no rows.
     */
    private var summaryData: TranscriptDetailApi.SummaryData? = null

    companion object {
        const val TAG = "AvanceDetailAdapter"
    }

    inner class ViewHolderSummary(private val itemBinding: StaffAvanceDetailListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Nested adapters are rebuilt from scratch on every bind, so no state carries over from
         * earlier data.
         */
        fun bind(summaryData: TranscriptDetailApi.SummaryData) {
            val studentInfoBinding = StudentInfoAdapter(context, summaryData.studentInformation, fragment)
            itemBinding.rvInfo.adapter = studentInfoBinding
            val listGeneralInfo = arrayListOf<TranscriptDetailApi.MoreInfo>()
            val listSummaryInfo = arrayListOf<TranscriptDetailApi.MoreInfo>()
            summaryData.summaryInfo.let {
                if (it.isNotEmpty()) {
                    for (info in summaryData.summaryInfo) {
                        // Example: groups general[a, b], credits[c], GENERAL[d] give
                        // listGeneralInfo [a, b, d] and listSummaryInfo [c].
                        if (info.key.equals("general", true)) {
                            for (item in info.list) {
                                listGeneralInfo.add(item)
                            }
                        } else {
                            for (item in info.list) {
                                listSummaryInfo.add(item)
                            }
                        }
                    }
                }
            }
            // Visibility is set in both branches so a rebound row never keeps a card shown from
            // older data.
            if (listGeneralInfo.isNotEmpty()) {
                val generalInfoBinding = GenInfoAdapter(context, listGeneralInfo, fragment)
                itemBinding.rvPlan.adapter = generalInfoBinding
                itemBinding.cvPlan.visibility = View.VISIBLE
            } else itemBinding.cvPlan.visibility = View.GONE

            if (listSummaryInfo.isNotEmpty()) {
                itemBinding.tvKeyTitle.text = listSummaryInfo[0].key
                itemBinding.tvKeyValue.text = listSummaryInfo[0].value
                // the first entry is shown as the title, the rest go to the list
                val listSubSummaryInfo = arrayListOf<TranscriptDetailApi.MoreInfo>()
                // Example: for [c, e, f], c fills the title key and value and SummaryAdapter
                // receives [e, f]; a single entry leaves the sub-list empty.
                listSummaryInfo.forEachIndexed { index, moreInfo ->
                    if (index != 0) listSubSummaryInfo.add(moreInfo)
                }
                val summaryInfoBinding = SummaryAdapter(context, listSubSummaryInfo, fragment)
                itemBinding.rvSummary.adapter = summaryInfoBinding
                itemBinding.cvSummary.visibility = View.VISIBLE
            } else itemBinding.cvSummary.visibility = View.GONE
            applyTheme(itemBinding, fragment)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = StaffAvanceDetailListBinding.inflate(LayoutInflater.from(parent.context), parent , false)
        return ViewHolderSummary(binding)
    }

    /**
     * If only studentInformation has entries, the row still counts; both cards are then hidden and
     * only rvInfo shows content.
     */
    override fun getItemCount(): Int {
        summaryData?.let {
            if (it.summaryInfo.isNotEmpty() || it.studentInformation.isNotEmpty())
                return 1
        }
        return 0
    }

    /**
     * Position is ignored because there is never more than one row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        summaryData?.let {
            (holder as ViewHolderSummary).bind(it)
        }
    }

    fun setTranscriptData(summaryData: TranscriptDetailApi.SummaryData){
        this.summaryData = summaryData
        // A full refresh is used because the count can change between 0 and 1.
        notifyDataSetChanged()
    }

    /**
     * Each style is looked up by name; a missing style or missing background color leaves that
     * view as it was.
     */
    private fun applyTheme(itemBinding: StaffAvanceDetailListBinding, fragment: MooFragment) {
        var style = fragment.theme.getStyle("genInfoBgView")
        if (style != null) {
            style.backgroundColor?.let {
                itemBinding.cvPlan.setCardBackgroundColor(it)
            }

        }
        style = fragment.theme.getStyle("summaryTitleBgView")
        if (style != null) {
            style.backgroundColor?.let {
                itemBinding.clSummary.setBackgroundColor(it)
            }
        }
        style = fragment.theme.getStyle("summaryTitleKey")
        if (style != null) {
            itemBinding.tvKeyTitle.setStyle(style)
        }
        style = fragment.theme.getStyle("summaryTitleValue")
        if (style != null) {
            itemBinding.tvKeyValue.setStyle(style)
        }

    }

}
