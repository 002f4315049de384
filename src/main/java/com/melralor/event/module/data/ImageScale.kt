/*
 * Three image scaling modes: full image, full image with blur, or fill container.
 */
package com.melralor.event.module.data

enum class ImageScale {
    FULL_IMAGE,
    FULL_IMAGE_WITH_BLUR,
    FILL_CONTAINER
}
