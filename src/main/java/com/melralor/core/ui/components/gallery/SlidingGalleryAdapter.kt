/*
 * Supplies the full-size, zoomable pages of the gallery to a ViewPager, one inflated row view per
 * item, each loading its image from the item URL. Each page's touch listener treats a down and up
 * pair that moved no more than 200 px on either axis as a tap and reports it through onClickImage.
 * It still leaves the same events to the zoom view. Page views act as their own keys:
 * instantiateItem adds and returns the view, isViewFromObject compares against it, and destroyItem
 * removes it.
 */
package com.melralor.core.ui.components.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.jsibbold.zoomage.ZoomageView
import com.melralor.core.R
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.gallery.data.GalleryItem

class SlidingGalleryAdapter(
    private val context: Context?,
    var onGalleryImageClick: GalleryCommunication,
    private val galleryItemList: List<GalleryItem>
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key returned by instantiateItem is the view itself, so removing it from the
        // container is all the cleanup a page needs.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return galleryItemList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view: View = inflater.inflate(R.layout.gallery_row_view, container, false)

        val imageLayout = view

        val galleryItem = galleryItemList[position]

        val image = imageLayout.findViewById<View>(R.id.image) as ZoomageView

        image.apply {
            // Shows the detail placeholder image until the URL has loaded.
            fromUrl(galleryItem.url, MooResources.getImage("detail_image_placeholder"))
            this.setOnTouchListener(object : View.OnTouchListener {
                // Each page gets its own listener, so one page's start coordinates never mix with
                // another's.
                private var startX = 0f
                private var startY = 0f

                // This is the maximum movement, in event coordinates, for a touch to still count
                // as a tap. A down at (100,100) and an up at (250,180) move 150 and 80, both
                // within 200, so that is a tap. An up at (350,100) moves 250 on x, so that is not
                // a tap.
                private val CLICK_ACTION_THRESHOLD = 200

                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(p0: View?, motionEvent: MotionEvent?): Boolean {
                    when (motionEvent?.action) {

                        MotionEvent.ACTION_DOWN -> {
                            startX = motionEvent.x
                            startY = motionEvent.y
                        }

                        MotionEvent.ACTION_UP -> {
                            val endX = motionEvent.x
                            val endY = motionEvent.y
                            if (isAClick(startX, endX, startY, endY)) {
                                onGalleryImageClick.onClickImage()
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the zoom view's own pinch
                    // and pan handling still runs.
                    return false
                }
                private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
                    val differenceX = Math.abs(startX - endX)
                    val differenceY = Math.abs(startY - endY)
                    // Each axis is checked on its own, not by straight-line distance, and a move
                    // of exactly 200 still counts as a tap.
                    if (differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD) {
                        return false
                    }
                    return true
                }
            })
        }

        container.addView(imageLayout, 0)



        // The returned page view is the object later matched by isViewFromObject and removed in
        // destroyItem.
        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The empty restore and the null save mean the adapter keeps no state across recreation, and
     * pages are rebuilt from the list.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }
}
