/*
 * Shows the gallery items as a horizontal strip of thumbnails and draws a themed border around the
 * one at selectedPosition, while every other bound cell gets a transparent border. Tapping a
 * thumbnail reports its position and item to the GalleryCommunication callback. The fragment then
 * moves its pager, and the page change calls loadItems and refreshes the strip, so the highlight
 * follows the page on screen.
 */
package com.melralor.core.ui.components.gallery

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.R
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.ui.components.gallery.data.GalleryItem

class BottomGalleryAdapter(
    private val mContext: Context,
    var selectedPosition: Int,
    var galleryItemList: List<GalleryItem>?,
    var onGalleryImageClick: GalleryCommunication,
    var fragment: MooFragment
) :
    RecyclerView.Adapter<BottomGalleryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.gallery_bottom, parent, false)

        val lp = view.layoutParams

        // Each thumbnail takes a third of the parent's measured width, so three fit on screen. For
        // example, a 900 px wide list gives 300 px cells.
        lp.width = parent.measuredWidth / 3// number of visible items
        view.layoutParams = lp
        return ViewHolder(view, mContext)

    }

    override fun getItemCount(): Int {
        return if (galleryItemList != null) {
            galleryItemList!!.size
        } else {
            -1
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val galleryItem = galleryItemList!![position]

        // Loads the image from the item URL and shows the theme's rectplaceholder image until it
        // arrives.
        holder.galleryImage.fromUrl(galleryItem.url, fragment.getImage("rectplaceholder"))

        // Recycled holders keep their last border, so both branches set one. If the thumbnails_box
        // style or its border color is missing, the selected cell keeps whatever border it had
        // before.
        if (selectedPosition == position) {

            val boxStyle = fragment.theme.getStyle("thumbnails_box")
            if(boxStyle != null){
                val color = boxStyle.borderColor
                if(color != null)
                holder.galleryImage.setBorderColor(color.toInt())
            }

        }
        else{

            holder.galleryImage.setBorderColor(Color.TRANSPARENT)

        }


        holder.galleryImage.apply {
            // The listener captures this binding's position and item, so a click reports exactly
            // what was bound here.
            this.setOnClickListener {
                onGalleryImageClick.onClickBottomGalleryImage(position, galleryItem)

            }
        }
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {

        val galleryImage: MooImage = itemView.findViewById(R.id.gallery_image)!!
    }


    /**
     * Only replaces the fields. The caller must notify the adapter afterwards for the rows to
     * redraw, as onPageSelected does with notifyDataSetChanged.
     */
    fun loadItems(galleryItemList: List<GalleryItem>, selectedImagePosition : Int) {
        selectedPosition = selectedImagePosition
        this.galleryItemList = galleryItemList
    }


}
