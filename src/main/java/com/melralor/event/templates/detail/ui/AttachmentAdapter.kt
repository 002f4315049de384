/*
 * Binds each Attachment to a row that shows its file name, a themed separator and a download icon.
 * Styles and images come from the owning EventDetailListFragment. A tap on the row logs a
 * view-interaction analytics event with the file name, extension and URL. It then hands the
 * attachment to the fragment through OnAttachment, so the fragment must implement that interface.
 * A null list shows no rows.
 */
package com.melralor.event.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.event.R
import com.melralor.event.module.data.Attachment
import com.melralor.event.templates.OnAttachment

import java.util.HashMap

class AttachmentAdapter(var list: List<Attachment>?, private var fragment: EventDetailListFragment) :
    RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {
    /**
     * Only swaps the reference; rows reflect the new list the next time RecyclerView counts and
     * binds.
     */
    fun loadItems(list: List<Attachment>?) {
        this.list = list
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fileName: MooText = itemView.findViewById(R.id.file_name)
        val separator: MooShape = itemView.findViewById(R.id.separator)
        val downloadBtn: MooImage = itemView.findViewById(R.id.download_btn)
        val downloadLayout: LinearLayout = itemView.findViewById(R.id.download_layout)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attachment_row, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        // A null list counts as zero rows, so RecyclerView asks to bind no positions while the
        // list is null, and list!! below is not reached with null.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val attachment = list!![position]
        // Name and extension are joined with nothing between them.
        val fileNameWithExtension=attachment.fileName+attachment.extension

        holder.fileName.text = fileNameWithExtension
        fragment.theme.getStyle("events_detail_attachFileName")?.let {
            holder.fileName.setStyle(it)
        }
        fragment.theme.getStyle("events_detail_fileSeperatorView")?.let {
            holder.separator.setStyle(it)
        }
        // Only the last row hides its separator; with 3 attachments, position 2 equals 3 - 1. Both
        // branches set visibility because recycled holders keep the previous value.
        if (position == itemCount -1 )
            holder.separator.visibility=View.GONE
        else
            holder.separator.visibility=View.VISIBLE

        holder.downloadBtn.setImage(fragment.getImage("download"))

        // The listener captures this bind's attachment, so a recycled holder gets a fresh listener
        // on each bind.
        holder.downloadLayout.setOnClickListener {
            val url = attachment.attachmentUrl
            val params : MutableMap<String,String> = HashMap()
            params[MooAnalyticsParams.ITEM_NAME]=attachment.fileName
            params[MooAnalyticsParams.ITEM_CATEGORY]=attachment.extension
            params[MooAnalyticsParams.URL]= attachment.attachmentUrl
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, params )
            (fragment as OnAttachment).onAttachmentClick(attachment)
        }

        }



}
