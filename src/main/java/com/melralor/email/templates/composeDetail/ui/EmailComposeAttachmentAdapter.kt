/*
 * Shows a compose screen's attachments as rows in a RecyclerView, each with the file name, a
 * themed separator and a button carrying the "trash_grey" image. onCreateViewHolder inflates a row
 * binding, onBindViewHolder hands the Attachment at that position to ViewHolder.bind, and button
 * taps go back to the owning EmailComposeDetailFragment by position. Styles and the image are
 * fetched from the fragment on every bind.
 */
package com.melralor.email.templates.composeDetail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.email.databinding.EmailAttachmentRowBinding
import com.melralor.email.module.data.Attachment
import com.melralor.email.templates.composeDetail.ui.EmailComposeDetailFragment

class EmailComposeAttachmentAdapter(var mList: List<Attachment>, private val fragment: EmailComposeDetailFragment, val isDelete: Boolean) :
    RecyclerView.Adapter<EmailComposeAttachmentAdapter.ViewHolder>() {

    private lateinit var binding: EmailAttachmentRowBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = EmailAttachmentRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Only swaps the backing list; the adapter does not tell the RecyclerView to redraw, so rows
     * change once the caller asks for a refresh.
     */
    fun loadItems(list: List<Attachment>) {
        mList = list
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(private val itemBinding: EmailAttachmentRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Attachment?) {
            itemBinding.attachmentFileName.text = item?.name
            // A null style leaves the view as it was, which on a recycled row keeps whatever an
            // earlier bind set.
            var style = fragment.theme.getStyle("attachFileName")
            if(style != null) {
                itemBinding.attachmentFileName.setStyle(style)
            }
            style = fragment.theme.getStyle("separator")
            if(style != null) {
                itemBinding.seperator.setStyle(style)
            }
            // The last row has no separator below it
            if (adapterPosition == itemCount - 1) {
                itemBinding.seperator.visibility = View.GONE
            } else {
                itemBinding.seperator.visibility = View.VISIBLE
            }
            // adapterPosition is read at tap time, so the fragment gets the row's current position
            // rather than the one it was bound at.
            itemBinding.downloadBtn.setOnClickListener{
                fragment.onAttachItemBtnClick(adapterPosition)
            }
            val img = fragment.getImage("trash_grey")
            itemBinding.downloadBtn.setImage(img)
        }
    }
}
