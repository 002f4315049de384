/*
 * Template contract the controller casts its "howtologin" template to before calling show.
 */
package com.melralor.loginoauthmodule.module

interface HowToLoginTemplate {
    fun show()
}
