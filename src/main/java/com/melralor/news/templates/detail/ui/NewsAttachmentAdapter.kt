/*
 * Binds attachment rows for the news detail screen. Each row shows the file name, styled by the
 * fragment's theme, and a download icon. Tapping the icon sends that row's Attachment to the
 * owning fragment through OnGalleryImageClick. A null list shows no rows.
 */
package com.melralor.news.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.news.R
import com.melralor.news.module.data.Attachment
import com.melralor.news.templates.OnGalleryImageClick

class NewsAttachmentAdapter(var list: List<Attachment>?, private var fragment: NewsDetailListFragment) :
    RecyclerView.Adapter<NewsAttachmentAdapter.ViewHolder>() {

    /**
     * Set to the row whose download button was tapped last.
     */
    private var item : Attachment? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fileName: MooText = itemView.findViewById(R.id.file_name)
        val downloadBtn: MooImage = itemView.findViewById(R.id.download_btn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutInflater.from(parent.context).inflate(R.layout.news_attachment_row, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Reports zero rows while the list is null, so RecyclerView never reaches the non-null
     * assertion in onBindViewHolder.
     */
    override fun getItemCount(): Int {
        if (list == null) {
            return 0
        }
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list!![position]
        // Joins the name and extension directly and adds no separator of its own.
        val fileName = data.fileName + data.extension
        holder.fileName.text = fileName

        // Applies the "attachmentName" style only when the theme defines it, so the row keeps its
        // layout style otherwise.
        if (fragment.theme.getStyle("attachmentName") != null) {
            holder.fileName.setStyle(fragment.theme.getStyle("attachmentName")!!)
        }

        // Every row uses the same "download" image from the fragment.
        holder.downloadBtn.setImage(fragment.getImage("download"))
        // Captures this row's data in the listener, so a recycled holder sends whatever it was
        // last bound to.
        holder.downloadBtn.setOnClickListener{
            item = data
            val url = data.attachmentUrl
            (fragment as OnGalleryImageClick).onClickAttachment(data)
        }
    }
}
