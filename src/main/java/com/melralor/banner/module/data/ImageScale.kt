/*
 * Lists the three ways a banner image can be scaled.
 */
package com.melralor.banner.module.data

enum class ImageScale {
    FULL_IMAGE, FULL_IMAGE_WITH_BLUR, FILL_CONTAINER
}
