/*
 * Fills a RecyclerView with up to six gallery thumbnails. When more images exist, the sixth cell
 * overlays a "+N" count. Image and count taps both pass the position and the whole list to the
 * OnGalleryImageClick listener. The adapter also casts that listener to
 * EventSubjectDetailListFragment to get the placeholder image and theme, so it must be that
 * fragment. loadItems swaps the list without sending any change notification.
 */
package com.melralor.event.templates.subjectsDetail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.event.R
import com.melralor.event.module.data.Gallery
import com.melralor.event.templates.OnGalleryImageClick

class EventGalleryAdapter(private var galleryList: List<Gallery>, private var onGalleryImageClick: OnGalleryImageClick) :
    RecyclerView.Adapter<EventGalleryAdapter.ViewHolder>() {

    fun loadItems(galleryList: List<Gallery>) {
        this.galleryList = galleryList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventGalleryAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.event_gallery_row, parent, false
            )
        )
    }

    /**
     * Caps the cells at six: four images give four cells, and nine images give six.
     */
    override fun getItemCount(): Int {
        return if (galleryList.size <= 6)
            galleryList.size
        else
            6
    }

    override fun onBindViewHolder(holder: EventGalleryAdapter.ViewHolder, position: Int) {
        val gallery = galleryList[position]
        holder.galleryCount.tag = position
        if(position < 6)
            holder.galleryImage.fromUrl(gallery.url, ((onGalleryImageClick) as EventSubjectDetailListFragment).getImage("squareplaceholder"))
        // Hidden by default because holders are recycled, and a holder that once showed the count
        // would otherwise keep it visible.
        holder.galleryCount.visibility = View.GONE
        // Only the last visible cell gets the count, and only when some images don't fit.
        if (position == 5 && galleryList.size > 6){
            holder.galleryCount.visibility = View.VISIBLE
            // This counts the items beyond six: nine images give "+3".
            holder.galleryCount.text = "+" + (galleryList.size - 6)
            holder.galleryCount.setOnClickListener {
                onGalleryImageClick.onClickGalleryImage(position, galleryList)
            }
            // Both styles go onto the count view, and the second is applied after the first.
            applyTheme(holder)
        }
        // Set again on every bind so that a recycled holder reports its current position, not the
        // one it was first bound to.
        holder.galleryImage.setOnClickListener {
            onGalleryImageClick.onClickGalleryImage(position, galleryList)
        }
    }

    fun applyTheme(holder: EventGalleryAdapter.ViewHolder) {
        val theme = (onGalleryImageClick as EventSubjectDetailListFragment).theme
        theme.getStyle("events_detail_galleryValue")?.let { holder.galleryCount.setStyle(it) }
        theme.getStyle("events_detail_galleryBGView")?.let { holder.galleryCount.setStyle(it) }
    }

    /**
     * The two views are looked up once when the row is inflated, not on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // binds the list items to a view
        val galleryImage: MooImage = itemView.findViewById(R.id.gallery_image)
        val galleryCount: MooText = itemView.findViewById(R.id.gallery_count)
    }

}
