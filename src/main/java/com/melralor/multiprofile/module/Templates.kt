package com.melralor.multiprofile.module

/**
 * Template ids of this module (the names are the configuration's template keys).
 */
enum class Templates {
    list,
    popup
}
