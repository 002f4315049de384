package com.melralor.core.helpers

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLog

/**
 * Loads and caches an image with given url and placeholder res id
 *
 * @param url the url string of the responsive image
 * @param placeholder the resource of the placeholder image
 */
fun ImageView.fromUrl(url: String, placeholder: Int) {
    // The application context ties the request to the app's lifetime, so it is not cancelled when
    // an activity stops.
    Glide
        .with(AndroidApplication.applicationContext())
        .load(url)
        .apply(RequestOptions().placeholder(placeholder))
        .into(this)
}

/**
 * Loads and caches an image with given url
 *
 * @param url the url string of the responsive image
 * @param callback returns false if the download of the image failed
 */
fun ImageView.fromUrl(url: String, callback: ((Boolean) -> Unit)? = null) {
    Glide
        .with(AndroidApplication.applicationContext())
        .load(url)
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,isFirstResource: Boolean): Boolean {
                callback?.invoke(false)
                MooLog.d("Glide", "Failure")
                // Returning false lets Glide still apply its own failure handling to the target.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                callback?.invoke(true)
                MooLog.d("Glide", "Success")
                // Returning false lets Glide still set the drawable into the view.
                return false
            }

        }).into(this)

}

/**
 * Loads an animated GIF from the given resource id
 * */
fun ImageView.fromGif(image: Int) {
    // Using the view ties the request to the lifecycle of the view's host.
    val glide = Glide.with(this)
        glide
        .asGif()
        .load(image)
        .into(this)
}

/**
 * Loads and caches an image with given url, size and placeholder res id
 *
 * @param url the url string of the responsive image
 * @param placeholder the resource of the placeholder image
 * @param width if specified, sets the maximum size of the image
 * @param height if specified, sets the maximum size of the image
 * @param callback returns false if the download of the image failed
 */
fun ImageView.fromUrl(url: String, placeholder: Int?= null,
                      width: Int? = null, height: Int? = null,
                      callback: ((Boolean) -> Unit)? = null) {
    val appContext = AndroidApplication.applicationContext()
    val glide = Glide.with(appContext)
    // A null width or height falls back to SIZE_ORIGINAL, keeping the source size on that axis.
    val options = RequestOptions().override(width ?: Target.SIZE_ORIGINAL, height ?: Target.SIZE_ORIGINAL)
    // A placeholder takes precedence, and the callback is then never invoked.
    if(placeholder != null) {
        glide
                .load(url)
                .apply(options.placeholder(placeholder))
                .into(this)
    }else {
        glide
                .load(url)
                .apply(options)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        callback?.invoke(false)
                        MooLog.d("Glide", "Failure")
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        callback?.invoke(true)
                        MooLog.d("Glide", "Success")
                        return false
                    }
                }).into(this)
    }
}
