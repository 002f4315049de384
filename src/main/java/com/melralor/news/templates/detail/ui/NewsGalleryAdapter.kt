/*
 * Shows at most six cells of a news gallery in a RecyclerView. The first five cells load their
 * image from its URL, with a placeholder. When the gallery holds six or more entries, the sixth
 * cell hides its image and shows a themed "+N" counter. Clicks on an image or on the counter
 * report the position and the full list to the OnGalleryImageClick callback, so the receiver gets
 * every entry, even those without a cell.
 */
package com.melralor.news.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.news.R
import com.melralor.news.module.data.Gallery
import com.melralor.news.templates.OnGalleryImageClick

class NewsGalleryAdapter(
    private var galleryList: List<Gallery>,
    private var onGalleryImageClick: OnGalleryImageClick,
    private val fragment: MooFragment
) :
    RecyclerView.Adapter<NewsGalleryAdapter.ViewHolder>() {

    /**
     * Replaces the list used by later count and bind calls, and does not itself notify the
     * adapter.
     */
    fun loadItems(galleryList: List<Gallery>) {
        this.galleryList = galleryList
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val galleryImage: MooImage = itemView.findViewById(R.id.gallery_image)
        val galleryCount: MooText = itemView.findViewById(R.id.gallery_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.news_gallery_row, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Caps the count at six. For example, 10 entries give 6 cells and 4 entries give 4.
     */
    override fun getItemCount(): Int {
        return if (galleryList.size <= 6) galleryList.size else 6
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = galleryList[position]
        holder.galleryCount.tag = position

        // Only positions 0 to 4 load an image, so the sixth cell never fetches one.
        if (position < 5) {
            holder.galleryImage.visibility = View.VISIBLE
            holder.galleryImage.fromUrl(data.url, fragment.getImage("rectplaceholder"))
        }

        // Resets the counter on every bind, because holders are recycled and one may still show
        // the counter from position 5.
        holder.galleryCount.visibility = View.GONE
        // The sixth cell shows a "+N" counter instead of an image
        if (position == 5) {
            holder.galleryCount.visibility = View.VISIBLE
            // Counts every entry past the five images shown. For example, 10 entries give "+5",
            // and exactly 6 entries give "+1" in place of the sixth image.
            holder.galleryCount.text = "+" + (galleryList.size - 5).toString()
            holder.galleryCount.setOnClickListener {
                onGalleryImageClick.onClickGalleryImage(position, galleryList)
            }
            holder.galleryImage.visibility = View.GONE
            applyTheme(holder)
        }

        // Attached at every position, including 5, where the image is hidden and only the counter
        // can be tapped.
        holder.galleryImage.setOnClickListener {
            onGalleryImageClick.onClickGalleryImage(position, galleryList)
        }
    }

    /**
     * Applies "galleryValue" and then "galleryBGView" to the same counter view, and skips any
     * style the theme does not define.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = fragment.theme
        val valueStyle = theme.getStyle("galleryValue")
        if (valueStyle != null) {
            holder.galleryCount.setStyle(valueStyle)
        }

        val backgroundStyle = theme.getStyle("galleryBGView")
        if (backgroundStyle != null) {
            holder.galleryCount.setStyle(backgroundStyle)
        }
    }
}
