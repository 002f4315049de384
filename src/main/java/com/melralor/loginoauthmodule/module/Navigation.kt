/*
 * Enumerates navigation targets; loadMultiprofile is the only one declared.
 */
package com.melralor.loginoauthmodule.module

enum class Navigation {
    loadMultiprofile
}
