/*
 * Shows a transcript summary as a single RecyclerView row that holds nested lists.
 * setTranscriptData stores the data and triggers a full rebind. bind then splits the summary
 * groups into a general plan card and a summary card, hiding either card when it has no entries,
 * and finishes by applying the fragment's theme styles. Every nested adapter receives the same
 * context and fragment.
 */
package com.melralor.transcript.templates.detail.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.transcript.databinding.AvanceDetailListBinding
import com.melralor.transcript.module.data.detail.TranscriptDetailApi

class AvanceDetailAdapter(val context: Context, val fragment: MooFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setTranscriptData runs, which keeps the row count at zero.
     */
    private  var  summaryData :TranscriptDetailApi.SummaryData?  = null

    companion object {
        const val TAG = "AvanceDetailAdapter"
    }


    /**
     * Overwritten on each inflation; binding uses only the holder's own itemBinding.
     */
    private lateinit var binding: AvanceDetailListBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AvanceDetailListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderSummary(binding)
    }

    override fun getItemCount(): Int {
        // Yields one row when either summaryInfo or studentInformation has entries, otherwise
        // zero; for example, empty summaryInfo with two student entries still gives 1.
        return if (summaryData != null && (summaryData!!.summaryInfo.isNotEmpty() || summaryData!!.studentInformation.isNotEmpty())) 1 else 0

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ViewHolderSummary.
        summaryData?.let {
            (holder as ViewHolderSummary).bind(it)
        }
    }


    fun setTranscriptData(summaryData: TranscriptDetailApi.SummaryData ) {
        this.summaryData = summaryData
        // Rebuilds the whole single row, including fresh nested adapters.
        notifyDataSetChanged()
    }




    inner class ViewHolderSummary(private val itemBinding: AvanceDetailListBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(summaryData: TranscriptDetailApi.SummaryData) {

            // The student information adapter is built on every bind, with no emptiness check.
            val studentInfoAdapter = StudentInfoAdapter(context,summaryData.studentInformation, fragment)
            itemBinding.rvInfo.setAdapter(studentInfoAdapter)


            var generalList = ArrayList<TranscriptDetailApi.MoreInfo>()
            var summaryList = ArrayList<TranscriptDetailApi.MoreInfo>()
            val summary = summaryData.summaryInfo

            if (summary != null && summary.isNotEmpty()){
                for (item in summaryData.summaryInfo) {
                    // Groups keyed general, in any letter case, feed the plan card; items from
                    // every other group are merged in order into one summary list.
                    if (item.key.equals("general",ignoreCase = true)){
                        for (data in item.list){
                            generalList.add(data)
                        }
                    }else{
                        for (data in item.list){
                            summaryList.add(data)
                        }
                    }
                }
            }

            if (generalList.isNotEmpty()){
                val genInfoAdapter = GenInfoAdapter(context,generalList,fragment)
                itemBinding.rvPlan.setAdapter(genInfoAdapter)
                itemBinding.cvPlan.visibility = View.VISIBLE
            }else {
                itemBinding.cvPlan.visibility = View.GONE
            }

            if (summaryList.isNotEmpty()){
                // Example: groups A with [x, y] and B with [z] give summaryList [x, y, z]; x fills
                // the title row and the nested list shows y and z.
                itemBinding.tvKeyTitle.text = summaryList[0].key
                itemBinding.tvKeyValue.text = summaryList[0].value

                // The first entry is shown in the title row, the rest go to the list
                val summaryAdapterList = ArrayList<TranscriptDetailApi.MoreInfo>()
                for (i in 0 until summaryList.size){
                    if (i != 0)
                    summaryAdapterList.add(summaryList[i])
                }

                val summaryAdapter = SummaryAdapter(context,summaryAdapterList,fragment)
                itemBinding.rvSummary.setAdapter(summaryAdapter)

                itemBinding.cvSummary.visibility = View.VISIBLE
            }else {
                itemBinding.cvSummary.visibility = View.GONE

            }

            // Runs after the adapters and visibility are set, so styles reach both cards even when
            // they are hidden.
            applyTheme(itemBinding,fragment)

        }

    }

    /**
     * Each style is optional; a missing style or color leaves that view's current look unchanged.
     */
    private fun applyTheme(itemBinding: AvanceDetailListBinding,fragment: MooFragment) {
        (fragment.theme.getStyle("genInfoBgView"))?.apply {
            backgroundColor?.toInt()?.apply {
                itemBinding.cvPlan.setCardBackgroundColor(this)
            }
        }

        (fragment.theme.getStyle("summaryTitleBgView"))?.apply {
            backgroundColor?.toInt()?.apply {
                itemBinding.clSummary.setBackgroundColor(this)
            }
        }

        (fragment.theme.getStyle("summaryTitleKey"))?.apply {
            itemBinding.tvKeyTitle.setStyle(this)
        }

        (fragment.theme.getStyle("summaryTitleValue"))?.apply {
            itemBinding.tvKeyValue.setStyle(this)
        }
    }


}
