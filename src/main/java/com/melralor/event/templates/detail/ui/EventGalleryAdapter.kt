/*
 * Shows up to six gallery thumbnails loaded from URLs. The sixth thumbnail carries a counter
 * telling how many more images exist. Every tap, whether on an image or on the counter, passes the
 * tapped position and the full gallery list to OnGalleryImageClick. That listener is also cast to
 * EventDetailListFragment to get the placeholder image and theme, so it must be that fragment or
 * the cast throws.
 */
package com.melralor.event.templates.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.event.R
import com.melralor.event.module.data.Gallery
import com.melralor.event.templates.OnGalleryImageClick

class EventGalleryAdapter(
    private var galleryList: List<Gallery>,
    private var onGalleryImageClick: OnGalleryImageClick
) : RecyclerView.Adapter<EventGalleryAdapter.ViewHolder>() {
    fun loadItems(galleryList: List<Gallery>) {
        this.galleryList = galleryList
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val galleryImage: MooImage = itemView.findViewById(R.id.gallery_image)
        val galleryCount: MooText = itemView.findViewById(R.id.gallery_count)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.event_gallery_row, parent, false)
        return ViewHolder(view)
    }

    /**
     * With 9 images this returns 6; with 4 images it returns 4.
     */
    override fun getItemCount(): Int {

        // At most six images are shown
        return if (galleryList.size <= 6) galleryList.size else 6
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val gallery = galleryList[position]
        holder.galleryCount.tag = position
        if (position < 6) {
            (holder.galleryImage as ImageView).fromUrl(gallery.url, (onGalleryImageClick as EventDetailListFragment).getImage("squareplaceholder"))

        }
        // Hidden on every bind because a recycled holder may still show a counter from position 5.
        holder.galleryCount.visibility = View.GONE
        // The last visible image carries the number of images not shown
        if (position == 5 && galleryList.size > 6) {
            holder.galleryCount.visibility = View.VISIBLE
            // With 9 images, the counter reads +3.
            holder.galleryCount.text = "+" + (galleryList.size - 6).toString()
            holder.galleryCount.setOnClickListener {
                // Both listeners pass the whole list, not only the six shown, so the receiver can
                // reach the images that are not shown.
                onGalleryImageClick.onClickGalleryImage(position, galleryList)

            }



            applyTheme(holder)

        }
        holder.galleryImage.setOnClickListener {
            onGalleryImageClick.onClickGalleryImage(position, galleryList)

        }

    }

    /**
     * Called only for the counter holder; both styles go onto the same counter view in turn, and
     * the background style is applied last.
     */
    fun applyTheme(holder: ViewHolder ) {
        val theme = (onGalleryImageClick as EventDetailListFragment).theme
                theme.getStyle("events_detail_galleryValue")?.let {

                    holder.galleryCount.setStyle(it)
                }
                theme.getStyle("events_detail_galleryBGView")?.let {

                    holder.galleryCount.setStyle(it)
                }

    }

}
