/*
 * Lists an email detail screen's attachments in a RecyclerView, one row per Attachment with its
 * name, a separator and a button showing the "downloadicon" image. Rows are inflated in
 * onCreateViewHolder and filled by ViewHolder.bind, which sets separator visibility, sends button
 * taps to the owning EmailDetailFragment by position and applies that fragment's theme styles.
 * loadItems and getLists replace and expose the backing list mList.
 */
package com.melralor.email.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.email.databinding.EmailAttachmentRowBinding
import com.melralor.email.module.data.Attachment
import com.melralor.email.templates.detail.ui.EmailDetailFragment

class EmailAttachmentAdapter(var mList: List<Attachment>, private val fragment: EmailDetailFragment) :
    RecyclerView.Adapter<EmailAttachmentAdapter.ViewHolder>() {

    private lateinit var binding : EmailAttachmentRowBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = EmailAttachmentRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Replaces mList without notifying the RecyclerView; the caller must trigger the refresh.
     */
    fun loadItems(list: List<Attachment>){
        mList = list
    }

    /**
     * Returns the list the adapter reads from, whichever the constructor or the latest loadItems
     * call supplied.
     */
    fun getLists(): List<Attachment>{
        return mList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(private val itemBinding: EmailAttachmentRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Attachment?) {
            // The last row has no separator below it
            if (adapterPosition == itemCount - 1) {
                itemBinding.seperator.visibility = View.GONE
            } else {
                itemBinding.seperator.visibility = View.VISIBLE
            }
            itemBinding.attachmentFileName.text = item?.name
            // The position is read when the tap happens, not when the row was bound.
            itemBinding.downloadBtn.setOnClickListener{
                fragment.onAttachItemBtnClick(adapterPosition)
            }
            // A missing style skips the setter, so the view keeps its current look.
            var style = fragment.theme.getStyle("attachFileName")
            if(style != null) {
                itemBinding.attachmentFileName.setStyle(style)
            }
            style = fragment.theme.getStyle("separator")
            if(style != null) {
                itemBinding.seperator.setStyle(style)
            }
            val img = fragment.getImage("downloadicon")
            itemBinding.downloadBtn.setImage(img)
        }
    }
}
