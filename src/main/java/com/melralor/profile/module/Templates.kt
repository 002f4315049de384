/*
 * Names used as keys for template and widget controller lookups.
 */
package com.melralor.profile.module

enum class Templates {
    idCardLandscape,
    idCardPortrait,
    detail,
    edit,
    widget
}
