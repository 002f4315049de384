/*
 * Lists an announcement's attachments as rows that show the file name, a themed separator and a
 * download button. The fragment supplies the theme styles and the download icon. A tap on a
 * complete attachment sends a view-interaction analytics event and then hands the attachment to
 * the fragment's onClickAttachment. loadItems only swaps the list reference, and the count and
 * rows come from whatever list is held when the RecyclerView next asks for them.
 */
package com.melralor.announcement.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melralor.announcement.R
import com.melralor.announcement.module.data.Attachment
import com.melralor.announcement.templates.OnGalleryImageClick
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

class AnnouncementAttachmentAdapter(
    var list: List<Attachment>?,
    private var fragment: AnnouncementDetailListFragment
) : RecyclerView.Adapter<AnnouncementAttachmentAdapter.ViewHolder>() {

    fun loadItems(list: List<Attachment>?) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.announcement_attachment_row, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is not reached for it.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attachment = list!![position]
        // Name and extension are joined with nothing added between them.
        val fileName = attachment.fileName + attachment.extension
        holder.fileName.text = fileName

        // A style missing from the theme leaves the row's current styling in place.
        val fileNameStyle = fragment.theme.getStyle("attachFileName")
        fileNameStyle?.let {
            holder.fileName.setStyle(it)
        }

        val separatorViewStyle = fragment.theme.getStyle("fileSeperatorView")
        separatorViewStyle?.let {
            holder.separator.setStyle(it)
        }

        // No separator below the last row
        if (position == (list?.size ?: 0) - 1) {
            // Visibility is set in both branches because holders are recycled. With three
            // attachments, position 2 hides its separator and positions 0 and 1 show theirs.
            holder.separator.visibility = View.GONE
        } else {
            holder.separator.visibility = View.VISIBLE
        }

        val downloadBtnImage = fragment.getImage("download")
        holder.downloadBtn.setImage(downloadBtnImage)
        holder.downloadLayout.setOnClickListener {
            // Taps on an attachment with a blank URL, extension or file name do nothing.
            if (attachment.attachmentUrl.isNotBlank() &&
                attachment.extension.isNotBlank() &&
                attachment.fileName.isNotBlank()
            ) {

                attachment.attachmentUrl
                val params = HashMap<String, String>()
                params[MooAnalyticsParams.ITEM_NAME] = attachment.fileName
                params[MooAnalyticsParams.ITEM_CATEGORY] = attachment.extension
                params[MooAnalyticsParams.URL] = attachment.attachmentUrl
                // Analytics go out first, with the name, extension and URL as parameters. The
                // fragment must implement OnGalleryImageClick, or the cast below throws
                // ClassCastException.
                MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, params)
                (fragment as OnGalleryImageClick).onClickAttachment(
                    attachment
                )
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fileName: MooText = itemView.findViewById(R.id.file_name)
        val separator: MooShape = itemView.findViewById(R.id.separator)
        val downloadBtn: MooImage = itemView.findViewById(R.id.download_btn)
        val downloadLayout: LinearLayout = itemView.findViewById(R.id.download_layout)

    }
}
