/*
 * Template contract with a single no-argument show() call.
 */
package com.melralor.social.module.interfaces

interface SocialListTemplate {
    fun show()
}
