/*
 * Three image scale modes, FULL_IMAGE, FULL_IMAGE_WITH_BLUR and FILL_CONTAINER, in declaration
 * order.
 */
package com.melralor.announcement.module.data

enum class ImageScale {
    FULL_IMAGE, FULL_IMAGE_WITH_BLUR, FILL_CONTAINER
}
