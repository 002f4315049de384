/*
 * Template ids; the single constant matches the controller's "list" route.
 */
package com.melralor.social.module

enum class Templates {
    list
}
