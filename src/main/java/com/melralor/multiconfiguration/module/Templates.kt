/*
 * Template names; showPopup looks up template controllers by these names.
 */
package com.melralor.multiconfiguration.module

internal enum class Templates {
    list,
    popup
}
