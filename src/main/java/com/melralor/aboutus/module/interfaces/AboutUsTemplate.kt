/*
 * Contract for an About Us template whose show does nothing unless an implementer overrides it.
 */
package com.melralor.aboutus.module.interfaces

interface AboutUsTemplate {
    fun show() {}
}
