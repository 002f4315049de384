/*
 * Lets HTML text in a TextView show remote images. getDrawable hands back an empty holder at once,
 * and Glide fills it later on the main thread.
 */
package com.melralor.core.implementations.theme

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Html.ImageGetter that loads each <img> source with Glide. The returned drawable is empty until
 * the image arrives; then it takes the image's size and the text is set again, so the line is
 * measured anew.
 */
class URLImageParser(private val context: Context, private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        // The holder has to be returned right away, so it starts with no bounds and draws nothing.
        val holder = UrlDrawable()
        Glide.with(context.applicationContext)
            .load(source)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The image and its holder get the same intrinsic bounds; the holder's bounds
                    // are what the text layout sizes the line by.
                    resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                    holder.drawable = resource
                    holder.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                    // Setting the same text again makes the TextView lay it out anew and pick up
                    // the holder's new bounds.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // When Glide clears the target, the holder drops the image and draws nothing.
                    holder.drawable = null
                }
            })
        return holder
    }

    private class UrlDrawable : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        /**
         * Reported as translucent because the holder may be empty or may wrap any image.
         */
        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
    }
}
