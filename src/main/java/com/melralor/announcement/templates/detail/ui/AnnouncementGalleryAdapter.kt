/*
 * Shows up to six gallery thumbnails for an announcement, loading each image from its URL with the
 * fragment's placeholder. When there are more than six, the sixth cell also shows a themed "+N"
 * label for the rest. Any tap on an image or on that label sends its position and a fresh mutable
 * copy of the full list to the OnGalleryImageClick listener, so the listener can reach images
 * beyond the sixth.
 */
package com.melralor.announcement.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.announcement.R
import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.templates.OnGalleryImageClick
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText

class AnnouncementGalleryAdapter(
    private var galleryList: List<Gallery>,
    private var onGalleryImageClick: OnGalleryImageClick, private val fragment: MooFragment
) :
    RecyclerView.Adapter<AnnouncementGalleryAdapter.ViewHolder>() {

    fun loadItems(galleryList: List<Gallery>) {
        this.galleryList = galleryList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.announcement_gallery_row, parent, false)
        )
    }

    // At most six images are shown
    override fun getItemCount(): Int {
        return if (galleryList.size <= 6) galleryList.size else 6
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gallery = galleryList[position]
        holder.galleryCount.tag = position
        if (position < 6) {
            holder.galleryImage.fromUrl(
                gallery.url,
                fragment.getImage("rectplaceholder")
            )
        }

        // Hidden first on every bind, since a recycled holder may have shown the label at position
        // 5.
        holder.galleryCount.visibility = View.GONE

        // The sixth image carries the count of the images not shown, when there are any
        if (position == 5 && galleryList.size > 6) {
            holder.galleryCount.visibility = View.VISIBLE
            // With nine images, the label reads +3.
            holder.galleryCount.text = "+" + (galleryList.size - 6)
            holder.galleryCount.setOnClickListener {
                // The label tap reports position 5, the same as tapping the sixth image itself.
                onGalleryImageClick.onClickGalleryImage(position, galleryList.toMutableList())
            }
            applyTheme(holder)
        }

        holder.galleryImage.setOnClickListener {
            // The listener gets a copy, so changes it makes do not reach the adapter's list.
            onGalleryImageClick.onClickGalleryImage(position, galleryList.toMutableList())
        }
    }

    /**
     * Both styles go to the count label, with the background style applied after the value style.
     */
    private fun applyTheme(holder: ViewHolder) {
        val theme = fragment.theme
        val galleryValueStyle = theme.getStyle("galleryValue")
        galleryValueStyle?.let {
            holder.galleryCount.setStyle(it)
        }

        val galleryBGViewStyle = theme.getStyle("galleryBGView")
        galleryBGViewStyle?.let{
            holder.galleryCount.setStyle(it)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val galleryImage: MooImage = itemView.findViewById(R.id.gallery_image)
        val galleryCount: MooText = itemView.findViewById(R.id.gallery_count)
    }
}
